/*
 * Builds the framework-backed SQLite open helper from a configuration, passing its context, name,
 * callback, no-backup flag and data-loss-on-recovery flag; the suppression lets this file call
 * that helper's constructor, which the library does not expose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package db.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

class FrameworkOpenHelperFactory: SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelper(
            configuration.context, configuration.name,
            configuration.callback, configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }
}
