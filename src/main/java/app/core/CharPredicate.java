/*
 * Adapts a Guava Predicate to char tests: apply unboxes its argument as a Character and passes it
 * to test.
 */
package app.core;

import com.google.common.base.Predicate;

public abstract class CharPredicate implements Predicate {
    public abstract boolean test(char c);

    @Override
    public final boolean apply(Object obj) {
        return test(((Character) obj).charValue());
    }
}
