/*
 * Holds the arguments for one call of SpoolScreensKt.drawContentBox and replays them from invoke,
 * which receives the composer as its first argument.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class GradientDrawInvoker implements ComposeContentAction {
    public final int changedFlags;
    public final ComposableContent2 brush;
    public final float endX;
    public final float endY;
    public final float startX;
    public final float startY;
    public final Modifier shape;
    public final int defaultFlags;

    public GradientDrawInvoker(final Modifier shape, float startX, float startY, float endX, float endY, final ComposableContent2 brush, final int changedFlags, final int defaultFlags) {
        this.shape = shape;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.brush = brush;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changed) {
        final UiComposer composer = UiComposer.of(composerObject);
        final int changedFlags = this.changedFlags;
        // Bit 0 is set on the stored changedFlags before mixBits transforms them, while
        // defaultFlags is passed through unchanged; invoke always returns Unit.
        SpoolScreensKt.drawContentBox(this.shape, this.startX, this.startY, this.endX, this.endY, this.brush, composer, CommonUtilsKt.mixBits(changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
