/*
 * Provides AES-GCM encryption with a 128-bit tag, keyed from a password, salt and iteration offset
 * through PBKDF2. encrypt and decrypt each build a new Cipher via createCipher, which asks
 * deriveKey for the key. deriveKey keeps one cached key and reuses it while the password, salt and
 * offset stay the same, so repeated calls skip the costly derivation. The caller supplies the
 * nonce, normally from generateNonce, and must pass the same one to decrypt.
 */
package app.crypto

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesGcmCipher {

    /**
     * One SecureRandom shared by all nonce generation.
     */
    private val random = SecureRandom()
    /**
     * These four fields form a single-entry cache; they are read and written only inside the
     * synchronized deriveKey.
     */
    private var cachedKey: SecretKeySpec? = null
    private var cachedPassword: String? = null
    private var cachedSalt: ByteArray? = null
    private var cachedIterationOffset = 0

    /**
     * 12 bytes is the standard GCM nonce size; GCM requires a nonce that is not reused with the
     * same key.
     */
    fun generateNonce(): ByteArray {
        val nonce = ByteArray(12)
        random.nextBytes(nonce)
        return nonce
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Output is the ciphertext followed by the 16-byte tag, so 10 data bytes become 26 output
     * bytes.
     */
    fun encrypt(
        data: ByteArray?,
        password: String,
        salt: ByteArray,
        iterationOffset: Int,
        iv: ByteArray,
    ): ByteArray {
        return createCipher(
            Cipher.ENCRYPT_MODE,
            password,
            salt,
            iterationOffset,
            iv,
        ).doFinal(data)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * The input must end with the tag; if the tag does not verify, doFinal throws
     * AEADBadTagException, a BadPaddingException.
     */
    fun decrypt(
        data: ByteArray?,
        password: String,
        salt: ByteArray,
        iterationOffset: Int,
        iv: ByteArray,
    ): ByteArray {
        return createCipher(
            Cipher.DECRYPT_MODE,
            password,
            salt,
            iterationOffset,
            iv,
        ).doFinal(data)
    }

    /**
     * Derive 32 byte AES key using PBKDF2 algorithm.
     * Keys generated from the same password, salt and iteration offset are cached.
     */
    @Synchronized
    private fun deriveKey(
        password: String,
        salt: ByteArray,
        iterationOffset: Int,
    ): SecretKeySpec? {
        // A hit needs the password, salt contents and offset all to match; the null check means
        // nothing has been cached yet.
        if (cachedPassword != null && cachedPassword == password && cachedSalt.contentEquals(salt) && cachedIterationOffset == iterationOffset) {
            return cachedKey
        }

        return try {
            // Runs 16000 plus iterationOffset PBKDF2-HMAC-SHA256 iterations, so an offset of 500
            // gives 16500.
            val keyBytes = KeyDerivation.deriveKey(password, 32, salt, iterationOffset)
            // A key of any other length returns null and leaves the cache untouched.
            if (keyBytes.size != 32) {
                null
            } else {
                val keySpec = SecretKeySpec(keyBytes, "AES")
                cachedKey = keySpec
                cachedPassword = password
                // Copies the salt so that later changes to the caller's array cannot alter what
                // the cache compares against.
                cachedSalt = salt.copyOf()
                cachedIterationOffset = iterationOffset
                keySpec
            }
        } catch (e: GeneralSecurityException) {
            // On failure the previous cache entry stays in place and null is returned.
            e.printStackTrace()
            null
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    private fun createCipher(
        mode: Int,
        password: String,
        salt: ByteArray,
        iterationOffset: Int,
        iv: ByteArray,
    ): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 128 is the tag length in bits, and the iv array is the nonce.
        val spec = GCMParameterSpec(128, iv)
        // The key is fetched here, from the cache when it matches, each time a cipher is built.
        cipher.init(
            mode,
            deriveKey(password, salt, iterationOffset),
            spec
        )
        return cipher
    }
}
