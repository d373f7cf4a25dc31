// The compiled code's name ComposerHelpers for the outlined composer group sequences (see GroupHelpers).
package app.core;

public final class ComposerHelpers extends GroupHelpers {
    private ComposerHelpers() {
    }
}
