/*
 * Derives keys with PBKDF2-HMAC-SHA256 and builds random strings of printable ASCII. The iteration
 * count is 16000 plus an optional offset, and the key length is given in bytes.
 */
package app.crypto

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.streams.asSequence

object KeyDerivation {

    /**
     * Returns keySizeInBytes bytes; for example 32 requests 256 bits, and an offset of 100 runs
     * 16100 iterations.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun deriveKey(password: String, keySizeInBytes: Int, salt: ByteArray, iterationOffset: Int = 0): ByteArray {
        val passwordChar = password.toCharArray()  // turn password into char[] array
        val spec = PBEKeySpec(
            passwordChar,
            salt,
            16000 + iterationOffset,
            keySizeInBytes * 8
        )
        val secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        val secretKey = secretKeyFactory.generateSecret(spec)
        return secretKey.encoded
    }

    fun randomPrintable(length: Long = 20L): String {
        val printable = " !\"#\$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
        // Draws length indices uniformly from the 95 characters from space through tilde, so the
        // default returns 20 characters.
        return SecureRandom().ints(length, 0, printable.length)
            .asSequence()
            .map(printable::get)
            .joinToString("")
    }

}
