// The runtime's remember-slot sentinel Composer.Empty under the name the compiled code reads (ComposerEmpty.INSTANCE).
package app.core;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {
    public static final Object INSTANCE = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
