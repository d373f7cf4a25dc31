package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * One body class shared by eight composable slots. The kind picks the body, and the meaning and
 * type of first, second and third depend on the kind, so the constructor used must match the cast
 * done in that branch.
 */
public final class ComposeSlot implements BodyContent {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The Callback argument is not stored. The two providers are stored crosswise: the last
     * argument goes to second and the third argument goes to third, which is the order case 1
     * reads them in.
     */
    public ComposeSlot(AccountWorkbenchPresentation accountWorkbenchPresentation, Callback callback, ValueProvider valueProvider, ValueProvider valueProvider2) {
        this.kind = 1;
        this.first = accountWorkbenchPresentation;
        this.third = valueProvider;
        this.second = valueProvider2;
    }

    /**
     * General form: objects are stored in argument order and the kind is taken as given.
     */
    public ComposeSlot(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The selected index is stored in third and the select callback in second, matching what case
     * 7 casts them to.
     */
    public ComposeSlot(SelectableItem selectableItem, Integer selectedIndex, Callback onSelect) {
        this.kind = 7;
        this.first = selectableItem;
        this.third = selectedIndex;
        this.second = onSelect;
    }

    /**
     * Every branch takes (receiver scope, composer, change flags) and returns Unit. The kind
     * switch runs on each invocation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 6:
                ColumnScope columnScope2 = (ColumnScope) obj;
                UiComposer composer6 = UiComposer.of(obj2);
                int intValue6 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(columnScope2, "$this$SpoolmanPanelSection");
                if ((intValue6 & 17) != 16 || !composer6.isSkipping()) {
                    DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                    MutableState mutableState = (MutableState) this.third;
                    FilamentSnapshot filamentSnapshot = (FilamentSnapshot) mutableState.getValue();
                    String str3 = filamentSnapshot != null ? filamentSnapshot.displayName : null;
                    FilamentSnapshot filamentSnapshot2 = (FilamentSnapshot) mutableState.getValue();
                    String str2;
                    if (filamentSnapshot2 != null) {
                        String str4 = "耗材 #" + filamentSnapshot2.id;
                        SpoolmanVendorRecord vendor = filamentSnapshot2.vendor;
                        // Null vendor names and null materials are dropped before joining. For
                        // example, id 12 with no vendor and material "PLA" gives the label with
                        // "#12", then " · PLA".
                        str2 = Lists.joinToString$default(Lists.listOfNotNull(new String[]{str4, vendor != null ? vendor.name : null, filamentSnapshot2.material}), " · ", null, null, null, 62);
                    } else {
                        str2 = null;
                    }
                    // The filament field is editable only while the spool is not locked.
                    boolean z2 = !((FilamentUiState) this.first).busy;
                    composer6.startReplaceableGroup(1481986430);
                    MutableState pickerState = (MutableState) this.second;
                    boolean changed5 = composer6.changed(pickerState);
                    Object rememberedValue5 = composer6.rememberedValue();
                    if (changed5 || rememberedValue5 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue5 = new StateUpdater2(pickerState, 16);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    ValueProvider valueProvider2 = (ValueProvider) rememberedValue5;
                    composer6.endGroup(false);
                    ComposeWidgets.showSelectField("耗材", str3, str2, true, z2, valueProvider2, null, AgentChecks.testTag(Modifier.Companion, "spoolman-filament-relation"), composer6, 12585990, 64);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                UiComposer composer7 = UiComposer.of(obj2);
                int intValue7 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((intValue7 & 17) != 16 || !composer7.isSkipping()) {
                    SelectableItem selectableItem = (SelectableItem) this.first;
                    int index = selectableItem.getId();
                    Integer num = (Integer) this.third;
                    // An item counts as selected only when a selected index exists and equals this
                    // item's index. A null index selects nothing.
                    boolean z3 = num != null && index == num.intValue();
                    composer7.startReplaceableGroup(2003658302);
                    Callback onSelect = (Callback) this.second;
                    // The select action is rebuilt when either the callback or the item instance
                    // changes, since both are captured in it.
                    boolean changed6 = composer7.changed(onSelect) | composer7.changedInstance(selectableItem);
                    Object rememberedValue6 = composer7.rememberedValue();
                    if (changed6 || rememberedValue6 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue6 = new EntryAction(3, onSelect, selectableItem);
                        composer7.updateRememberedValue(rememberedValue6);
                    }
                    ValueProvider valueProvider3 = (ValueProvider) rememberedValue6;
                    composer7.endGroup(false);
                    ComposeWidgets.ItemInfo(selectableItem, z3, true, valueProvider3, composer7, 384, 0);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                // The other kinds are in ComposeSlot.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ComposeSlot kind " + this.kind);
        }
    }
}
