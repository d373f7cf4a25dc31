// The runtime's remember-slot sentinel Composer.Empty under the name the compiled code reads (ComposerSentinel.EMPTY).
package app.core;

import androidx.compose.runtime.Composer;

public final class ComposerSentinel {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerSentinel() {
    }
}
