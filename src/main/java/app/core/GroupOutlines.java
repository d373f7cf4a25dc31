// The compiled code's name GroupOutlines for the outlined composer group sequences (see GroupHelpers).
package app.core;

public final class GroupOutlines extends GroupHelpers {
    private GroupOutlines() {
    }
}
