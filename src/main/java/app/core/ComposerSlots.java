// The runtime's remember-slot sentinel Composer.Empty under the names the compiled code reads (ComposerSlots.EMPTY, ComposerSlots.a).
package app.core;

import androidx.compose.runtime.Composer;

public final class ComposerSlots {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object a = EMPTY;

    private ComposerSlots() {
    }
}
