/*
 * Presents the range start (inclusive) to end (exclusive) of a shared int array as a fixed-size
 * List of Integer. Reads box each element on demand, and set writes straight into the array, so
 * changes show through every view over the same array. Search, equality and hashing scan only the
 * range and translate absolute array indices back into list positions. subList returns another
 * view over the same array rather than a copy.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * The argument order is start, end, array. Callers must keep 0 <= start <= end <=
     * array.length, because the bounds are stored without any checks.
     */
    public IntArrayView(int i, int i2, int[] array) {
        super();
        this.array = array;
        this.start = i;
        this.end = i2;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not Integers, including null, are never found.
        if (!(obj instanceof Integer)) {
            return false;
        }
        int fold = ((Number) obj).intValue();
        int end = -1;
        for (int i = this.start; i < this.end; i++) {
            if (this.array[i] == fold) {
                end = i;
                break;
            }
        }
        return end != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Two views are compared element by element over their own ranges, so views at different
        // offsets or over different arrays holding the same values are equal. Any other list goes
        // through AbstractList's comparison.
        if (other instanceof IntArrayView) {
            IntArrayView view = (IntArrayView) other;
            int size2 = size();
            if (view.size() != size2) {
                return false;
            }
            for (int i = 0; i < size2; i++) {
                int thisIndex = this.start + i;
                int currentElement = this.array[thisIndex];
                int otherIndex = view.start + i;
                int currentElement2 = view.array[otherIndex];
                if (currentElement != currentElement2) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(other);
    }

    @Override
    public final Object get(int i) {
        // The index is checked against size before it is shifted by start, so an index past the
        // view's end fails even when the array is longer.
        ComposeHelpers.checkIndex(i, size());
        int markerIndex = this.start + i;
        return Integer.valueOf(this.array[markerIndex]);
    }

    @Override
    public final int hashCode() {
        // Uses the same recurrence as List.hashCode, 31 * h + e, because an Integer's hash is its
        // value. For example, [1, 2] gives 31 * 32 + 2 = 994.
        int currentElement;
        int result = 1;
        int i = this.start;
        while (i < this.end) {
            int previousshift = result * 31;
            currentElement = this.array[i];
            result = previousshift + currentElement;
            i++;
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        int i;
        if (!(obj instanceof Integer)) {
            i = -1;
        } else {
            int fold = ((Number) obj).intValue();
            int markerIndex = -1;
            for (int i2 = this.start; i2 < this.end; i2++) {
                if (this.array[i2] == fold) {
                    markerIndex = i2;
                    break;
                }
            }
            // The match is an absolute array index, and subtracting start turns it into a list
            // position. For example, start 2 and a match at array index 5 give 3.
            int markerIndex2 = this.start;
            if (markerIndex >= 0) {
                i = markerIndex - markerIndex2;
            } else {
                i = -1;
            }
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        // Reports non-empty without consulting the bounds. subList never creates a zero-length
        // view and returns the shared empty list instead.
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int markerIndex;
        if (!(obj instanceof Integer)) {
            markerIndex = -1;
        } else {
            int fold = ((Number) obj).intValue();
            int i = -1;
            // Scans backward from end - 1, so the last occurrence wins.
            for (int i2 = this.end - 1; i2 >= this.start; i2--) {
                if (this.array[i2] == fold) {
                    i = i2;
                    break;
                }
            }
            int markerIndex2 = this.start;
            if (i >= 0) {
                markerIndex = i - markerIndex2;
            } else {
                markerIndex = -1;
            }
        }
        return markerIndex;
    }

    @Override
    public final Object set(int i, Object value) {
        Integer number = (Integer) value;
        // Writes through to the shared array and returns the previous value, boxed.
        ComposeHelpers.checkIndex(i, size());
        int markerIndex = this.start + i;
        int old = this.array[markerIndex];
        this.array[markerIndex] = number.intValue();
        return Integer.valueOf(old);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final String toString() {
        // Reserves about five characters per element. The first element is appended before the
        // loop so that separators appear only between elements.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.array[this.start]);
        int i2 = this.start;
        while (true) {
            i2++;
            if (i2 < this.end) {
                sb.append(", ");
                sb.append(this.array[i2]);
            } else {
                sb.append(']');
                String text = sb.toString();
                return text;
            }
        }
    }

    @Override
    public final List subList(int i, int i2) {
        // Bounds are checked against this view's size and then shifted by start. For example, in a
        // view with start 2, subList(1, 3) covers array indices 3 up to 5.
        ComposeHelpers.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int start = i + this.start;
        int end = i2 + this.start;
        return new IntArrayView(start, end, this.array);
    }
}
