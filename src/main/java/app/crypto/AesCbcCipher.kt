/*
 * Encrypts and decrypts byte arrays with AES-256 in CBC mode with PKCS5 padding. The key comes
 * from KeyDerivation.deriveKey, fed with the caller's string and the shared salt property. Callers
 * must assign a non-empty salt before any encrypt, decrypt or cipher creation. encrypt makes a
 * fresh 16-byte IV and returns it next to the ciphertext, and decrypt needs that same IV back.
 * parsePayload splits a combined buffer whose last 16 bytes are the IV.
 */
package app.crypto

import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCbcCipher {
    /**
     * Shared by every call in the process and empty by default, so createCipher throws until it is
     * assigned; data encrypted under one salt will not decrypt after the salt changes.
     */
    var salt = ByteArray(0)

    /**
     * Sixteen bytes matches the AES block size, which is the IV length createCipher insists on; a
     * new SecureRandom is built per call.
     */
    fun generateIv(): ByteArray {
        val random = SecureRandom()
        val iv = ByteArray(16)
        random.nextBytes(iv)
        return iv
    }

    /**
     * Expects the ciphertext first and the IV as the trailing 16 bytes, returned as (ciphertext,
     * iv) like encrypt.
     */
    fun parsePayload(payload: ByteArray): Pair<ByteArray, ByteArray> {
        val byteBuffer = ByteBuffer.wrap(payload)
        return splitPayload(byteBuffer)
    }

    /**
     * Returns (ciphertext, iv); for example 20 clear bytes pad to 32 ciphertext bytes, and the IV
     * must be kept to decrypt.
     */
    fun encrypt(clear: ByteArray, secretKey: String): Pair<ByteArray, ByteArray> {
        val iv = generateIv()
        val encryptedData = createEncryptCipher(secretKey, ivBytes = iv).doFinal(clear)
        return Pair(encryptedData, iv)
    }

    /**
     * With a wrong key, salt or IV, doFinal either throws on bad padding or returns wrong bytes.
     */
    fun decrypt(encrypted: ByteArray, secretKey: String, ivBytes: ByteArray): ByteArray {
        val encryptedData = createDecryptCipher(secretKey, ivBytes).doFinal(encrypted)
        return encryptedData
    }

    private fun splitPayload(buffer: ByteBuffer): Pair<ByteArray, ByteArray> {
        val ivBytes = ByteArray(16)
        // For a 48-byte payload this gives 32 ciphertext bytes; a payload under 16 bytes gives a
        // negative size and throws.
        val encryptedData = ByteArray(buffer.limit() - 16)
        // Each get advances the buffer position, so reading the ciphertext first leaves exactly
        // the trailing 16 IV bytes for the next get.
        buffer.get(encryptedData)
        buffer.get(ivBytes)
        return Pair(encryptedData, ivBytes)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    fun createEncryptCipher(secretKey: String, ivBytes: ByteArray): Cipher {
        return createCipher(Cipher.ENCRYPT_MODE, secretKey, ivBytes)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    fun createDecryptCipher(secretKey: String, ivBytes: ByteArray): Cipher {
        return createCipher(Cipher.DECRYPT_MODE, secretKey, ivBytes)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    private fun createCipher(mode: Int, secretKey: String, ivBytes: ByteArray): Cipher {
        // Guards against deriving a key from the default empty salt.
        if(salt.isEmpty()) {
            throw RuntimeException("salt must be initialised")
        }

        // 32 bytes selects AES-256; with the default offset of 0 this runs 16000 PBKDF2
        // iterations.
        val derivedKey = KeyDerivation.deriveKey(secretKey, 32, salt)

        // CBC needs a block-sized IV, so any other length fails here before the cipher is touched.
        val iv = if (ivBytes.size == 16) ivBytes else throw RuntimeException("ivBytes length is not 16")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val key = SecretKeySpec(derivedKey, "AES")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(mode, key, ivSpec)
        return cipher
    }
}
