/*
 * A MutableState subclass whose constructor picks its behavior: the Callback form sets mode 0 and
 * the ValueProvider form sets mode 1. createProvidedValue builds a StateResult in either mode.
 * getDefaultValueHolder returns the stored holder in mode 0 and defers to the superclass
 * otherwise.
 */
package app.core;

import androidx.compose.runtime.MutableState;
/**
 * mode fixes the type of delegate: a ComputedValueHolder for 0, and SingletonKind.structuralEqualityPolicy for
 * 1.
 */
public final class ValueCodec extends MutableState {
    public final int mode;
    public final Object delegate;

    public ValueCodec(Callback callback) {
        super(new DefaultKeyStoreProvider(13));
        this.mode = 0;
        this.delegate = new ComputedValueHolder(callback);
    }

    public ValueCodec(ValueProvider valueProvider) {
        super(valueProvider);
        this.mode = 1;
        this.delegate = SingletonKind.structuralEqualityPolicy;
    }

    @Override
    public final StateResult createProvidedValue(Object value) {
        switch (this.mode) {
            default: {
                // Mode 1 passes the delegate as the snapshot policy. In both modes the third
                // argument is true exactly when value is null.
                return new StateResult(this, value, value == null, (SnapshotPolicy)this.delegate, true);
            }
            case 0: 
        }
        boolean isNull = value == null;
        return new StateResult(this, value, isNull, null, true);
    }

    @Override
    public LayoutProvider getDefaultValueHolder() {
        switch (this.mode) {
            default: {
                return super.getDefaultValueHolder();
            }
            case 0: 
        }
        // The cast holds because only the Callback constructor sets mode 0, and that constructor
        // stores a ComputedValueHolder.
        return (ComputedValueHolder)this.delegate;
    }
}
