// The deck's layout dimensions for one window size (built by DeckComponents.deckLayoutMetrics), all in dp except compact.
package app.core;

public final class LayoutDimens {
    /** Width under 520 dp (landscape may first cap the width at 1.55 × height). */
    public final boolean compact;
    /** The width every other value scales from: 720 in portrait, the (grown) window width otherwise. */
    public final float baseSize;
    /** Start/end padding of a page. */
    public final float horizontalPadding;
    public final float topPadding;
    public final float bottomPadding;
    /** Gap between a page's sections. */
    public final float sectionSpacing;
    /** Height of a header or row, at least the touch target. */
    public final float headerHeight;
    /** Icon control size, 28..36. */
    public final float controlSize;
    /** Touch target size, at least 48. */
    public final float buttonSize;
    /** Gap between items, at least 8. */
    public final float itemSpacing;
    public final float cornerRadius;
    public final float headerWidth;
    /** A page's insets (the account page pads its column with them): the page padding. */
    public final float horizontalInset;
    public final float topInset;
    public final float bottomInset;
    /** A page's section header (DeckComponents.subpageHeader): its height and its scale (the base size). */
    public final float headerSize;
    public final float headerStyle;
    /** The widest a page's compact content grows: the compact width limit. */
    public final float compactMaxWidth;

    public LayoutDimens(boolean compact, float baseSize, float horizontalPadding, float topPadding,
            float bottomPadding, float sectionSpacing, float headerHeight, float controlSize, float buttonSize,
            float itemSpacing, float cornerRadius, float headerWidth) {
        this.compact = compact;
        this.baseSize = baseSize;
        this.horizontalPadding = horizontalPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.sectionSpacing = sectionSpacing;
        this.headerHeight = headerHeight;
        this.controlSize = controlSize;
        this.buttonSize = buttonSize;
        this.itemSpacing = itemSpacing;
        this.cornerRadius = cornerRadius;
        this.headerWidth = headerWidth;
        this.horizontalInset = horizontalPadding;
        this.topInset = topPadding;
        this.bottomInset = bottomPadding;
        this.headerSize = headerHeight;
        this.headerStyle = baseSize;
        this.compactMaxWidth = 520;
    }

    /** The workbench page's sizes (set by DeckComponents.calculateDimensions): scale, base unit, header height, section gap, control padding. */
    public float scale;
    public float baseUnit;
    public float headerPadding;
    public float sectionGap;
    public float padding;
    /** The console page's header height and the gap between its panels (set by DeckComponents.calculateDimensions). */
    public float headerSpacing;
    public float contentSpacing;
    /** The control dashboard's sizes (set by DeckComponents.calculateDimensions): the gap between cards and sections, the content's top and bottom padding, the landscape grid's gutter and the height of the editor's status (DeckComponents.statusIndicator): the touch target. */
    public float spacing;
    public float contentTopPadding;
    public float contentBottomPadding;
    public float landscapeColumns;
    public float titleStyle;
}
