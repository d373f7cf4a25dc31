package app.core;

import kotlin.jvm.internal.CallableReference;

/**
 * Property reference without a bound receiver. getValue forwards to get, and reflect returns this
 * instance.
 */
public abstract class PropertyReferenceBase extends CallableReference implements KeyedLookup {
    public PropertyReferenceBase(Class cls, String name, String signature, int flags) {
        super(NoReceiver.INSTANCE, cls, name, signature, flags);
    }

    @Override
    public final Object getValue(Object obj) {
        return get(obj);
    }

    @Override
    public final KCallable reflect() {
        Reflection.factory.getClass();
        return this;
    }
}
