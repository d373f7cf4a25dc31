/*
 * A closed range of longs with step 1, built on LongProgression. The range is empty whenever first
 * is greater than last. All empty ranges are equal to each other and hash to -1, whatever their
 * bounds.
 */
package app.core;

import kotlin.ranges.LongProgression;

public final class LongRange extends LongProgression implements ComparableRange {
	/**
	 * The shared empty instance, 1..0, which is empty because first exceeds last.
	 */
	public static final LongRange EMPTY = new LongRange(1L, 0L);

	public LongRange(long start, long endInclusive) {
		super(start, endInclusive, 1L);
	}

	@Override
	public final Comparable getStart() {
		return getFirst();
	}

	@Override
	public final Comparable getEndInclusive() {
		return getLast();
	}

	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (!(other instanceof LongRange)) {
			result = false;
		} else if (this.isEmpty() && ((LongRange)other).isEmpty()) {
			result = true;
		} else {
			long first = this.getFirst();
			LongRange range = (LongRange)other;
			if (first == range.getFirst() && this.getLast() == range.getLast()) {
				result = true;
			} else {
				result = false;
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		int result;
		if (this.isEmpty()) {
			result = -1;
		} else {
			long first = this.getFirst();
			long last = this.getLast();
			// Folds each bound's upper 32 bits into its lower bits, then combines them with 31.
			// For example, 1..3 gives 31*1+3 = 34.
			result = (int)(31 * (first ^ first >>> 32) + (last ^ last >>> 32));
		}

		return result;
	}

	@Override
	public final boolean isEmpty() {
		boolean result;
		if (this.getFirst() > this.getLast()) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final String toString() {
		return this.getFirst() + ".." + this.getLast();
	}
}
