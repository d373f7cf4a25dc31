// Card body of WorkbenchComposablesKt.FileEntryCard (kind 1): the file's thumbnail, its name and size/date line, and its print button or selection box.
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Holds everything one file card needs. It is run as the card's content lambda with a scope, a
 * composer and the changed flags.
 */
@SuppressWarnings("rawtypes")
public final class FileEntryCardBody implements BodyContent, Function3 {
    public final RoundedCornerShape smallShape;
    public final long containerColor;
    public final ThemeColors colors;
    public final FileEntry entry;
    public final AR onClick;
    public final boolean selected;
    public final float scale;
    public final RoundedCornerShape mediumShape;
    public final MutableState menuExpanded;
    public final AR onPrint;
    public final boolean selectionMode;
    public final boolean printEnabled;
    public final AR onSelect;
    public final AR onLongClick;
    public final int kind;

    public FileEntryCardBody(RoundedCornerShape smallShape, long containerColor, ThemeColors colors, FileEntry entry, AR onClick, boolean selected,
            float scale, RoundedCornerShape mediumShape, MutableState menuExpanded, AR onPrint, boolean selectionMode,
            boolean printEnabled, AR onSelect, AR onLongClick, int kind) {
        this.smallShape = smallShape;
        this.containerColor = containerColor;
        this.colors = colors;
        this.entry = entry;
        this.onClick = onClick;
        this.selected = selected;
        this.scale = scale;
        this.mediumShape = mediumShape;
        this.menuExpanded = menuExpanded;
        this.onPrint = onPrint;
        this.selectionMode = selectionMode;
        this.printEnabled = printEnabled;
        this.onSelect = onSelect;
        this.onLongClick = onLongClick;
        this.kind = kind;
    }

    /** Card content (scope, composer, changed). */
    @Override
    public final Object invoke(Object scope, Object obj2, Object obj3) {
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        // When the changed flags report nothing new and the composer may skip, the whole body is
        // skipped and the row from the previous composition stays.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        FileEntry file = this.entry;
        float gap = 0.012F * this.scale;
        Modifier modifierBase = Modifier.Companion;
        // One row: thumbnail, the two text lines taking the free width, then the trailing control.
        Modifier rowBase = SizeModifiers.padding(androidx.compose.foundation.layout.b.e(modifierBase, 1.0F), gap);
        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(gap), W61.t, composer, 48);
        int rowKey = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
        Modifier rowModifier = DecoderLike.materialize(composer, rowBase);
        NodeFactory factory = NodeSetters.constructor;
        // Opens the row's layout node. It is created on first composition and reused afterwards.
        // The setters below must run before any child is emitted, and the node is closed by the
        // end(true) at the bottom.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(rowPolicy, composer, NodeSetters.setMeasurePolicy);
        Updater.set(rowLocals, composer, NodeSetters.setLocals);
        Updater.setKeyHash(composer, rowKey, NodeSetters.setCompositeKeyHash);
        Updater.reconcile(composer, NodeSetters.applyKeyHash);
        Updater.set(rowModifier, composer, NodeSetters.setModifier);
        // The thumbnail is loaded under the entry's cache key, so a changed file gets a new one.
        String thumbnailUrl = file.thumbnailUrl == null ? "" : file.thumbnailUrl;
        // The thumbnail is a square of 0.08 × scale, clipped to the small shape. A null URL
        // arrives as "".
        Modifier thumbnailModifier = ClipModifiers.clip(androidx.compose.foundation.layout.b.n(modifierBase, 0.08F * this.scale),
                this.smallShape);
        WorkbenchComposablesKt.ModelPreview(thumbnailUrl, this.containerColor, thumbnailModifier,
                WorkbenchComposablesKt.cacheKey(file), composer, 0);
        // Weight 1 with fill true lets the text column take whatever width the thumbnail and the
        // trailing control leave.
        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
        ColumnMeasurePolicy textPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(0.004F * this.scale), W61.v,
                composer, 0);
        int textKey = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap textLocals = composer.currentCompositionLocalMap();
        Modifier textModifier = DecoderLike.materialize(composer, weight);
        // Opens the text column as a child node of the row. Its two text lines are closed by the
        // end(true) after them.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(textPolicy, composer, NodeSetters.setMeasurePolicy);
        Updater.set(textLocals, composer, NodeSetters.setLocals);
        Updater.setKeyHash(composer, textKey, NodeSetters.setCompositeKeyHash);
        Updater.reconcile(composer, NodeSetters.applyKeyHash);
        Updater.set(textModifier, composer, NodeSetters.setModifier);
        long nameSize = TextUnitKt.getSp(0.02F * this.scale);
        ZX0.b(file.name, null, this.colors.onSurface, nameSize, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0,
                3120, 120786);
        long metaSize = TextUnitKt.getSp(0.015F * this.scale);
        ZX0.b(WorkbenchComposablesKt.formatSizeAndDate(file.size, file.modified), null, this.colors.onSurfaceVariant, metaSize,
                null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120818);
        // Closes the text column before the trailing control, so the checkbox or button becomes
        // the row's third child rather than part of the column.
        composer.end(true);
        // The two branches use different replace-group keys, so switching selection mode drops one
        // control's state and builds the other's.
        if (this.selectionMode) {
            // In selection mode the card shows whether it is selected; ticking the box toggles it.
            composer.startReplaceGroup(-1406511072);
            AR select = this.onSelect;
            boolean selectChanged = composer.changed(select);
            Object selectState = composer.rememberedValue();
            // The toggle lambda is rebuilt only when onSelect changes or nothing is remembered
            // yet. It ignores the new checked value and just calls onSelect, so the box shows the
            // selected value passed in on the next composition.
            if (selectChanged || selectState == Composer.Companion.getEmpty()) {
                selectState = (Function1<Boolean, Unit>) checked -> {
                    select.invoke();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(selectState);
            }
            Function1 onCheckedChange = (Function1) selectState;
            CheckboxKt.Checkbox(this.selected, onCheckedChange, null, false, null, null, composer, 0, 60);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1406494610);
            // The print button runs onPrint, is enabled only when printEnabled holds, and uses the
            // medium shape. Its label is a WorkbenchButtonLabel at the same scale.
            bl0.e(this.onPrint, null, this.printEnabled, this.mediumShape, null, null, null, null,
                    Mo.as(-1406490251, new WorkbenchButtonLabel(this.scale, 1), composer), composer, 805306368, 498);
            composer.end(false);
        }
        // Closes the row node opened at the start, which balances the earlier startReusableNode.
        composer.end(true);
        return Unit.INSTANCE;
    }
}
