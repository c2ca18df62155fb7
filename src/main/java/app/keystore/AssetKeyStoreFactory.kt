/*
 * Gives ACRA's key-store factory a certificate stream opened from the app's assets by name. If the
 * asset cannot be opened, the error is logged and null is returned instead of thrown.
 */
package app.keystore

import android.content.Context
import java.io.IOException
import java.io.InputStream
import org.acra.ACRA
import org.acra.security.BaseKeyStoreFactory

class AssetKeyStoreFactory(
  certificateType: String,
  private val assetName: String
) : BaseKeyStoreFactory(certificateType) {
  override fun getInputStream(context: Context): InputStream? {
    var inputStream: InputStream? = null
    try {
      inputStream = context.assets.open(assetName)
    } catch (e: IOException) {
      ACRA.log.e(ACRA.LOG_TAG, "Could not open certificate in asset://$assetName", e)
    }
    return inputStream
  }
}
