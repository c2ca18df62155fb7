/*
 * Copies an input stream into a file and asks the platform media scanner to index paths.
 * scanDirectory and scanPath both end in scanFile, which submits a single path.
 */
package app.util2

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileMediaUtil
{
    private val TAG: String = FileMediaUtil::class.java.simpleName

    @JvmStatic
    @Throws(IOException::class)
    fun copyStreamToFile(inputStream: InputStream, outFile: String)
    {
        // An IOException ends the copy and reaches the caller; the output file may then hold only
        // part of the data.
        try
        {
            // This creates the file or truncates an existing one, and it fails if the parent
            // directory does not exist.
            val fo = FileOutputStream(File(outFile))
            val buf = ByteArray(1024)
            var len: Int
            while (true)
            {
                len = inputStream.read(buf)
                // read returns -1 at the end of the stream, which ends the copy.
                if (len <= 0)
                {
                    break
                }
                fo.write(buf, 0, len)
            }
            fo.close()
            // The caller's input stream is closed after a successful copy, so it cannot be read
            // again.
            inputStream.close()
        }
        catch (e: IOException)
        {
            throw e
        }
    }

    @JvmStatic
    fun scanDirectory(context: Context?, directory: File)
    {
        scanPath(context, directory.path)
    }

    fun scanFile(context: Context?, file: String)
    {
        try
        {
            // No completion callback is passed, so the caller is not told when scanning finishes,
            // and errors are only logged.
            MediaScannerConnection.scanFile(context, arrayOf(file), null, null)
        }
        catch (e: Exception)
        {
            Log.e(TAG, "", e)
        }
    }

    fun scanPath(context: Context?, path: String)
    {
        scanFile(context, path)
    }
}
