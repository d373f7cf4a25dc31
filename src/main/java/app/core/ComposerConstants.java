// The runtime's remember-slot sentinel Composer.Empty under the name the compiled code reads (ComposerConstants.EMPTY).
package app.core;

import androidx.compose.runtime.Composer;

public final class ComposerConstants {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerConstants() {
    }
}
