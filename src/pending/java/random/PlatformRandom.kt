package random

import randombase.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformRandom : AbstractPlatformRandom() {

    /**
     * ThreadLocalRandom.current() is fetched per call, so each calling thread uses its own
     * generator.
     */
    override fun getImpl(): Random = ThreadLocalRandom.current()

    /**
     * The upper bound is exclusive, and ThreadLocalRandom throws unless from is below until.
     */
    override fun nextInt2(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
}
