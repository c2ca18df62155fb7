/*
 * Reports whether a service of the given class is running by comparing its class name with every
 * running service the activity manager returns.
 */
package app.util2

import android.app.ActivityManager
import android.content.Context

object ServiceChecker
{
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean
    {
        var ret = false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (runningServiceInfo in manager.getRunningServices(Int.MAX_VALUE))
        {
            if (serviceClass.name == runningServiceInfo.service.className)
            {
                ret = true
            }
        }
        return ret
    }
}
