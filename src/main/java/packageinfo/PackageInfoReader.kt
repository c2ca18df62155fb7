/*
 * Looks a package up through PackageManager and renders "versionName (versionCode)", optionally
 * followed by a build time to the minute; a package that is not installed yields an empty string.
 */
package packageinfo

import android.content.pm.PackageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the installed version of a package for display.
 */
object PackageInfoReader {
    fun formatVersion(pm: PackageManager, packageName: String, withBuildTime: Boolean, buildTime: Long): String {
        val info = try {
            pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
        val version = "${info.versionName} (${info.longVersionCode})"
        // A zero or negative buildTime counts as absent, so only the version is returned.
        if (!withBuildTime || buildTime <= 0) return version
        return version + " " + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(buildTime))
    }
}
