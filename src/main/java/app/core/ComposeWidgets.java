// Facade of the Spoolman form widgets: the shared number format that their lambdas touch, and number display.
package app.core;

import java.text.DecimalFormat;

public final class ComposeWidgets {
    /** The Spoolman form's number format (FieldParsers.decimalFormat); callers read it under all three names. */
    public static final DecimalFormat decimalFormat = FieldParsers.decimalFormat;
    public static final DecimalFormat DECIMAL_FORMAT = decimalFormat;
    public static final DecimalFormat numberFormat = decimalFormat;

    private ComposeWidgets() {
    }

    /** A stored number as the form shows it: up to three decimals, no grouping. */
    public static final String formatNumber(double value) {
        return decimalFormat.format(value);
    }

    /** The name of a Spoolman record kind, as the workbench tabs for the same three lists name them. */
    public static final String getTypeLabel(RelationResource type) {
        switch (type) {
            case SPOOL:
                return "\u6599\u76d8";
            case FILAMENT:
                return "\u8017\u6750";
            case VENDOR:
                return "\u5382\u5546";
            default:
                throw new IllegalArgumentException(String.valueOf(type));
        }
    }

    /** HorizontalDivider(modifier, thickness, color) (material3); changed and defaults are its own masks. */
    public static void divider(androidx.compose.ui.Modifier modifier, float thickness, long color, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Dividers.horizontal(modifier, thickness, color, composer, changed, defaults);
    }

    /**
     * A side panel's header: title, subtitle, close and an extra action (SpoolDetailParts.PanelHeader); defaults is its
     * own mask (bit 4 modifier, bit 5 the extra action).
     */
    public static void showActionDialog(String title, String subtitle, boolean busy, ValueProvider onClose, androidx.compose.ui.Modifier modifier,
            ValueProvider onAction, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SpoolDetailParts.PanelHeader(title, subtitle, busy, onClose, (defaults & 16) != 0 ? null : modifier, (defaults & 32) != 0 ? null : onAction, composer, 0);
    }

    /** The Spoolman create/edit panel's error line (SpoolmanEditorParts.ErrorLine); defaults is its own mask (bit 1 modifier). */
    public static void renderWeightRow(String message, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SpoolmanEditorParts.ErrorLine(message, (defaults & 2) != 0 ? null : modifier, composer, 0);
    }

    /** A Spoolman record's detail with its set/clear active spool and delete buttons (SpoolDetailParts.SpoolDetailPanel); changed is its own mask. */
    public static void deductSpoolUsage(FilamentUiState uiState, PrinterSession session, SelectableItem item, Integer activeSpoolId, ValueProvider onClose,
            ValueProvider onEdit, ValueProvider onChanged, ValueProvider onDelete, androidx.compose.runtime.Composer composer, int changed) {
        SpoolDetailParts.SpoolDetailPanel(uiState, session, item, activeSpoolId, onClose, onEdit, onChanged, onDelete, composer, 0);
    }

    /** A spool's fields in its detail section (SpoolDetailParts.SpoolFields), selected when it is the printer's active spool; changed is its own mask. */
    public static void showSpoolDetails(SpoolmanSpoolRecord spool, boolean selected, androidx.compose.runtime.Composer composer, int changed) {
        SpoolDetailParts.SpoolFields(spool, selected, composer, 0);
    }

    /** The name of a Spoolman search field (SpoolmanSearchParts.fieldLabel). */
    public static final String getFieldLabel(SortField field) {
        return SpoolmanSearchParts.fieldLabel(field);
    }

    /** A Spoolman list's search field (SpoolmanSearchParts.SearchBar): its query, the query's change and the searched field. */
    public static void showSpoolSearchBar(ThemeColors colors, androidx.compose.foundation.shape.RoundedCornerShape shape, String query, Callback onQueryChange,
            SortField field, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer) {
        SpoolmanSearchParts.SearchBar(colors, shape, query, onQueryChange, field, modifier, composer, 0);
    }

    /**
     * A Spoolman list's toolbar (SpoolmanSearchParts.Toolbar): the searched field's menu, for spools the archived chip, the
     * order's menu, refresh and create.
     */
    public static void showSpoolToolbar(RelationResource resource, boolean refreshEnabled, ValueProvider onRefresh, boolean createEnabled, ValueProvider onCreate,
            SortField field, boolean includeArchived, androidx.compose.runtime.MutableState fieldMenu, ThemeColors colors, Callback onFieldChange,
            Callback onArchivedChange, String sort, androidx.compose.runtime.MutableState sortMenu, Callback onSortChange, androidx.compose.runtime.Composer composer) {
        SpoolmanSearchParts.Toolbar(resource, refreshEnabled, onRefresh, createEnabled, onCreate, field, includeArchived, fieldMenu, colors, onFieldChange,
                onArchivedChange, sort, sortMenu, onSortChange, composer, 0, 0);
    }

    /** The Spoolman list panel of one record kind (spools, filaments or vendors) on the filament workbench. */
    public static final void spoolmanPanel(FilamentUiState uiState, PrinterSession session, RelationResource resource,
            FilterState filter, WorkbenchDimens dims, androidx.compose.ui.Modifier modifier, UiComposer composer, int changed) {
        SpoolWorkbench.SpoolmanResourcePanel(uiState, session, resource, filter, dims, modifier, composer, 0);
    }

    /**
     * A record's row in an editable Spoolman list (ItemListContent): id, title, summary, whether it
     * takes clicks, its click, and a filament's colour and colours. defaults is its own mask (bit
     * 7 colourHex, bit 8 colourHexes). Both callers leave the sixth and seventh values to their
     * defaults (null), so the row does not read them.
     */
    public static void listRow(int id, String title, String subtitle, boolean enabled, ClearCallback onClick, Object sixth, Object seventh,
            String colorHex, java.util.List colorHexes, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SpoolmanRows.RecordRow(id, title, subtitle, enabled, onClick, (defaults & 128) != 0 ? null : colorHex,
                (defaults & 256) != 0 ? null : colorHexes, composer, 0);
    }

    /** A vendor offered for picking in a Spoolman list (ItemListContent kind 0); changed is its own mask. */
    public static void vendorRow(SpoolmanVendorRecord vendor, boolean enabled, ClearCallback onClick, androidx.compose.runtime.Composer composer, int changed) {
        SpoolmanRows.VendorPickRow(vendor, enabled, onClick, composer, 0);
    }

    /** A filament offered for picking in a Spoolman list (ItemListContent's filament kind); changed is its own mask. */
    public static void filamentRow(FilamentSnapshot filament, boolean enabled, ClearCallback onClick, androidx.compose.runtime.Composer composer, int changed) {
        SpoolmanRows.FilamentPickRow(filament, enabled, onClick, composer, 0);
    }

    /** A text field of the Spoolman form under its title (SpoolmanFormFields.TitledField); changed and defaults are its own masks. */
    public static void TitledField(String label, String value, kotlin.jvm.functions.Function1 onValueChange, boolean required, boolean numeric,
            boolean readOnly, boolean singleLine, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SpoolmanFormFields.TitledField(label, value, onValueChange, required, numeric, readOnly, singleLine, composer, changed, defaults);
    }

    /** A relation field of the Spoolman form with its pick and clear actions (SpoolmanFormFields.showSelectField); changed and defaults are its own masks. */
    public static void showSelectField(String label, String value, String subtitle, boolean required, boolean enabled,
            kotlin.jvm.functions.Function0 onPick, kotlin.jvm.functions.Function0 onClear, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SpoolmanFormFields.showSelectField(label, value, subtitle, required, enabled, onPick, onClear, modifier, composer, changed, defaults);
    }

    /** One choice among labelled options of the Spoolman form (SpoolmanFormFields.showSelectableOptions); changed is its own mask. */
    public static void showSelectableOptions(java.util.List options, Object selected, kotlin.jvm.functions.Function1 onSelect,
            androidx.compose.runtime.Composer composer, int changed) {
        SpoolmanFormFields.showSelectableOptions(options, selected, onSelect, composer, changed);
    }

    /** A titled panel of the Spoolman forms (SpoolmanFormFields.showPanel); changed is its own mask. */
    public static void showPanel(String title, ComposableContent content, androidx.compose.runtime.Composer composer, int changed) {
        SpoolmanFormFields.showPanel(title, content, composer, changed);
    }

    /** A record's extra fields, read-only (SpoolmanFormFields.readOnlyExtraFields); changed is its own mask. */
    public static void readOnlyExtraFields(java.util.Map fields, androidx.compose.runtime.Composer composer, int changed) {
        SpoolmanFormFields.readOnlyExtraFields(fields, composer, changed);
    }

    /** A filter is made for one of the three record kinds only; any other value throws. */
    public static final String checkMaterialType(RelationResource resource) {
        return getTypeLabel(resource);
    }
    /**
     * One record offered by the Spoolman relation picker (ComposeLambda's rows, ComposeSlot 7): the record, whether it is
     * the chosen one, whether it is the chosen record shown apart because the loaded page lacks it, and its click;
     * changed and defaults are its own masks (bit 3 the third value, false by default).
     */
    public static void ItemInfo(SelectableItem item, boolean selected, boolean pinned, ValueProvider onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SpoolPickerParts.PickerRow(item, selected, (defaults & 4) != 0 ? false : pinned, onClick, composer, 0);
    }
    /** The colours of the Spoolman relation picker's search field (SpoolPickerParts.fieldColors). */
    public static androidx.compose.material3.TextFieldColors createDetailTheme(androidx.compose.runtime.Composer composer) {
        return SpoolPickerParts.fieldColors(composer, 0);
    }

    /**
     * An option of the Spoolman relation picker that takes no record (ComposeContentLambda 14: 不关联厂商 with its
     * line): title, line, whether it is the chosen one, its click; defaults is its own mask (bits 4 and 5 the modifier
     * and the last value, which the only call leaves to their defaults).
     */
    public static void w(String title, String subtitle, boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            Object extra, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SpoolPickerParts.OptionRow(title, subtitle, selected, onClick, (defaults & 16) != 0 ? null : modifier, null, composer, 0);
    }
}
