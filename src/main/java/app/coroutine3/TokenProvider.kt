@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine3

import io.ktor.util.ensureNonceGeneratorRunning
import io.ktor.util.seedChannel
import kotlinx.coroutines.runBlocking

/** Hands out tokens taken from [seedChannel]. */
object TokenProvider {

    /**
     * Return a token that is already waiting in the token channel when available.
     * If none is present, retrieve one via the nonce generator.
     */
    fun resolveToken(): String {
        // tryReceive never suspends; it gives null when the channel is empty, and then a token is
        // fetched instead.
        val cached = seedChannel.tryReceive().getOrNull()
        if (cached != null) return cached

        return fetchToken()
    }

    /**
     * Ensure the nonce generator is running and block until it delivers a token.
     */
    private fun fetchToken(): String {
        ensureNonceGeneratorRunning()
        // runBlocking blocks the calling thread until the generator sends a token, so this should not
        // run on a thread that must stay responsive.
        return runBlocking { seedChannel.receive() }
    }
}
