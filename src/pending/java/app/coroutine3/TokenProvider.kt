package app.coroutine3

import kotlinx.coroutines.runBlocking

/** Hands out tokens taken from the channel of [TokenStore]. */
object TokenProvider {

    /**
     * Return a token that is already waiting in the token channel when available.
     * If none is present, retrieve one via the token store.
     */
    fun resolveToken(): String {
        // tryReceive never suspends; it gives null when the channel is empty, and then a token is
        // fetched instead.
        val cached = TokenStore.tokenChannel().tryReceive().getOrNull()
        if (cached != null) return cached

        return fetchToken()
    }

    /**
     * Ensure the token store is running and block until it delivers a token.
     */
    private fun fetchToken(): String {
        TokenStore.ensureRunning()
        // runBlocking blocks the calling thread until the store sends a token, so this should not
        // run on a thread that must stay responsive.
        return runBlocking { TokenStore.tokenChannel().receive() }
    }
}
