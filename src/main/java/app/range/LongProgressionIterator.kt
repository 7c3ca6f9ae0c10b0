/*
 * Walks longs from first to end by step and returns end as the final value. If first already lies
 * past end for the step's sign, the iteration is empty.
 */
package app.range

import java.util.NoSuchElementException

class LongProgressionIterator(first: Long, val end: Long, val step: Long) : LongIterator() {
    var hasNext: Boolean = if (step > 0) first <= end else first >= end
    var next: Long = if (hasNext) first else end

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
