package app.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

/**
 * Convenience creator for a [DataStore]-backed delegate.
 * @param name        filename (without extension) to store preferences data
 * @param corruptionHandler optional handler when protobuf cannot be read
 * @param produceMigrations optional migrations factory, defaults to no migrations
 * @param scope       optional CoroutineScope, defaults to the IO dispatcher with a SupervisorJob
 */
fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> =
    PreferenceDataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
