/*
 * Immutable pair of flags: isVisible comes from the first constructor argument and isSelected from
 * the second.
 */
package app.core;

public final class ToggleState {
    public final boolean isVisible;
    public final boolean isSelected;

    public ToggleState(boolean z, boolean z2) {
        this.isVisible = z;
        this.isSelected = z2;
    }
}
