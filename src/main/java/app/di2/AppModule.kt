/*
 * Registers app-wide singletons in Hilt's singleton component, so each type below is built once,
 * on first injection, and then shared by every consumer. Most providers simply construct their
 * class from the application context. The ChatDatabase provider defers to the class's own factory
 * instead, and ThemeHelper is built from that same shared database, so Hilt creates the database
 * before the theme helper.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import app.audio.AudioController
import app.bluetooth.BluetoothScoController
import app.bluetooth.HeadsetPlugMonitor
import app.di.AppForegroundTracker
import app.dialog.DialogEventBus
import app.input.BleButtonsHandler
import app.user.ThemeHelper
import cs.android.imr.persistence.ChatDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideMainStore(
        @ApplicationContext appContext: Context
    ): AudioController = AudioController(appContext as Application)

    @Provides
    @Singleton
    fun provideBluetoothScoController(
        @ApplicationContext appContext: Context
    ): BluetoothScoController = BluetoothScoController(appContext)

    @Provides
    @Singleton
    fun provideDialogEventBus(): DialogEventBus = DialogEventBus()

    @Provides
    @Singleton
    fun provideBleButtonsHandler(@ApplicationContext appContext: Context):
            BleButtonsHandler = BleButtonsHandler(appContext as Application)

    @Provides
    @Singleton
    fun provideRepository(
        @ApplicationContext appContext: Context
    ): AppForegroundTracker = AppForegroundTracker(appContext)

    /**
     * The session is created once with the fixed tag "MediaSession" and shared app-wide.
     */
    @Provides
    @Singleton
    fun provideMediaSession(@ApplicationContext appContext: Context): MediaSessionCompat =
        MediaSessionCompat(appContext as Application, "MediaSession")

    /**
     * No return type is written, so Kotlin infers HeadsetPlugMonitor and that is the type Hilt
     * binds.
     */
    @Provides
    @Singleton
    fun provideHeadsetPlugMonitor(@ApplicationContext appContext: Context) = HeadsetPlugMonitor(appContext)

    /**
     * The ChatDatabase instance comes from its own getDatabase rather than being constructed here.
     */
    @Provides
    @Singleton
    fun provideChatDatabase(@ApplicationContext appContext: Context): ChatDatabase =
        ChatDatabase.getDatabase(appContext as Application)

    /**
     * The ChatDatabase parameter is satisfied by provideChatDatabase, so theme data reads from the
     * singleton database.
     */
    @Provides
    @Singleton
    fun provideThemeHelper(
        chatDatabase: ChatDatabase,
    ): ThemeHelper = ThemeHelper(chatDatabase)
}
