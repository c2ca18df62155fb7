@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.compat

import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random
import java.lang.reflect.Method

/**
 * Attaches suppressed exceptions through reflection and supplies a default random source
 */
abstract class ThrowableSuppressor {
    /**
     * Attach an exception to a host throwable's suppressed list
     */
    open fun addSuppressed(host: Throwable, suppressedException: Throwable) {
        // Does nothing when the addSuppressed lookup found no method.
        if ((ReflectionCache.addSuppressedMethod != null)) {
            ReflectionCache.addSuppressedMethod.invoke(host, suppressedException)
        }
    }

    /**
     * Create the default random source
     */
    open fun newSink(): Random {return FallbackThreadLocalRandom()}

    /**
     * Cache for reflection method lookups
     */
    private object ReflectionCache {
        /**
         * `Throwable.addSuppressed(Throwable)`, or null if not present
         */
        val addSuppressedMethod: Method?

        /**
         * `Throwable.getSuppressed()`, or null if not present
         */
        val getSuppressedMethod: Method?

        init {
            var method: Method?
            var suppressed: Method? = null
            // getMethods includes public inherited methods. The scan runs once, on first access to
            // ReflectionCache.
            val throwableMethods = Throwable::class.java.methods
            var i = 0
            val l = throwableMethods.size
            while (i < l) {
                method = throwableMethods[i]
                if ((method.getName() == "addSuppressed")) {
                    val types: Array<Class<*>> = method.getParameterTypes()
                    // single() throws unless this overload takes exactly one parameter.
                    if ((types.single() == Throwable::class.java)) {
                        suppressed = method
                        break
                    }
                }
                i++
            }
            addSuppressedMethod = suppressed
            // Reset so that, if getSuppressed is not found, the field is null and does not reuse
            // the earlier match.
            method = null
            for (candidate in throwableMethods) {
                if ((candidate.getName() == "getSuppressed")) {
                    method = candidate
                    break
                }
            }
            getSuppressedMethod = method
        }
    }
}
