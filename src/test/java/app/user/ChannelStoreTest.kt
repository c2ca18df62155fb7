/*
 * Checks that ChannelStore's saved channels outlive closing and reopening AppSettingsDatabase. It
 * clears the database's private cached instance by reflection, so that getDatabase opens the file
 * again.
 */
package app.user

import cs.android.imr.persistence.AppSettingsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ChannelStoreTest {
    @Test
    fun pinnedChannelTogglesAndSurvivesReopen() = runBlocking(Dispatchers.IO) {
        // an instance cached by an earlier test's application points at that test's files
        dropCachedDatabase()
        val database = AppSettingsDatabase.getDatabase(RuntimeEnvironment.getApplication())
        val store = ChannelStore(database)
        val kept = UUID.randomUUID()
        val toggled = UUID.randomUUID()
        // kept is saved, and toggled is saved then removed, so only kept should survive the
        // reopen.
        store.saveChannel(kept)
        store.saveChannel(toggled)
        store.removeChannel(toggled)
        // Closed before the cache is cleared, so the reopened instance reads what reached the
        // file.
        database.close()
        // drop the cached instance so getDatabase opens the file again
        dropCachedDatabase()
        val reopened = ChannelStore(AppSettingsDatabase.getDatabase(RuntimeEnvironment.getApplication()))
        // A list compare: exactly one active UUID, and it is kept.
        assertEquals(listOf(kept), reopened.loadActiveUuids())
        reopened.saveChannel(toggled)
        // Saving toggled again brings it back. This is compared as a set, because the load order
        // is not asserted.
        assertEquals(setOf(kept, toggled), reopened.loadActiveUuids().toSet())
    }

    /**
     * Sets the static instance field to null; for a static field, reflection takes null as the
     * receiver.
     */
    private fun dropCachedDatabase() =
        AppSettingsDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
