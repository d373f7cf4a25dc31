// The Spoolman forms' one-field panels: kind 2 is the spool form's comment (SpoolmanFormPanel), kind 4 the vendor form's (PanelLambda).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * One multi-line text field over a text state; each edit replaces the state.
 */
public final class OneStateSection implements BodyContent {
    /**
     * Only 2 and 4 are accepted, and both draw the identical field. Any other value makes invoke
     * throw.
     */
    public final int kind;
    public final MutableState state;

    public OneStateSection(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 2 and 4 share one body, so the spool and vendor panels stay identical unless a
        // kind gets its own branch.
        switch (this.kind) {
            case 2: case 4: {
                UiComposer composer = UiComposer.of(obj2);
                int changedFlags = ((Number) obj3).intValue();
                // The field is skipped only when bit 4 is set and bit 0 is clear, and the composer
                // allows skipping. For example, flags 16 give 16 & 17 = 16 and may skip, while
                // flags 17 stay 17 and always draw.
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This replace group brackets the remembered change callback. It must be
                    // closed by the matching endReplaceGroup before the field is emitted.
                    composer.startReplaceGroup(1690561334);
                    boolean stateChanged = composer.changed(this.state);
                    Object onChange = composer.rememberedValue();
                    // The callback is rebuilt only when a different state object arrives or
                    // nothing is remembered yet. Otherwise the same TextChangeAction is reused
                    // across recompositions.
                    if (stateChanged || onChange == ComposeDefaults.EMPTY) {
                        onChange = new TextChangeAction(this.state, 30);
                        composer.updateRememberedValue(onChange);
                    }
                    composer.endReplaceGroup(false);
                    ComposeWidgets.TitledField("备注", (String) this.state.getValue(), (Callback) onChange, false, false, false, false, composer, 1572870, 56);
                }
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 2 or 4 fails fast with IllegalArgumentException instead of
                // drawing nothing.
                throw new IllegalArgumentException("OneStateSection kind " + this.kind + " has no caller");
        }
    }
}
