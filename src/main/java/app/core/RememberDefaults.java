// The runtime's remember-slot sentinel Composer.Empty under the name the compiled code reads (RememberDefaults.EMPTY).
package app.core;

import androidx.compose.runtime.Composer;

public final class RememberDefaults {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private RememberDefaults() {
    }
}
