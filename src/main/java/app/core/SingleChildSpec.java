package app.core;

/**
 * A descriptor with exactly one element whose child is always inner. The name comes from a() in
 * the subclass.
 */
public abstract class SingleChildSpec implements EK0 {
    public final EK0 inner;

    public SingleChildSpec(EK0 inner) {
        this.inner = inner;
    }

    @Override
    public final TE0 b() {
        return eT0.d;
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final boolean f() {
        return false;
    }

    /**
     * Negative indices throw. Any non-negative index, even one past c(), returns inner.
     */
    @Override
    public final EK0 g(int index) {
        if (index < 0) {
            throw new IllegalArgumentException(Checks.newBuilderOf("Illegal index ", index, ", ").append(a()).append(" expects only non-negative indices").toString());
        }
        return this.inner;
    }

    /**
     * Element names are just the index as text, e.g. 3 gives "3".
     */
    @Override
    public final String d(int index) {
        return String.valueOf(index);
    }

    @Override
    public final boolean h(int index) {
        if (index < 0) {
            throw new IllegalArgumentException(Checks.newBuilderOf("Illegal index ", index, ", ").append(a()).append(" expects only non-negative indices").toString());
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleChildSpec)) {
            return false;
        }
        SingleChildSpec singleChildSpec = (SingleChildSpec) other;
        // Equality ignores the concrete subclass, so two subclasses with the same a() and inner
        // compare equal.
        return q00.n(this.inner, singleChildSpec.inner) && q00.n(a(), singleChildSpec.a());
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal instances hash alike.
        return a().hashCode() + (this.inner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return a() + "(" + this.inner + ")";
    }
}
