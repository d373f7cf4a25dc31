/*
 * A bound property reference whose get reads the bound receiver in the way kind selects. invoke
 * just calls get, and computeReflected returns the reference itself.
 */
package app.core;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

import androidx.compose.runtime.State;

public final class LazyValueProperty extends PropertyReference0 implements KProperty0 {
    /**
     * Selects how get reads the receiver: 2 gives the class's simple name, and any other value
     * gives a State's value.
     */
    public final int kind;

    /**
     * flags goes last in the super call, after boundRef, owner, name and signature, so the order
     * differs from this constructor's parameters.
     */
    public LazyValueProperty(int flags, int kind, Class owner, Object boundRef, String name, String signature) {
        super(boundRef, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    /**
     * Returns this, so reflection on the reference sees this same object.
     */
    @Override
    public final KCallable computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // kind 2 returns the receiver's simple class name. Every other kind casts the receiver to
        // State and returns its value.
        switch (this.kind) {
            case 0:
                return ((State) this.receiver).getValue();
            case 1:
                return ((State) this.receiver).getValue();
            case 2:
                return this.receiver.getClass().getSimpleName();
            default:
                return ((State) this.receiver).getValue();
        }
    }
}
