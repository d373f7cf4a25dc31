// Sort keys (compareBy selectors) of the dashboard card layout: by row, by column, by list index, by column count; each kind is one key.
// Kind 6 is the macro card's lazy-list item key (a macro's name); kind 7 the console output card's (a line's index).
// Kind 21 is no key: it is the semantics block of the dashboard card's resize handle (ControlCardUi.ResizeCardHandle).
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.collections.IndexedValue;

/**
 * One selector per kind, as CardLayoutKt chains them with MiscUtils.combineEffects (compareBy):
 * cards (in an IndexedValue or a Pair2 of index and card) by their row, column or list index,
 * candidate cells by row or column, stored layouts by column count.
 */
public final class VelocityRequest implements Callback {
    public final int kind;

    public VelocityRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 6:
                // The macro card's list (ListItemsBuilder): a macro is keyed by its name.
                return (String) value;
            case 11:
                return ((Card) ((IndexedValue) value).getValue()).position.y;
            case 12:
                return ((GridPosition) value).y;
            case 13:
                return ((GridPosition) value).x;
            case 14:
                return ((Card) ((IndexedValue) value).getValue()).position.x;
            case 7:
                // The console's output card (LazyListBuilder kind 0): a line is keyed by its index in the console, since
                // the same text (an "ok") comes back many times and a lazy list's keys must differ.
            case 15:
            case 20:
                return ((IndexedValue) value).getIndex();
            case 16:
                return ((CardProfile) value).size;
            case 17:
                return ((Card) ((Pair2) value).second).position.y;
            case 18:
                return ((Card) ((Pair2) value).second).position.x;
            case 19:
                return ((Pair2) value).first;
            case 21:
                // The edit mode's resize handle (ControlCardUi.ResizeCardHandle, remembered once: it captures nothing)
                // names the handle with the label its icon carries.
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) value, "调整卡片尺寸");
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("No sort key of kind " + kind);
        }
    }
}
