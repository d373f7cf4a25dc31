/*
 * Builds the body of one lazy-list row, looking up the item by the row index. Id 0 treats the list
 * as vendor records and any other id treats it as filament snapshots. The enabled flag picks the
 * layout. When set, the row is a generic listRow with a computed summary line. When clear, a
 * dedicated vendor or filament row gets the whole record. In each path the click action is created
 * once and remembered, and is rebuilt only when the callback or the record instance changes. Every
 * startReplaceGroup is paired with an end(false), so the composer's group stack stays balanced on
 * every path.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import java.util.List;
import kotlin.Unit;

public final class ItemListContent implements SettingsContent {
    /**
     * 0 selects the vendor rendering; any other value selects the filament rendering.
     */
    public final int id;
    /**
     * Must hold SpoolmanVendorRecord items for id 0 and FilamentSnapshot items otherwise, because
     * rows cast by position.
     */
    public final List items;
    public final boolean enabled;
    public final Callback callback;
    /**
     * Passed unchanged to every row widget.
     */
    public final boolean hasSelection;

    public ItemListContent(List list, boolean z, Callback callback, boolean z2, int i) {
        this.id = i;
        this.items = list;
        this.enabled = z;
        this.callback = callback;
        this.hasSelection = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.id) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                UiComposer composer = UiComposer.of(obj3);
                int intValue2 = ((Number) obj4).intValue();
                // Bits 1–2 record whether the item scope changed (4) or stayed the same (2),
                // filled in only when the caller left them unset.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(itemScope) ? 4 : 2;
                }
                // Bits 4–5 record the same thing for the row index: 32 for changed, 16 for same.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changedInt(intValue) ? 32 : 16;
                }
                // For example, incoming 128 with scope and index both unchanged gives 128 | 2 | 16
                // = 146. Then 146 & 147 equals 146, so the condition is false and the row may be
                // skipped.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                    // The index comes from the lazy list, so it must be within the list's bounds.
                    SpoolmanVendorRecord spoolmanVendorRecord = (SpoolmanVendorRecord) this.items.get(intValue);
                    composer.startReplaceGroup(-640949384);
                    Object defaultSpec = DefaultLayoutSpec.DEFAULT;
                    boolean z = this.enabled;
                    Callback cb = this.callback;
                    if (z) {
                        composer.startReplaceGroup(1780439821);
                        int i = spoolmanVendorRecord.spoolId;
                        Number number = spoolmanVendorRecord.emptySpoolWeight;
                        // When the empty-spool weight is set, the label wraps its formatted value
                        // between a fixed prefix and a " g" suffix; otherwise a fixed fallback
                        // text is used.
                        String weightLabel = number != null ? Utils.concat("\u7a7a\u76d8 ", ComposeWidgets.formatNumber(number.doubleValue()), " g") : null;
                        if (weightLabel == null) {
                            weightLabel = "\u7a7a\u76d8\u91cd\u91cf\u672a\u8bbe\u7f6e";
                        }
                        composer.startReplaceGroup(1780447978);
                        // Both checks run because of the non-short-circuit OR, so the composer
                        // records each input even when the first one already reports a change.
                        boolean z2 = composer.changed(cb) | composer.changedInstance(spoolmanVendorRecord);
                        Object remembered = composer.rememberedValue();
                        // DefaultLayoutSpec.DEFAULT marks an empty slot, so the first composition
                        // always builds the click action.
                        if (z2 || remembered == defaultSpec) {
                            remembered = new VendorClickAction(cb, spoolmanVendorRecord, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        ClearCallback onClick = (ClearCallback) remembered;
                        composer.end(false);
                        // The spool id, vendor name and weight label make up the generic row.
                        ComposeWidgets.listRow(i, spoolmanVendorRecord.name, weightLabel, this.hasSelection, onClick, null, null, null, null, composer, 0, 480);
                        composer.end(false);
                    } else {
                        // The outer group here wraps the same remember block as the enabled
                        // branch, with different group keys, so the two layouts never share
                        // remembered slots.
                        composer.startReplaceGroup(1780450412);
                        composer.startReplaceGroup(1780451434);
                        boolean z3 = composer.changed(cb) | composer.changedInstance(spoolmanVendorRecord);
                        Object remembered2 = composer.rememberedValue();
                        if (z3 || remembered2 == defaultSpec) {
                            remembered2 = new VendorClickAction(cb, spoolmanVendorRecord, 1);
                            composer.updateRememberedValue(remembered2);
                        }
                        ClearCallback onClick2 = (ClearCallback) remembered2;
                        composer.end(false);
                        // The dedicated vendor row receives the whole record and formats it
                        // itself.
                        ComposeWidgets.vendorRow(spoolmanVendorRecord, this.hasSelection, onClick2, composer, 0);
                        composer.end(false);
                    }
                    // Closes the -640949384 group opened above, on both branches.
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                UiComposer composer2 = UiComposer.of(obj3);
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.changedInt(intValue3) ? 32 : 16;
                }
                if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 147) != 146)) {
                    // Filament items are read by position in the same way as vendor items.
                    FilamentSnapshot printerHolder = (FilamentSnapshot) this.items.get(intValue3);
                    composer2.startReplaceGroup(-640376721);
                    Object defaultSpec2 = DefaultLayoutSpec.DEFAULT;
                    boolean z4 = this.enabled;
                    Callback cb2 = this.callback;
                    if (z4) {
                        composer2.startReplaceGroup(-640367856);
                        int i2 = printerHolder.id;
                        SpoolmanVendorRecord vendor = printerHolder.vendor;
                        String str = vendor != null ? vendor.name : null;
                        Number number2 = printerHolder.diameter;
                        String strConcat = number2 != null ? ComposeWidgets.formatNumber(number2.doubleValue()).concat(" mm") : null;
                        // Missing parts are dropped before joining. For example, with no vendor
                        // the summary is just the material and the formatted diameter with " mm",
                        // with the separator between them.
                        String summary = ListUtils.joinToString(Lists.listOfNotNull(new String[]{str, printerHolder.material, strConcat}), " \u00b7 ", null, null, null, 62);
                        composer2.startReplaceGroup(1780470508);
                        // The click action is rebuilt when the callback or this snapshot instance
                        // changes.
                        boolean z5 = composer2.changed(cb2) | composer2.changedInstance(printerHolder);
                        Object remembered3 = composer2.rememberedValue();
                        if (z5 || remembered3 == defaultSpec2) {
                            remembered3 = new FilamentClickAction(cb2, printerHolder, 0);
                            composer2.updateRememberedValue(remembered3);
                        }
                        ClearCallback onClick3 = (ClearCallback) remembered3;
                        composer2.end(false);
                        String str2 = printerHolder.name;
                        boolean z6 = this.hasSelection;
                        Object obj5 = printerHolder.multiColorHexes;
                        // The single color hex and the multi-color list are passed as well, so the
                        // row can show color swatches.
                        ComposeWidgets.listRow(i2, str2, summary, z6, onClick3, null, null, printerHolder.colorHex, (List) obj5, composer2, 0, 96);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1780473008);
                        composer2.startReplaceGroup(1780474092);
                        boolean z7 = composer2.changed(cb2) | composer2.changedInstance(printerHolder);
                        Object remembered4 = composer2.rememberedValue();
                        if (z7 || remembered4 == defaultSpec2) {
                            remembered4 = new FilamentClickAction(cb2, printerHolder, 1);
                            composer2.updateRememberedValue(remembered4);
                        }
                        ClearCallback onClick4 = (ClearCallback) remembered4;
                        composer2.end(false);
                        // The dedicated filament row receives the whole snapshot.
                        ComposeWidgets.filamentRow(printerHolder, this.hasSelection, onClick4, composer2, 0);
                        composer2.end(false);
                    }
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
