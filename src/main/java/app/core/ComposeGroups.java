// The compiled code's name ComposeGroups for the outlined composer group sequences (see GroupHelpers).
package app.core;

public final class ComposeGroups extends GroupHelpers {
    private ComposeGroups() {
    }
}
