/*
 * Holds an immutable pair of seek points as a lower and an upper bound. Equality and hashing use
 * both points in order, and the text form collapses to a single point when the two are equal.
 */
package app.core;

import androidx.media3.extractor.SeekPoint;

public final class Bounds2 {
	public final SeekPoint lower;
	public final SeekPoint upper;

	public Bounds2 (final SeekPoint lower, final SeekPoint upper) {
		this.lower = lower;
		this.upper = upper;
	}

	@Override
	public final int hashCode () {
		// The hash is lower*31 + upper, so it depends on which point is lower, just as equals
		// does.
		int i = this.lower.hashCode() * 31;
		return i + this.upper.hashCode();
	}

	@Override
	public final boolean equals (final Object obj) {
		final Bounds2 closedFloatingPointRange;
		if (this == obj) {
			return true;
		} else {
			// Requires the exact class, so a subclass instance never equals a Bounds2.
			if (obj != null && Bounds2.class == obj.getClass()) {
				closedFloatingPointRange = (Bounds2)obj;
				if (this.lower.equals(closedFloatingPointRange.lower) && this.upper.equals(closedFloatingPointRange.upper)) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public final String toString () {
		// Equal bounds print as "[p]"; different bounds print as "[lower, upper]".
		return "[" + this.lower + (this.lower.equals(this.upper) ? "" : ", " + this.upper) + "]";
	}
}
