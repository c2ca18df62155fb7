/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom; the suppressions allow extending
 * the internal AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package random

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformRandom : AbstractPlatformRandom() {

    /**
     * Fetched on each access, so every thread draws from its own generator.
     */
    override val impl: Random get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
}
