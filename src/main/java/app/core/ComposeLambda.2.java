// The rest of class ComposeLambda: the default kind, whose names are not joined yet. It moves back
// into ComposeLambda.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public abstract class ComposeLambda {
    public final Object invoke(Object scopeObj, Object valueObj, Object composerObj, Object changedObj) {
        Modifier modifierInstance = Modifier.Companion;
        Object emptySlot = ComposerConstants.EMPTY;
        Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            // For any other kind, config is the item list, items the selected id (it may be null)
            // and state the callback that each click action captures.
            default: {
                ListItemScope itemScope2 = (ListItemScope) scopeObj;
                int index = ((Number) valueObj).intValue();
                UiComposer composer2 = UiComposer.of(composerObj);
                int intValue = ((Number) changedObj).intValue();
                if ((intValue & 0x6) == 0) {
                    intValue |= ((composer2.changed(itemScope2) ? 4 : 2));
                }
                if ((intValue & 0x30) == 0) {
                    intValue |= (composer2.changedInt(index) ? 32 : 16);
                }
                if (!composer2.shouldExecute(intValue & 0x1, (intValue & 0x93) != 146)) {
                    composer2.skipToGroupEnd();
                } else {
                    SelectableItem selectableItem = (SelectableItem) ((List) this.config).get(index);
                    composer2.startReplaceableGroup(725188188);
                    int id = selectableItem.getId();
                    Integer selectedId = (Integer) this.items;
                    // A null selected id leaves every item unselected.
                    boolean selected = selectedId != null && id == selectedId.intValue();
                    composer2.startReplaceableGroup(-253695359);
                    Callback lambda = (Callback) this.state;
                    boolean invalid = composer2.changed(lambda) | composer2.changedInstance(selectableItem);
                    Object remembered = composer2.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new EntryAction(8, lambda, selectableItem);
                        composer2.updateRememberedValue(remembered);
                    }
                    ClearCallback onClick = (ClearCallback) remembered;
                    composer2.endReplaceableGroup(false);
                    ComposeWidgets.ItemInfo(selectableItem, selected, false, onClick, composer2, 0, 4);
                    composer2.endReplaceableGroup(false);
                }
                return unit;
            }
        }
    }
}
