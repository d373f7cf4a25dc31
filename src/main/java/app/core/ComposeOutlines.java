// The compiled code's name ComposeOutlines for the outlined composer group sequences (see GroupHelpers).
package app.core;

public final class ComposeOutlines extends GroupHelpers {
    private ComposeOutlines() {
    }
}
