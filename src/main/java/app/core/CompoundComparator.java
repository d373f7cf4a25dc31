/*
 * Combines two comparators into one Guava Ordering that consults them in construction order.
 * Equality, hashing and the text form are all derived from the same two-element array, so two
 * instances match only when they hold equal comparators in the same positions.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import com.google.common.collect.Ordering;

public final class CompoundComparator extends Ordering implements Serializable {
    public final Comparator[] comparators;

    public CompoundComparator(Comparator comparator1, Comparator comparator2) {
        super();
        this.comparators = new Comparator[]{comparator1, comparator2};
    }

    // The first comparator that tells the values apart decides the order.
    @Override
    public final int compare(Object left, Object right) {
        for (int i = 0; i < this.comparators.length; i++) {
            int result = this.comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        // This is reached only when every comparator returned zero. For example, comparing by
        // length and then alphabetically, "ab" and "ab" tie on both and yield 0. If the first
        // comparator already returns -1, the second is never called.
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof CompoundComparator) {
            CompoundComparator that = (CompoundComparator) object;
            // Arrays.equals compares element by element in order. A compound of (a, b) is
            // therefore not equal to a compound of (b, a), which matches how compare treats them
            // differently.
            return Arrays.equals(this.comparators, that.comparators);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode uses the same array as equals, so equal instances always get equal hash
        // codes.
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        return Utils.appendTwoStrings(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
