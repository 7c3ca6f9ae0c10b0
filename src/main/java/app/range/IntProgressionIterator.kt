/*
 * Walks ints from first to end by step and returns end as the final value. If first already lies
 * past end for the step's sign, the iteration is empty.
 */
package app.range

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, val end: Int, val step: Int) : IntIterator() {
    var hasNext: Boolean = if (step > 0) first <= end else first >= end
    var next: Int = if (hasNext) first else end

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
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
