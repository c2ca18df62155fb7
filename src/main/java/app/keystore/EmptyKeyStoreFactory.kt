package app.keystore

import android.content.Context
import java.security.KeyStore
import org.acra.security.KeyStoreFactory

/**
 * A KeyStoreFactory that doesn't do anything
 */
class EmptyKeyStoreFactory: KeyStoreFactory {
    /**
     * Always null, so KeyStoreLoader falls back to the resource or file settings.
     */
    override fun create(context: Context): KeyStore? = null
}
