@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A corruption handler that replaces corrupted data with the value returned by the given function.
 * @param [produceNewData] The block that produces the replacement data from the corruption exception.
 */
class LambdaDataMigration<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {
    /**
     * Whatever the block returns becomes the replacement data, and an exception thrown by the
     * block propagates to the caller.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
