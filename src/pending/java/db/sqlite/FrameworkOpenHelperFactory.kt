package db.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

class FrameworkOpenHelperFactory: SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkOpenHelper(
            configuration.context, configuration.name,
            configuration.callback, configuration.useNoBackup,
            configuration.allowDataLossOnRecovery
        )
    }
}
