package app.core;

/**
 * Neutral element for modifier chaining: then returns the other modifier unchanged, and foldIn
 * returns the initial value untouched.
 */
public final class IdentityModifier implements Modifier {
    public static final IdentityModifier INSTANCE = new IdentityModifier();

    @Override
    public final boolean any(Callback predicate) {
        return true;
    }

    @Override
    public final Object foldIn(Object initial, ComposeContentAction operation) {
        return initial;
    }

    @Override
    public final Modifier then(Modifier other) {
        return other;
    }

    public final String toString() {
        return "Modifier";
    }
}
