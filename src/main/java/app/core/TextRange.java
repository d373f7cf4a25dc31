/*
 * Wraps a long holding two int endpoints, one in the high 32 bits and one in the low 32. The
 * static helpers take the raw long, and the instance methods pass packedValue to them. Start and
 * end are the smaller and larger endpoint. A range whose high half exceeds its low half is
 * reported as reversed but still measured forward. Equality and hash depend only on the packed
 * long.
 */
package app.core;

public final class TextRange {

    public static final int DEFAULT_START = 0;
    public static final long EMPTY_RANGE = PackedPair.pack(0, 0);
    public final long packedValue;

    public TextRange(long value) {
        this.packedValue = value;
    }

    public static boolean equalsImpl(long value, Object other) {
        if (!(other instanceof TextRange)) {
            return false;
        }
        return value == ((TextRange) other).packedValue;
    }

    public static final int getEndImpl(long value) {
        // Example: high 7 and low 3 give start 3, end 7, length 4, reversed true and collapsed
        // false.
        return Math.max((int) (value >> 32), (int) (value & 4294967295L));
    }

    public static final int getLengthImpl(long value) {
        return getEndImpl(value) - getStartImpl(value);
    }

    public static final int getStartImpl(long value) {
        return Math.min((int) (value >> 32), (int) (value & 4294967295L));
    }

    public static final int getStart(long value) {
        return getStartImpl(value);
    }

    public static final int getEnd(long value) {
        return getEndImpl(value);
    }

    public static final int getLength(long value) {
        return getLengthImpl(value);
    }

    public static final boolean getCollapsed(long value) {
        return isCollapsedImpl(value);
    }

    public static final boolean isCollapsedImpl(long value) {
        // Collapsed compares the two halves directly, so any order of equal values counts.
        return ((int) (value >> 32)) == ((int) (value & 4294967295L));
    }

    public static final boolean isReversedImpl(long value) {
        return ((int) (value >> 32)) > ((int) (4294967295L & value));
    }

    public static final boolean isSameRange(long value, long other) {
        // Only identical packed values match, so (3, 7) and (7, 3) differ even though their start
        // and end agree.
        return value == other;
    }

    public static String toStringImpl(long value) {
        StringBuilder sb = new StringBuilder("TextRange(");
        // Prints the raw halves in stored order, not as start and end.
        sb.append((int) (value >> 32));
        sb.append(", ");
        return HashMixerInt.appendIntAndChar(sb, (int) (value & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
