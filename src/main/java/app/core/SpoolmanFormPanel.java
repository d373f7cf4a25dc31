/*
 * Compose body for a spool edit form in a column scope: it shows five titled panels, each given a
 * remembered content lambda that captures the subset of form states it edits, followed by a
 * read-only view of the spool's extra fields. Every editable value lives in a MutableState passed
 * in by the caller, so this class only routes states to sections and holds no state of its own.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Map;

public final class SpoolmanFormPanel implements BodyContent {
    /**
     * The spool being edited, or null, in which case the extra-fields view gets an empty map.
     */
    public final FilamentSnapshot spool;
    public final MutableState nameField;
    /**
     * Passed to the first panel alongside the name, material, vendor, location, lot and article
     * states.
     */
    public final FilamentUiState selectedItem;
    public final MutableState materialField;
    public final MutableState vendorField;
    public final MutableState locationField;
    public final MutableState lotField;
    public final MutableState articleField;
    public final MutableState diameterField;
    public final MutableState densityField;
    public final MutableState weightField;
    public final MutableState spoolWeightField;
    public final MutableState priceField;
    public final MutableState extruderTempField;
    public final MutableState bedTempField;
    public final MutableState colorField;
    public final MutableState multiColorField;
    public final MutableState colorDirectionField;
    public final MutableState commentField;

    /**
     * All nineteen arguments are stored as given; none is read until invoke runs.
     */
    public SpoolmanFormPanel(FilamentSnapshot spool, MutableState nameField, FilamentUiState selectedItem, MutableState materialField,
            MutableState vendorField, MutableState locationField, MutableState lotField, MutableState articleField,
            MutableState diameterField, MutableState densityField, MutableState weightField, MutableState spoolWeightField,
            MutableState priceField, MutableState extruderTempField, MutableState bedTempField, MutableState colorField,
            MutableState multiColorField, MutableState colorDirectionField, MutableState commentField) {
        this.spool = spool;
        this.nameField = nameField;
        this.selectedItem = selectedItem;
        this.materialField = materialField;
        this.vendorField = vendorField;
        this.locationField = locationField;
        this.lotField = lotField;
        this.articleField = articleField;
        this.diameterField = diameterField;
        this.densityField = densityField;
        this.weightField = weightField;
        this.spoolWeightField = spoolWeightField;
        this.priceField = priceField;
        this.extruderTempField = extruderTempField;
        this.bedTempField = bedTempField;
        this.colorField = colorField;
        this.multiColorField = multiColorField;
        this.colorDirectionField = colorDirectionField;
        this.commentField = commentField;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkParameter(columnScope, "$this$SpoolmanFormPanel");
        // Skipping happens only when the flag bits masked with 17 equal 16 and the composer can
        // skip; otherwise all panels are emitted again.
        if ((iIntValue & 17) != 16 || !composer.skipping()) {
            // Panels appear in a fixed order: the name group, the five values from diameter to
            // price, the extruder and bed temperatures, the three color states, then the comment;
            // each content lambda is remembered under its own constant key.
            ComposeWidgets.showPanel("\u57fa\u672c\u4fe1\u606f", CommonUtilsKt.rememberRetainedHandle(-1127499529, new ComposeBlock(this.nameField, this.selectedItem, this.materialField, this.vendorField, this.locationField, this.lotField, this.articleField, 2), composer), composer, 54);
            ComposeWidgets.showPanel("\u7269\u7406\u53c2\u6570", CommonUtilsKt.rememberRetainedHandle(-2084849810, new PanelLambda(this.diameterField, this.densityField, this.weightField, this.spoolWeightField, this.priceField, 5), composer), composer, 54);
            ComposeWidgets.showPanel("\u6253\u5370\u53c2\u6570", CommonUtilsKt.rememberRetainedHandle(-1436622353, new TwoStateSection(this.extruderTempField, this.bedTempField, 1), composer), composer, 54);
            ComposeWidgets.showPanel("\u989c\u8272", CommonUtilsKt.rememberRetainedHandle(-788394896, new SpoolmanFormSection(this.colorField, this.multiColorField, this.colorDirectionField, 0), composer), composer, 54);
            ComposeWidgets.showPanel("\u5907\u6ce8", CommonUtilsKt.rememberRetainedHandle(-140167439, new OneStateSection(this.commentField, 2), composer), composer, 54);
            FilamentSnapshot filamentSnapshot = this.spool;
            // Both a null spool and a null extraFields map fall back to EmptyMapHolder.EMPTY.
            Map map = filamentSnapshot != null ? filamentSnapshot.extraFields : null;
            ComposeWidgets.readOnlyExtraFields(map == null ? EmptyMapHolder.EMPTY : map, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
