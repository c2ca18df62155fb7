/*
 * Gives ACRA's key-store factory a certificate stream from a raw resource id. Unlike the asset and
 * file variants it catches nothing, so a missing resource throws from openRawResource.
 */
package app.keystore

import android.content.Context
import java.io.InputStream
import org.acra.security.BaseKeyStoreFactory

class ResourceKeyStoreFactory(certificateType: String, private val resourceId: Int) :
  BaseKeyStoreFactory(certificateType) {
  override fun getInputStream(context: Context): InputStream {
    val inputStream = context.resources.openRawResource(resourceId)
    return inputStream
  }
}
