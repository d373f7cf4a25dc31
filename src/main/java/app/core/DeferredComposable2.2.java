// The rest of class DeferredComposable2: kind 0, the restart block of ComposeHelpers.nozzleSelector, which is not in the
// build yet. It moves back into DeferredComposable2.java once it is.
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeferredComposable2 implements ComposeContentAction {
    public final ToolchangerSnapshot painter;
    public final PrinterSnapshot modifierSource;
    public final boolean enabled;
    public final float weight;
    public final float arrangement;
    public final Object content;
    public final int flags;
    public final Modifier modifierChain;
    public final ConnectionSettings state;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // Bit 1 is forced on in the saved flags before they are mixed. The overview branch
                // does the same.
                int updatedFlags = CommonUtilsKt.mixBits(this.flags | 1);
                ComposeHelpers.nozzleSelector(this.modifierSource, this.painter, this.state, this.enabled, this.weight, this.arrangement, this.modifierChain, (BodyContent) this.content, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
