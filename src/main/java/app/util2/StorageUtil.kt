/*
 * Finds a removable storage path by parsing /proc/mounts. It collects the mount points of vold
 * block devices, then maps the first one under /mnt/media_rw/ to /storage/ and returns it if that
 * directory exists, otherwise null.
 */
package app.util2

import java.io.File
import java.util.Scanner

object StorageUtil
{
    private val TAG: String = StorageUtil::class.java.simpleName

    fun getMediaRwPath(): String?
    {
        val mountPaths = ArrayList<String>()
        try
        {
            val scanner = Scanner(File("/proc/mounts"))
            while (scanner.hasNext())
            {
                val line = scanner.nextLine()
                if (line.contains("/dev/block/vold/"))
                {
                    // The second space-separated field of a mounts line is the mount point.
                    val m = line.split(" ".toRegex()).toTypedArray()[1]
                    if (m != "/mnt/sdcard" && !mountPaths.contains(m))
                    {
                        mountPaths.add(m)
                    }
                }
            }
        }
        catch (e: Exception)
        {
            // If reading fails, the mount points gathered so far are still searched.
            e.printStackTrace()
        }
        val count = mountPaths.size
        if (count > 0)
        {
            for (s in mountPaths)
            {
                if (s.contains("/mnt/media_rw/"))
                {
                    // For example, /mnt/media_rw/X becomes /storage/X/, with a trailing slash like
                    // the fixed SD paths.
                    val path = s.replace("/mnt/media_rw/", "/storage/") + "/"
                    if (File(path).exists())
                    {
                        return path
                    }
                }
            }
        }
        return null
    }
}
