/*
 * Long progression with a fixed step of 1 that hands iteration to LongProgressionIterator. With a
 * step of 1, every remainder in getProgressionLastElement is 0, so last always equals the given
 * end.
 */
package app.range

open class LongProgression(first: Long, last: Long) : Iterable<Long> {
    val first: Long = first
    val last: Long = getProgressionLastElement(first, last)
    val step: Long = 1

    override fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)

	private fun getProgressionLastElement(start: Long, end: Long): Long {
		if (start >= end) return end
		val delta = 1L
		val diff = mod(mod(end, delta) - mod(start, delta), delta)
		return end - diff
	}

	// Non-negative remainder of a divided by b
	private fun mod(a: Long, b: Long): Long {
		val r = a % b
		return if (r < 0L) r + b else r
	}
}
