/*
 * Inclusive int range with step 1, taking first and last from IntProgression. Any two empty ranges
 * (first above last) are equal and hash to -1.
 */
package app.range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

	fun contains(value: Int): Boolean = first <= value && value <= last

	override fun isEmpty(): Boolean = first > last

	override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
			first == other.first && last == other.last)

	override fun hashCode(): Int = if (isEmpty()) -1 else 31 * first + last

	override fun toString(): String = "$first..$last"

	companion object {
		val EMPTY = IntRange(1, 0)
	}
}
