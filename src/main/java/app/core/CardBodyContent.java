// The card inside DeckComponents.deckModal's window (BoxWithConstraintsContent3 lays it out): DeckModal.modalCard with the sizes worked out there.
package app.core;

import androidx.compose.ui.graphics.Shape;

/**
 * Holds the modal card's inputs, fixed at construction, so the window's body can draw the card
 * whenever it recomposes.
 */
public final class CardBodyContent implements BodyContent {
    public final boolean compact;
    public final boolean wide;
    public final float width;
    public final Shape shape;
    public final long background;
    public final boolean fixedWidth;
    public final float padding;
    public final ThemeColors colors;
    public final ComposableContent content;
    public final float baseSize;
    public final float gap;

    public CardBodyContent(boolean compact, boolean wide, float width, Shape shape, long background, boolean fixedWidth, float padding,
            ThemeColors colors, ComposableContent content, float baseSize, float gap) {
        this.compact = compact;
        this.wide = wide;
        this.width = width;
        this.shape = shape;
        this.background = background;
        this.fixedWidth = fixedWidth;
        this.padding = padding;
        this.colors = colors;
        this.content = content;
        this.baseSize = baseSize;
        this.gap = gap;
    }

    /** The window's constraints scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // The composer arrives untyped, and UiComposer.of gives modalCard the typed composer it
        // needs.
        UiComposer composer = UiComposer.of(composerArg);
        // The scope and changedArg arguments are not read; a changed mask of 0 makes modalCard
        // compare its arguments itself rather than rely on the caller's flags.
        DeckModal.modalCard(compact, width, shape, background, colors, padding, gap, content, composer, 0);
        // Unit is returned because the interface's invoke yields an Object, as a Kotlin lambda
        // returning Unit does.
        return kotlin.Unit.INSTANCE;
    }
}
