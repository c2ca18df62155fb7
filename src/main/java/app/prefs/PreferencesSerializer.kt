/*
 * Parses a preferences protobuf stream into a PreferenceMap. A protobuf parse failure is rethrown
 * as a DataStore CorruptionException, which a corruption handler can act on, while other I/O
 * errors propagate unchanged.
 */
package app.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

/**
 * Reads protobuf-based preferences
 */
internal class PreferencesSerializer {
    companion object {
        @Throws(CorruptionException::class)
        fun readFrom(input: InputStream): PreferencesProto.PreferenceMap {
            try {
                return PreferencesProto.PreferenceMap.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", e)
            }
        }
    }
}
