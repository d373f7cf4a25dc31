// The colour wheel's pick in the light colour dialog (DeckPanelLambda2 kind 1): the picked colour becomes the dialog's colour, the
// light switch (extraState) shows the light on, and callback (the dialog's onColorChanged) gets the colour.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ColorToggleAction implements Callback {
    public final BR callback;
    public final MutableState colorState;
    public final MutableState extraState;

    public ColorToggleAction(BR callback, MutableState colorState, MutableState extraState) {
        this.callback = callback;
        this.colorState = colorState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object value) {
        LightingColor color = (LightingColor) value;
        this.colorState.setValue(color);
        this.extraState.setValue(Boolean.TRUE);
        this.callback.a(color);
        return Unit.INSTANCE;
    }
}
