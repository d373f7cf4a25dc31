/*
 * Two-argument Compose content lambda whose output depends on a mode fixed at construction. Mode 1
 * draws a subtitle from a String payload, and the default branch draws empty alerts from a
 * Modifier payload; both use the stored float as their size.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ConfigAction implements ComposeContentAction {
    public final int mode;
    public final float size;
    public final Object payload;

    public ConfigAction(float dpSize, Modifier content, int mode) {
        // This constructor ignores its mode argument and always stores 2. That sends invoke to the
        // default branch, which casts the payload to the Modifier stored here.
        this.mode = 2;
        this.size = dpSize;
        this.payload = content;
    }

    public ConfigAction(String name, float imageSize, int unused, int mode) {
        this.mode = mode;
        this.payload = name;
        this.size = imageSize;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The first argument becomes the UiComposer; the second argument is never read.
        UiComposer composer = UiComposer.of(arg0);
        switch (this.mode) {
            case 1: {
                int mixBits = CommonUtilsKt.mixBits(7);
                ControlCardUi.DrawSubtitle((String) this.payload, this.size, composer, mixBits);
                return Unit.INSTANCE;
            }
            case 0:
                // This case is in ConfigAction.2.java until the name it uses is joined.
                throw new UnsupportedOperationException("ConfigAction " + this.mode);
            default: {
                int mixBits = CommonUtilsKt.mixBits(49);
                DeckWidgets.emptyAlerts(this.size, (Modifier) this.payload, composer, mixBits);
                return Unit.INSTANCE;
            }
        }
    }
}
