/*
 * Holds every argument of a webcam or stream render call so the render can be replayed later as a
 * two-argument function that takes the composer as its first argument. invoke turns on bit 1 in
 * the saved changed flags and passes all stored fields through unchanged.
 */
package app.core;

import androidx.media3.common.MediaItem;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a render with every captured argument. Variant 0 calls PlayerScreenKt.StreamPlayerContent, and any
 * other value calls PrinterHelpers.WebcamStream.
 */
public final class ComposableAction2 implements Function2 {
    public final int variant;
    public final PrinterWebcam media;
    public final Modifier modifier;
    public final float size;
    public final AR content;
    public final boolean enabled;
    public final Double value;
    public final boolean selected;
    public final Credentials shape;
    /**
     * This is the changed bitmask of the captured call. invoke ORs in 1 before normalising it, so
     * a saved value of 6 is passed to updateChangedFlags as 7.
     */
    public final int changed;

    public ComposableAction2(PrinterWebcam media, Modifier modifier, float size, AR content, boolean enabled,
            Double value, boolean selected, Credentials shape, int changed, int variant) {
        this.variant = variant;
        this.media = media;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.enabled = enabled;
        this.value = value;
        this.selected = selected;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                UiComposer composer = UiComposer.of(p1);
                // Both branches build their flags the same way and pass the same argument list.
                // Only the render they call differs, so the field order has to match both render
                // signatures.
                int flags = NodeViews.updateChangedFlags(this.changed | 1);
                boolean checked = this.selected;
                Credentials shape = this.shape;
                PlayerScreenKt.StreamPlayerContent(this.media, this.modifier, this.size, this.content, this.enabled, this.value,
                        checked, shape, composer, flags);
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = UiComposer.of(p1);
                int flags = NodeViews.updateChangedFlags(this.changed | 1);
                boolean checked = this.selected;
                Credentials shape = this.shape;
                PrinterHelpers.WebcamStream(this.media, this.modifier, this.size, this.content, this.enabled, this.value,
                        checked, shape, composer, flags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
