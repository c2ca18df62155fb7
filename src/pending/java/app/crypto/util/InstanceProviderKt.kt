/*
 * Extension that returns CipherProvider.getInstance() for any Configuration receiver.
 */
package app.crypto.util

fun Configuration.provide(): CipherProvider {
    return CipherProvider.getInstance()
}
