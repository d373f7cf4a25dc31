// The runtime's remember-slot sentinel Composer.Empty under the name the compiled code reads (Composers.EMPTY).
package app.core;

import androidx.compose.runtime.Composer;

public final class Composers {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Composers() {
    }
}
