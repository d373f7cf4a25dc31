/*
 * Reads the current value of the MutableState held as the reference's receiver; invoke and get
 * both return it. computeReflected builds the reflective property description through
 * Reflection.property0 when Kotlin reflection asks for it.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

// Kotlin's bound property reference `state::value` (a PropertyReference0 over a MutableState).
public final class DelegatedProperty extends PropertyReference0 implements KProperty0 {
    public DelegatedProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    protected final KCallable computeReflected() {
        return Reflection.property0(this);
    }

    @Override
    public final Object get() {
        return ((MutableState) receiver).getValue();
    }
}
