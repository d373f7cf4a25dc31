/*
 * Immutable set of ten packed long colour values for a button's states, with colorFor picking one
 * container colour from two flags. equals and hashCode both walk all ten fields in declaration
 * order, so a new field has to be added to both of them and to the constructor.
 */
package app.core;

public final class ButtonColors {
    public final long enabledContainer;
    public final long checkedContainer;
    public final long enabledContent;
    public final long disabledContainer;
    public final long disabledContent;
    public final long pressedContainer;
    public final long focusedContainer;
    public final long hoveredContainer;
    public final long selectedContainer;
    public final long selectedContent;

    /**
     * Arguments map one to one onto the fields in declaration order, from j2 to enabledContainer
     * through j11 to selectedContent.
     */
    public ButtonColors(long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11) {
        this.enabledContainer = j2;
        this.checkedContainer = j3;
        this.enabledContent = j4;
        this.disabledContainer = j5;
        this.disabledContent = j6;
        this.pressedContainer = j7;
        this.focusedContainer = j8;
        this.hoveredContainer = j9;
        this.selectedContainer = j10;
        this.selectedContent = j11;
    }

    /**
     * The first flag chooses a pair and the second flag picks within it: (true, true) gives
     * checkedContainer, (true, false) gives disabledContainer, (false, true) gives
     * focusedContainer and (false, false) gives selectedContainer. The other six fields are not
     * read here.
     */
    public final long colorFor(boolean z, boolean z2) {
        return z ? z2 ? this.checkedContainer : this.disabledContainer : z2 ? this.focusedContainer : this.selectedContainer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) obj;
        // Each field pair goes through Ur.c, and the first pair that fails ends the check with
        // false.
        if (!Ur.c(this.enabledContainer, buttonColors.enabledContainer) || !Ur.c(this.checkedContainer, buttonColors.checkedContainer) || !Ur.c(this.enabledContent, buttonColors.enabledContent) || !Ur.c(this.disabledContainer, buttonColors.disabledContainer) || !Ur.c(this.disabledContent, buttonColors.disabledContent) || !Ur.c(this.pressedContainer, buttonColors.pressedContainer) || !Ur.c(this.focusedContainer, buttonColors.focusedContainer) || !Ur.c(this.hoveredContainer, buttonColors.hoveredContainer) || !Ur.c(this.selectedContainer, buttonColors.selectedContainer) || !Ur.c(this.selectedContent, buttonColors.selectedContent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int seed = Ur.l;
        return Long.hashCode(this.selectedContent) + Checks.mix(Checks.mix(Checks.mix(Checks.mix(Checks.mix(Checks.mix(Checks.mix(Checks.mix(Long.hashCode(this.enabledContainer) * 31, 31, this.checkedContainer), 31, this.enabledContent), 31, this.disabledContainer), 31, this.disabledContent), 31, this.pressedContainer), 31, this.focusedContainer), 31, this.hoveredContainer), 31, this.selectedContainer);
    }
}
