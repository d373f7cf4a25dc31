package app.core;

import com.google.common.collect.Ordering;
import java.io.Serializable;
import java.util.Comparator;

/**
 * Guava's ComparatorOrdering (Ordering.from): wraps a Comparator. Compare, equality, hash and text all go to the wrapped comparator, so
 * wrappers around equal comparators are equal.
 */
public final class ComparatorWrapper extends Ordering implements Serializable {
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        super();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.comparator.compare(first, second);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ComparatorWrapper) {
            ComparatorWrapper wrapper = (ComparatorWrapper) other;
            return this.comparator.equals(wrapper.comparator);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
