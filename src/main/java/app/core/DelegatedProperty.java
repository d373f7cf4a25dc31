package app.core;

import androidx.compose.runtime.MutableState;
public final class DelegatedProperty extends PropertyBase implements PropertyDelegate {
    public DelegatedProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final PrintCallback getDescriptor() {
        ReflectionSupport.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // The receiver must be a MutableState; reads its current value.
        return ((MutableState) receiver).getValue();
    }
}
