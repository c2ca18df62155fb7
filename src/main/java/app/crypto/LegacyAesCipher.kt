/*
 * Encrypts and decrypts with AES-128 in CBC mode with PKCS5 padding. The key is derived with
 * PBKDF2-HMAC-SHA1 at one iteration. Unlike AesCbcCipher, it holds no state: the caller passes the
 * salt and IV on every call, and the same pair must be used to decrypt. Each call builds a new
 * cipher and derives the key again.
 */
package app.crypto

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object LegacyAesCipher {

    /**
     * Returns only the ciphertext; the salt and IV are not included, so the caller has to keep
     * them.
     */
    fun encrypt(clear: ByteArray, secretKey: String, salt: ByteArray, iv: ByteArray): ByteArray {
        return createCipher(Cipher.ENCRYPT_MODE, secretKey, salt, iv).doFinal(clear)
    }

    fun decrypt(encrypted: ByteArray, secretKey: String, salt: ByteArray, ivBytes: ByteArray): ByteArray {
        val encryptedData = createCipher(Cipher.DECRYPT_MODE, secretKey, salt, ivBytes).doFinal(encrypted)
        return encryptedData
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    private fun createCipher(mode: Int, secretKey: String, salt: ByteArray, ivBytes: ByteArray): Cipher {
        // 16 bytes selects AES-128.
        val derivedKey = deriveKey(secretKey, 16, salt)

        // Rejects any IV that is not one 16-byte AES block before building the cipher.
        val iv = if (ivBytes.size == 16) ivBytes else throw RuntimeException("ivBytes length is not 16")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val key = SecretKeySpec(derivedKey, "AES")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(mode, key, ivSpec)
        return cipher
    }

    /**
     * Uses one iteration of HMAC-SHA1, giving keySizeInBytes times 8 bits of output.
     */
    @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
    private fun deriveKey(secretKey: String, keySizeInBytes: Int, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(
            secretKey.toCharArray(),
            salt,
            /* iterationCount= */1,
            keySizeInBytes * 8
        )
        val pbkdf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        return pbkdf.generateSecret(spec).encoded
    }
}
