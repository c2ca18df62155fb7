package app.keystore

import android.content.Context
import java.security.KeyStore
import org.acra.config.CoreConfiguration
import org.acra.config.HttpSenderConfiguration
import org.acra.config.getPluginConfiguration
import org.acra.security.KeyStoreFactory
import org.acra.util.InstanceCreator

object KeyStoreLoader {

  /**
   * Fallback supplier given to InstanceCreator. Its EmptyKeyStoreFactory returns null, so the
   * resource and path fallbacks below still run.
   */
  private object NoOpKeyStoreSupplier : () -> KeyStoreFactory {
    override fun invoke(): KeyStoreFactory {
      return EmptyKeyStoreFactory()
    }
  }

  fun createKeyStore(context: Context, config: CoreConfiguration): KeyStore? {
    val coreConfig = config.getPluginConfiguration(HttpSenderConfiguration::class.java)
    var keyStore = InstanceCreator.create(coreConfig.keyStoreFactoryClass, NoOpKeyStoreSupplier).create(context)
    if (keyStore == null) {
      val resourceId = coreConfig.resCertificate
      val filePath = coreConfig.certificatePath
      val certificateType = coreConfig.certificateType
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
