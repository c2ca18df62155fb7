/*
 * Robolectric tests of the Chat, Theme, licences and Show map entries of Settings. Before each
 * test WorkManager is set up for tests with a synchronous executor and the app's worker factory,
 * then the settings activity is opened. The auto-delete choice's unique work can then be read back
 * by name. The worker is built with the same factory and run directly against the message store.
 */
package cs.android.imr.ui.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.ListenableWorker
import app.chat.Sender
import app.ui.binding.RadioFormBinding
import cs.android.imr.AppPreferences
import cs.android.imr.AutomaticDeleteMessagesWorker
import cs.android.imr.ImrApp
import cs.android.imr.R
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.SettingsActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import cs.android.imr.testing.all
import cs.android.imr.testing.click
import cs.android.imr.testing.screen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as ImrApp
    private lateinit var activity: SettingsActivity

    @Before
    fun openSettings() {
        // This is done before the activity is built, so any WorkManager.getInstance call made from
        // the settings screens finds the test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(app.workerFactory).build())
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    /** What the list dialog does with a picked entry. */
    private fun choose(key: Int, value: String) {
        val list = activity.screen().findPreference<ListPreference>(activity.getString(key))!!
        // The value is stored only when the change listener accepts it, as the preference's own
        // dialog does.
        if (list.callChangeListener(value)) list.value = value
    }

    private fun deletionWork() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("automatic-delete-message-worker").get().single()

    @Test
    fun chatLimitSchedulesDeletionAndNeverCancelsIt() {
        activity.click("Chat")
        choose(R.string.preference_chat_auto_delete_messages_key, "1 hour")
        assert(deletionWork().state != WorkInfo.State.CANCELLED)
        choose(R.string.preference_chat_auto_delete_messages_key, "Never")
        // Choosing Never leaves the unique work in place with state CANCELLED rather than removing
        // it.
        assertEquals(WorkInfo.State.CANCELLED, deletionWork().state)
    }

    @Test
    fun workerDeletesMessagesOlderThanTheChosenLimit() {
        activity.click("Chat")
        choose(R.string.preference_chat_auto_delete_messages_key, "1 hour")
        // runBlocking keeps the test open until the suspend body, run on the IO dispatcher, has
        // finished.
        runBlocking(Dispatchers.IO) { deleteOld() }
    }

    private suspend fun deleteOld() {
        val repo = app.networkController
        val conversation = UUID.randomUUID()
        val sender = Sender(UUID.randomUUID(), "Peer", 1, null)
        // 7,200,000 ms is two hours, older than the one-hour limit. The second message is dated
        // now, so only "new" should remain.
        repo.addMessage(conversation, UUID.randomUUID(), false, sender, Date(System.currentTimeMillis() - 7_200_000), "old", null)
        repo.addMessage(conversation, UUID.randomUUID(), false, sender, Date(), "new", null)
        // The worker is built with the app's worker factory, the same one given to WorkManager in
        // the @Before method.
        val worker = TestListenableWorkerBuilder<AutomaticDeleteMessagesWorker>(app).setWorkerFactory(app.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(listOf("new"), repo.getConversation(conversation).map { it.message!!.text })
    }

    @Test
    fun themeDialogStoresAndAppliesTheChoice() {
        activity.click("Theme")
        val dialog = RadioFormBinding.bind(activity.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG")!!.requireView())
        dialog.optionThirdRadio.performClick()
        // Passing false as the filter argument sets the text without filtering the dropdown.
        dialog.autoCompleteField.setText("Dark", false)
        dialog.secondButton.performClick()
        // The third option is stored as "nomad", and choosing Dark sets the night mode to
        // MODE_NIGHT_YES.
        assertEquals("nomad", AppPreferences.getInstance().getAppTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun licencesEntryOpensTheLicencesScreen() {
        activity.click("Open source licences")
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun layoutModeChangeRestartsMainActivity() {
        activity.click("Show map")
        // Two started activities are read and compared as a set, so their order does not matter.
        val started = List(2) { shadowOf(activity).nextStartedActivity.component!!.className }
        assertEquals(setOf(MainActivity::class.java.name, SettingsActivity::class.java.name), started.toSet())
    }
}
