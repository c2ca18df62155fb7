/*
 * Deletes old chat messages periodically through WorkManager. schedule converts a chosen limit
 * into a repeat interval and enqueues one uniquely named periodic request. Each run of doWork
 * reads the saved limit from AppPreferences and asks chatRepo to delete messages older than it.
 * cancelDeletion removes the work by tag.
 */
package cs.android.imr

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.ThemeHelper as ChatRepository
import java.util.concurrent.TimeUnit

class AutomaticDeleteMessagesWorker(
  private val appContext: Context,
  workerParams: WorkerParameters,
  private val chatRepo: ChatRepository
): CoroutineWorker(appContext, workerParams) {

  /**
   * Any exception from reading the limit or deleting is logged and returned as Result.failure()
   * instead of propagating.
   */
  override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
    return@withContext try {
      val (amount, unit) = getRetentionPeriod(appContext)
      chatRepo.deleteMessagesOlderThan(amount, unit)
      Result.success()
    } catch (e: Exception) {
      Log.e(TAG, "Failed to delete message", e)
      Result.failure()
    }
  }

  companion object {
    private const val WORKER_NAME = "automatic-delete-message-worker"
    /**
     * buildWorkRequest attaches this tag and cancelDeletion cancels by it, so cancelling reaches
     * the request enqueued by schedule.
     */
    private const val TAG = "$WORKER_NAME-tag"

    private fun buildWorkRequest(
      period: Pair<Long, TimeUnit>
    ): PeriodicWorkRequest {
      return PeriodicWorkRequest.Builder(
        AutomaticDeleteMessagesWorker::class.java,
        period.first,
        period.second
      ).addTag(TAG).build()
    }

    fun schedule(context: Context, timeLimit: String) {
      val period = retentionFor(context, timeLimit)
      val request = buildWorkRequest(period)
      // CANCEL_AND_REENQUEUE replaces any request already under WORKER_NAME, so scheduling again
      // leaves only the new interval.
      WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        WORKER_NAME,
        ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
        request
      )
    }

    fun cancelDeletion(context: Context) {
      WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
    }

    /**
     * The run interval equals the retention window: a limit equal to entry 2 runs every 8 hours.
     * Entry 0 and unmatched strings fall to 7 days.
     */
    private fun retentionFor(
      appContext: Context,
      timeLimit: String
    ): Pair<Long, TimeUnit> {
      val automaticMessagesLimits =
        appContext.resources.getStringArray(R.array.automatic_messages_delete_limits)
      return when (timeLimit) {
        automaticMessagesLimits[1] -> Pair(1L, TimeUnit.HOURS)
        automaticMessagesLimits[2] -> Pair(8L, TimeUnit.HOURS)
        automaticMessagesLimits[3] -> Pair(1L, TimeUnit.DAYS)
        automaticMessagesLimits[4] -> Pair(7L, TimeUnit.DAYS)
        else -> Pair(7L, TimeUnit.DAYS)
      }
    }

    /**
     * @return pair consisting of amount and unit
     */
    fun getRetentionPeriod(context: Context): Pair<Int, String> {
      val automaticMessagesLimits = context.resources.getStringArray(
        R.array.automatic_messages_delete_limits
      )
      val appStatePreferences = cs.android.imr.AppPreferences.getInstance()
      return when (appStatePreferences.getAutomaticDeleteMessagesLimit()) {
        automaticMessagesLimits[1] -> Pair(1, "hours")
        automaticMessagesLimits[2] -> Pair(8, "hours")
        automaticMessagesLimits[3] -> Pair(1, "days")
        automaticMessagesLimits[4] -> Pair(7, "days")
        else -> Pair(7, "days")
      }
    }
  }

}
