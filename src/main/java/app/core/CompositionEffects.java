// The compiled code's name CompositionEffects for the runtime's effect composables (see Effects), which also provides composition locals (see LocalProviders).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;

public final class CompositionEffects extends Effects {
    private CompositionEffects() {
    }

    public static void ProvideCompositionLocals(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        LocalProviders.ProvideCompositionLocals(values, content, composer, changed);
    }
}
