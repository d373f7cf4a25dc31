// The runtime's remember-slot sentinel Composer.Empty, under the name the compiled code reads (Iv.a).
package app.core;

import androidx.compose.runtime.Composer;

public final class Iv {
    /** Composer.Empty: what rememberedValue() returns for a slot not yet written. */
    public static final Object a = Composer.Companion.getEmpty();

    private Iv() {
    }
}
