/*
 * Inclusive long range built on LongProgression. Any two empty ranges (first above last) are equal
 * and hash to -1; otherwise hashCode folds each bound's high and low 32 bits.
 */
package app.range

class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive) {

	fun contains(value: Long): Boolean = first <= value && value <= last

	override fun equals(other: Any?): Boolean = other is LongRange && (first > last && other.first > other.last ||
			first == other.first && last == other.last)

	override fun hashCode(): Int = if (first > last) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

	override fun toString(): String = "$first..$last"

	companion object {
		val EMPTY = LongRange(1, 0)
	}
}
