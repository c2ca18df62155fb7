package app.keystore

import android.content.Context
import app.config.ConfigUtils
import app.config.CoreConfig
import app.config.ReportConfig
import app.util.InstanceFactory
import java.security.KeyStore

object KeyStoreLoader {

  private object NoOpKeyStoreSupplier : () -> KeyStoreProvider {
    override fun invoke(): KeyStoreProvider {
      return EmptyKeyStoreFactory()
    }
  }

  fun createKeyStore(context: Context, config: ReportConfig): KeyStore? {
    val coreConfig = ConfigUtils.getConfig(config,CoreConfig::class.java)
    // NoOpKeyStoreSupplier gives a provider that returns null, so the configured fallbacks below
    // run.
    var keyStore = InstanceFactory.create(coreConfig.keyStoreProvider, NoOpKeyStoreSupplier).create(context)
    if (keyStore == null) {
      val resourceId = coreConfig.resourceId
      val filePath = coreConfig.certificatePath
      val certificateType = coreConfig.certificateType
      // resourceId wins over certificatePath. If neither is set, the result is null.
      if (resourceId != null) {
        keyStore = ResourceKeyStoreFactory(certificateType, resourceId).create(context)
      } else if (filePath != null) {
        keyStore = if (filePath.startsWith("asset://")) {
          AssetKeyStoreFactory(certificateType, filePath.substring(8)).create(context)
        } else {
          FileKeyStoreFactory(certificateType, filePath).create(context)
        }
      }
    }
    return keyStore
  }
}
