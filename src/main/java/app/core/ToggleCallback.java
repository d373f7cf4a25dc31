// A motion tile's semantics (MotionControls.LevelItem, kind 0): its description, and while it is off the reason why.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

/**
 * Semantics block handed to the tile as a Callback; invoke receives the SemanticsPropertyReceiver
 * as its Object argument.
 */
public final class ToggleCallback implements Callback {
    public final int kind;
    public final String reason;
    public final String description;
    public final boolean enabled;

    public ToggleCallback(int kind, String reason, String description, boolean enabled) {
        this.kind = kind;
        this.reason = reason;
        this.description = description;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
                SemanticsPropertiesKt.setContentDescription(receiver, this.description);
                // A state description is added only while the tile is disabled and a reason was
                // given; an enabled tile, or a disabled one with a null reason, carries just the
                // content description.
                if (!this.enabled && this.reason != null) {
                    SemanticsPropertiesKt.setStateDescription(receiver, this.reason);
                }
                return Unit.INSTANCE;
            }
            default:
                // Only kind 0 has a body, so any other kind fails on the first semantics pass.
                throw new UnsupportedOperationException("ToggleCallback kind " + this.kind);
        }
    }
}
