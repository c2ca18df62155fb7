/*
 * Gives ACRA's key-store factory a certificate stream read from a file-system path, and a missing
 * file is logged and yields null. The certificate type must not be null, because the constructor
 * asserts it with !! and throws otherwise.
 */
package app.keystore

import android.content.Context
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import org.acra.ACRA
import org.acra.security.BaseKeyStoreFactory

class FileKeyStoreFactory(certificateType: String?, private val filePath: String) :
  BaseKeyStoreFactory(certificateType!!) {
  override fun getInputStream(context: Context): InputStream? {
    var inputStream: InputStream? = null
    try {
      inputStream = FileInputStream(filePath)
    } catch (e: FileNotFoundException) {
      ACRA.log.e(ACRA.LOG_TAG, "Could not find File $filePath", e)
    }
    return inputStream
  }
}
