// The spool form's two-field panels (SpoolmanFormPanel): kind 1 is the print-parameter panel's extruder and bed temperatures.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Two numeric text fields over two text states; each edit replaces its own state.
 */
public final class TwoStateSection implements BodyContent {
    /**
     * Only kind 1 has a body; the two states are read for display and handed to their
     * TextChangeAction callbacks.
     */
    public final int kind;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public TwoStateSection(MutableState primaryState, MutableState secondaryState, int kind) {
        this.kind = kind;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    /**
     * obj2 is the runtime's composer and obj3 the changed flags, as a Number.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 1: {
                UiComposer composer = UiComposer.of(obj2);
                int changedFlags = ((Number) obj3).intValue();
                // Skips only when bit 16 is set, the low bit is clear and the composer is
                // skipping; flags 16 can skip, while 17, as a forced replay passes, draws both
                // fields.
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object empty = ComposeDefaults.EMPTY;
                    // Each callback is remembered inside its own replace group and rebuilt when
                    // composer.changed reports a different state object or the slot still holds
                    // ComposeDefaults.EMPTY, so a new state never keeps a callback bound to the
                    // old one.
                    composer.startReplaceGroup(1690556071);
                    boolean primaryChanged = composer.changed(this.primaryState);
                    Object onPrimaryChange = composer.rememberedValue();
                    if (primaryChanged || onPrimaryChange == empty) {
                        onPrimaryChange = new TextChangeAction(this.primaryState, 25);
                        composer.updateRememberedValue(onPrimaryChange);
                    }
                    composer.endReplaceGroup(false);
                    // The field shows the state's current value, which must be a String; the cast
                    // fails if the state holds anything else.
                    ComposeWidgets.TitledField("喷嘴温度 (°C)", (String) this.primaryState.getValue(), (Callback) onPrimaryChange, false, true, false, false, composer, 24582, 104);
                    composer.startReplaceGroup(1690558952);
                    boolean secondaryChanged = composer.changed(this.secondaryState);
                    Object onSecondaryChange = composer.rememberedValue();
                    if (secondaryChanged || onSecondaryChange == empty) {
                        onSecondaryChange = new TextChangeAction(this.secondaryState, 26);
                        composer.updateRememberedValue(onSecondaryChange);
                    }
                    composer.endReplaceGroup(false);
                    ComposeWidgets.TitledField("热床温度 (°C)", (String) this.secondaryState.getValue(), (Callback) onSecondaryChange, false, true, false, false, composer, 24582, 104);
                }
                return Unit.INSTANCE;
            }
            default:
                // Any other kind throws when the panel first composes this body.
                throw new IllegalArgumentException("TwoStateSection kind " + this.kind + " has no caller");
        }
    }
}
