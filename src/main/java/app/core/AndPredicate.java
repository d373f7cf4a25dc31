/*
 * Combines a list of Guava predicates into one that holds only when every component accepts the
 * input, checking them in list order and stopping at the first rejection. Equality, hash and text
 * form all derive from the component list, so two instances with equal lists compare equal.
 */
package app.core;

import com.google.common.base.Predicate;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public final List components;

    public AndPredicate(List components) {
        this.components = components;
    }

    @Override
    public final boolean apply(Object t) {
        // An empty list makes the loop run zero times, so apply returns true for any input.
        for (int i = 0; i < components.size(); i++) {
            if (!((Predicate) components.get(i)).apply(t)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate that = (AndPredicate) obj;
            return components.equals(that.components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return components.hashCode() + 0x12472c2c;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Predicates.and(");
        Iterator iterator = components.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Object component = iterator.next();
            if (!first) {
                builder.append(',');
            }
            builder.append(component);
            first = false;
        }
        return builder.append(')').toString();
    }
}
