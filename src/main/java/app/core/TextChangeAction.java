// The spool form's text-field change callbacks (one merged lambda class): kinds 16-19 are the basic panel's
// name, material, article and external-id fields (ComposeBlock kind 2), 20-24 the physical panel's fields (PanelLambda),
// 25-26 the print panel's temperatures (TwoStateSection), 27-28 the colour panel's hex fields and 29 its multi-colour
// direction (SpoolmanFormSection 0), 30 the comments (OneStateSection).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Takes the edited text (kind 29: the picked direction) as the new value of the field's state.
 */
public final class TextChangeAction implements Callback {
    public final int kind;
    public final MutableState state;

    public TextChangeAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 30:
                // The argument must be a String, or the cast throws ClassCastException, and it
                // replaces the state as is.
                String it = (String) obj;
                q00.t(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            case 29:
                // The picked direction replaces the state.
                this.state.setValue((FilamentMaterial) obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("TextChangeAction kind " + this.kind + " has no caller");
        }
    }
}
