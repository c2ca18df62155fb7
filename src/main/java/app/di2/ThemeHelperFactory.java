/*
 * Builds the ThemeHelper from a ChatDatabase through AppModule, so the database has to be provided
 * before the helper.
 */
package app.di2;

import app.user.ThemeHelper;
import cs.android.imr.persistence.ChatDatabase;

/**
 * Static provider DaggerAppComponent calls for its ThemeHelper.
 */
public final class ThemeHelperFactory {
    private ThemeHelperFactory() {
    }

    public static ThemeHelper provideThemeHelper(ChatDatabase chatDatabase) {
        return AppModule.INSTANCE.provideThemeHelper(chatDatabase);
    }
}
