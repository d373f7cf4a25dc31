// The runtime's remember-slot sentinel Composer.Empty under the name the compiled code reads (RememberSlots.EMPTY).
package app.core;

import androidx.compose.runtime.Composer;

public final class RememberSlots {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private RememberSlots() {
    }
}
