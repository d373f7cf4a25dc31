package app.core;

public final class LazyValueProperty extends BoundPropertyReference implements ReadableProperty {
    public final int kind;

    public LazyValueProperty(int flags, int kind, Class owner, Object boundRef, String name, String signature) {
        this.kind = kind;
        super(boundRef, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // kind 2 returns the receiver's simple class name. Every other kind casts the receiver to
        // ErrorState and returns its value.
        switch (this.kind) {
            case 0:
                return ((ErrorState) this.receiver).getValue();
            case 1:
                return ((ErrorState) this.receiver).getValue();
            case 2:
                return this.receiver.getClass().getSimpleName();
            default:
                return ((ErrorState) this.receiver).getValue();
        }
    }
}
