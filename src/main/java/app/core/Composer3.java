// The runtime's remember-slot sentinel Composer.Empty under the name the compiled code reads (Composer3.EMPTY).
package app.core;

import androidx.compose.runtime.Composer;

public final class Composer3 {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Composer3() {
    }
}
