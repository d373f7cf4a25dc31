/*
 * ClassProvider that wraps a Java Class, returns it from getType, and bases equality and hash on
 * it.
 */
package x;

import app.core.ClassProvider;
import app.core.q00;

public final class zm0 implements ClassProvider {
    public final Class a;

    public zm0(Class javaClass) {
        super();
        this.a = javaClass;
    }

    @Override
    public final Class getType() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another zm0 can be equal; any other type, including null, gives false.
        return other instanceof zm0 ? q00.n(this.a, ((zm0)other).a) : false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a + " (Kotlin reflection is not available)";
    }
}
