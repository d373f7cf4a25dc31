package app.core;

// Base of the files' lambda classes (Kotlin's kotlin.jvm.internal.Lambda, arity kept). It implements no Function
// type itself: the files pair it with raw (Callback, ValueProvider, BR) and parameterized (ComposeContentAction,
// FR) function interfaces, and Lambda<Object> clashes with the raw ones ("Function cannot be inherited with
// different arguments"); each subclass gets its Function type from the interface it names.
public abstract class LambdaBase implements java.io.Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
