/*
 * One-argument Kotlin property reference base: getValue forwards to the inherited get, and reflect
 * returns this reference after touching the reflection factory.
 */
package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KCallable;

public abstract class PropertyReferenceBase extends PropertyReference1Impl implements KeyedLookup {
    public PropertyReferenceBase(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    public final Object getValue(Object obj) {
        return get(obj);
    }

    public final KCallable reflect() {
        Reflection.factory.getClass();
        return this;
    }
}
