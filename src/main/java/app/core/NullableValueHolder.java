/*
 * A composition local whose default provided value carries the given object.
 */
package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
public final class NullableValueHolder extends ProvidableCompositionLocal {
    public NullableValueHolder(ValueProvider valueProvider) {
        super(valueProvider);
    }

    @Override
    public final ProvidedValue defaultProvidedValue$runtime(Object obj) {
        // The third argument is true exactly when the provided value is null.
        return new ProvidedValue(this, obj, obj == null, null, null, null, false);
    }
}
