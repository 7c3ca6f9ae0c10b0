package idgen

import java.util.concurrent.atomic.AtomicInteger

/**
 * Numbers that differ on each call within the process, for keys of screens and ad placements.
 */
class IdGenerator private constructor() {
    private val counter = AtomicInteger()

    fun next(): Int = counter.incrementAndGet()

    companion object {
        @JvmStatic
        val instance = IdGenerator()
    }
}
