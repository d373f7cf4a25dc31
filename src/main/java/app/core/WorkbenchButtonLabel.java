// Button label bodies of the file workbench: kind 0 is FileLoadError's retry label, kind 1 the print label of a file card.
package app.core;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontWeight;

@SuppressWarnings("rawtypes")
public final class WorkbenchButtonLabel implements BodyContent, Function3 {
    public final float scale;
    public final int kind;

    public WorkbenchButtonLabel(float scale, int kind) {
        this.scale = scale;
        this.kind = kind;
    }

    /** Button content (RowScope, composer, changed): one line of text at the card's scale, in the button's content colour. */
    @Override
    public final Object invoke(Object scope, Object obj2, Object obj3) {
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label;
            switch (this.kind) {
                case 0:
                    label = "\u91cd\u8bd5";
                    break;
                default:
                    label = "\u6253\u5370";
                    break;
            }
            long labelSize = TextUnitKt.getSp(0.016F * this.scale);
            ZX0.b(label, null, 0L, labelSize, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131030);
        }
        return Unit.INSTANCE;
    }
}
