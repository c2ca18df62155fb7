/*
 * Round-trips data through the app's three AES helpers and its key generator. Each helper must
 * refuse a wrong key, an IV of the wrong length or tampered data. AesCbcCipher keeps its salt as
 * shared state that each test sets first; AesGcmCipher and LegacyAesCipher take salt and IV on
 * every call.
 */
package app.crypto

import java.nio.ByteBuffer
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CiphersTest {
    private val clear = "push to talk".toByteArray()
    private val salt = ByteArray(16) { it.toByte() }
    /**
     * Differs from salt, so the GCM test can pass it as "another salt".
     */
    private val iv = ByteArray(16) { (it * 7).toByte() }

    @Test
    fun aesCbcRoundTripsThroughPayloadAndRejectsWrongKey() {
        // The salt is set before encrypting, since encrypt reads this shared field.
        AesCbcCipher.salt = salt
        val (enc, encIv) = AesCbcCipher.encrypt(clear, "key")
        // Lays out ciphertext followed by a 16-byte IV, the layout parsePayload splits again.
        val (data, parsedIv) = AesCbcCipher.parsePayload(ByteBuffer.allocate(enc.size + 16).put(enc).put(encIv).array())
        assertArrayEquals(clear, AesCbcCipher.decrypt(data, "key", parsedIv))

        // A fixed IV, so both failing decryptions use the same ciphertext.
        val fixed = AesCbcCipher.createEncryptCipher("key", iv).doFinal(clear)
        assertThrows(BadPaddingException::class.java) { AesCbcCipher.decrypt(fixed, "other", iv) }
        // A 12-byte IV must fail, not decrypt.
        assertThrows(RuntimeException::class.java) { AesCbcCipher.decrypt(fixed, "key", ByteArray(12)) }
    }

    @Test
    fun aesCbcNeedsSalt() {
        // With an empty salt, encrypt must throw.
        AesCbcCipher.salt = ByteArray(0)
        assertThrows(RuntimeException::class.java) { AesCbcCipher.encrypt(clear, "key") }
    }

    @Test
    fun aesGcmRoundTripsAndRejectsWrongKeyOrTamperedData() {
        val nonce = AesGcmCipher.generateNonce()
        val enc = AesGcmCipher.encrypt(clear, "pw", salt, 4, nonce)
        assertArrayEquals(clear, AesGcmCipher.decrypt(enc, "pw", salt, 4, nonce))

        // same password, other salt or iteration offset: a key cached for the first must not be reused
        assertThrows(AEADBadTagException::class.java) { AesGcmCipher.decrypt(enc, "pw", iv, 4, nonce) }
        assertThrows(AEADBadTagException::class.java) { AesGcmCipher.decrypt(enc, "pw", salt, 5, nonce) }
        assertThrows(AEADBadTagException::class.java) { AesGcmCipher.decrypt(enc, "other", salt, 4, nonce) }
        // Changes one ciphertext byte, so the GCM tag check must fail.
        enc[0] = (enc[0] + 1).toByte()
        assertThrows(AEADBadTagException::class.java) { AesGcmCipher.decrypt(enc, "pw", salt, 4, nonce) }
    }

    @Test
    fun legacyAesRoundTripsAndRejectsWrongKey() {
        val enc = LegacyAesCipher.encrypt(clear, "server", salt, iv)
        assertArrayEquals(clear, LegacyAesCipher.decrypt(enc, "server", salt, iv))
        assertThrows(BadPaddingException::class.java) { LegacyAesCipher.decrypt(enc, "other", salt, iv) }
        assertThrows(RuntimeException::class.java) { LegacyAesCipher.encrypt(clear, "server", salt, ByteArray(12)) }
    }

    @Test
    fun randomPrintableGivesPrintableCharacters() {
        val key = KeyDerivation.randomPrintable()
        // Twenty characters, each in the printable ASCII range from space to tilde.
        assertTrue(key.length == 20 && key.all { it in ' '..'~' })
    }
}
