/*
 * Builds Crashlytics process-detail records for this app's processes. getRunningProcesses asks
 * ActivityManager for running processes, keeps those with the app's uid and marks the one named
 * like the app's main process as default. getCurrentProcess picks the entry for this pid, or
 * builds a fallback from the platform's process-name API.
 */
package app.runtime

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails as ProcessInfo

object ProcessInfoHelper {

    fun createProcessInfo(processName: String, pid: Int, importance: Int): ProcessInfo {
        // Always marks the record as not the default process.
        return buildProcessInfo(processName, pid, importance, false)
    }

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessInfo {
        return ProcessInfo.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(isDefaultProcess).build()
    }


    @Suppress("DEPRECATION")
    fun getRunningProcesses(context: Context): List<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        // A failed cast or a null process list gives an empty result.
        val runningAppProcesses = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
        return (runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter {
                it.uid == uid
            }
            .map {
                ProcessInfo.builder().setProcessName(it.processName).setPid(it.pid).setImportance(it.importance)
                    .setDefaultProcess(it.processName == processName).build()
            }
    }

    fun getCurrentProcess(context: Context): ProcessInfo {
        return getRunningProcesses(context).firstOrNull {
            it.pid == Process.myPid()
        } ?: buildProcessInfo(getProcessName(), Process.myPid())
    }

    /**
     * API 33 and above use Process.myProcessName. Older versions use Application.getProcessName
     * and fall back to an empty string if it returns null.
     */
    private fun getProcessName() = if (Build.VERSION.SDK_INT >= 33) {
        Process.myProcessName()
    } else {
        @Suppress("DEPRECATION")
        Application.getProcessName() ?: ""
    }

}
