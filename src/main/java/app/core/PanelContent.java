/*
 * Composable body shared by two Spoolman screens, selected by $action, which each constructor
 * fixes. The constructor taking ThemeColors sets 1. It renders a full-width row showing either a
 * spinner or an icon button, whose click handler captures the scope, repository, resource and all
 * form states. The constructor taking a SpoolmanSpoolRecord sets 0 and renders a form column of
 * three titled panels followed by read-only extra fields. Several fields are typed Object and hold
 * different types per action, so the casts in invoke hold only for the constructor that built the
 * instance.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.foundation.layout.SizeKt;

import java.text.DecimalFormat;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

public final class PanelContent implements BodyContent {
    public final int $action;
    public final Object $colors;
    public final Object $coroutineScope;
    public final MutableState $selectedPrinter;
    public final MutableState $selectedVendor;
    public final MutableState $isComboExpanded;
    public final MutableState $hasLoadError;
    public final MutableState $isEditing;
    public final MutableState $isActionRunning$delegate;
    public final MutableState $selectedMaterial;
    public final Object $loadMaterials;
    public final Object $selectedBizId;

    /**
     * The label of the Spoolman relation picker's load-more button (kind 1's button, through CacheKeys.ENTRY_KEY_13):
     * the label 加载更多.
     */
    public static final BodyContent ACTION_16 = new ButtonLabelContent(false, null, "\u52a0\u8f7d\u66f4\u591a", 1);

    /**
     * Action 1 wiring: $selectedPrinter must hold a Boolean loading flag. $selectedMaterial
     * receives a MutableLongState that invoke casts back before handing it to the click handler.
     */
    public PanelContent(
        final ThemeColors $colors,
        final CoroutineScope $coroutineScope,
        final MutableLongState $selectedMaterial,
        final MutableState $selectedPrinter,
        final MutableState $selectedVendor,
        final MutableState $isComboExpanded,
        final MutableState $hasLoadError,
        final MutableState $isEditing,
        final RelationResource $loadMaterials,
        final PrinterSession $selectedBizId,
        final MutableState $isActionRunning$delegate
    ) {
        this.$action = 1;
        this.$colors = $colors;
        this.$coroutineScope = $coroutineScope;
        this.$selectedMaterial = $selectedMaterial;
        this.$selectedPrinter = $selectedPrinter;
        this.$selectedVendor = $selectedVendor;
        this.$isComboExpanded = $isComboExpanded;
        this.$hasLoadError = $hasLoadError;
        this.$isEditing = $isEditing;
        this.$loadMaterials = $loadMaterials;
        this.$selectedBizId = $selectedBizId;
        this.$isActionRunning$delegate = $isActionRunning$delegate;
    }

    /**
     * Action 0 wiring: $colors may be null, in which case no extra fields are shown.
     * $coroutineScope carries the FilamentUiState, and $loadMaterials and $selectedBizId carry the
     * location and notes states.
     */
    public PanelContent(
        final SpoolmanSpoolRecord $colors,
        final FilamentUiState $coroutineScope,
        final MutableState $selectedPrinter,
        final MutableState $selectedVendor,
        final MutableState $isComboExpanded,
        final MutableState $hasLoadError,
        final MutableState $isEditing,
        final MutableState $isActionRunning$delegate,
        final MutableState $selectedMaterial,
        final MutableState $loadMaterials,
        final MutableState $selectedBizId
    ) {
        this.$action = 0;
        this.$colors = $colors;
        this.$coroutineScope = $coroutineScope;
        this.$selectedPrinter = $selectedPrinter;
        this.$selectedVendor = $selectedVendor;
        this.$isComboExpanded = $isComboExpanded;
        this.$hasLoadError = $hasLoadError;
        this.$isEditing = $isEditing;
        this.$isActionRunning$delegate = $isActionRunning$delegate;
        this.$selectedMaterial = $selectedMaterial;
        this.$loadMaterials = $loadMaterials;
        this.$selectedBizId = $selectedBizId;
    }

    @Override
    public final Object invoke(final Object $this$SpoolmanFormPanel, final Object kit, final Object targetBool) {
        Unit unit = Unit.INSTANCE;
        final Object $selectedBizId = this.$selectedBizId;
        final Object $loadMaterials = this.$loadMaterials;
        final MutableState $selectedMaterial = this.$selectedMaterial;
        final Object $coroutineScope = this.$coroutineScope;
        final Object $colors = this.$colors;
        // The constructors set only 0 or 1; any value other than 0 falls into the row branch.
        switch (this.$action) {
            case 0: {
                final ColumnScope $this$Column = (ColumnScope) $this$SpoolmanFormPanel;
                final UiComposer $composer = UiComposer.of(kit);
                final int value = ((Number) targetBool).intValue();
                Checks.checkNotNullParameter($this$Column, "$this$SpoolmanFormPanel");
                // Recomposition is skipped only when (flags & 17) == 16 and the composer is
                // skipping. Flags 16 may skip; flags 0 or 17 never do.
                if ((value & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    final MutableState $selectedPrinter = this.$selectedPrinter;
                    final FilamentUiState $spoolItem = (FilamentUiState) $coroutineScope;
                    final MutableState $selectedVendor = this.$selectedVendor;
                    // Panels are emitted in a fixed order. Each panel's content is wrapped by
                    // rememberRetainedHandle under its own key.
                    ComposeWidgets.showPanel("关联耗材", CommonUtilsKt.rememberRetainedHandle(1418688220, new ComposeSlot($spoolItem, $selectedPrinter, $selectedVendor, 6), $composer), $composer, 54);
                    final MutableState $isEditing = this.$isEditing;
                    final MutableState $isActionRunning = this.$isActionRunning$delegate;
                    final MutableState $isComboExpanded = this.$isComboExpanded;
                    final SpoolmanSpoolRecord $materialRecord = (SpoolmanSpoolRecord) $colors;
                    final MutableState $hasLoadError = this.$hasLoadError;
                    ComposeWidgets.showPanel("库存", CommonUtilsKt.rememberRetainedHandle(1709302725, new PanelLambda($isComboExpanded, $materialRecord, $hasLoadError, $isEditing, $isActionRunning), $composer), $composer, 54);
                    final MutableState $locationState = (MutableState) $loadMaterials;
                    final MutableState $notesState = (MutableState) $selectedBizId;
                    // The location and notes section gets $selectedMaterial plus the two states
                    // this constructor stored in $loadMaterials and $selectedBizId.
                    ComposeWidgets.showPanel("位置与备注", CommonUtilsKt.rememberRetainedHandle(-1633832732, new SpoolmanFormSection($selectedMaterial, $locationState, $notesState, 1), $composer), $composer, 54);
                    final SpoolmanSpoolRecord $materialRecord2 = (SpoolmanSpoolRecord) $colors;
                    final Object extra;
                    if ($materialRecord2 != null) {
                        extra = $materialRecord2.extra;
                    } else {
                        extra = null;
                    }
                    // A null record and a null extra both fall back to EmptyMapHolder.EMPTY, so
                    // readOnlyExtraFields always receives a map.
                    ComposeWidgets.readOnlyExtraFields(extra == null ? EmptyMapHolder.EMPTY : (Map) extra, $composer, 0);
                }
                return unit;
            }
            default: {
                final LazyItemScope $this$item = (LazyItemScope) $this$SpoolmanFormPanel;
                final UiComposer $composer = UiComposer.of(kit);
                final int value = ((Number) targetBool).intValue();
                Checks.checkNotNullParameter($this$item, "$this$item");
                if ((value & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    final Modifier $this$ConfigCardRow = Modifier.Companion;
                    // Full-width row built from Modifier.Companion through fillMaxWidth and then
                    // b.i with 52. The measure policy, locals and key hash below are computed
                    // before the node starts.
                    Modifier rowModifier = androidx.compose.foundation.layout.b.i(SizeKt.fillMaxWidth($this$ConfigCardRow, 1.0F), 52, 0.0F, 2);
                    final MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(CoroutineNameKey.boxAlignment, false);
                    final int keyHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Reader.materialize($composer, rowModifier);
                    final NodeFactory defaultWeight = PrinterDefaults.defaultWeight;
                    // Creates the node while inserting and reuses it otherwise. The five
                    // NodeUpdater calls then write the policy, locals, key hash, block and
                    // modifier in that order.
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(defaultWeight);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(measurePolicy, $composer, PrinterDefaults.defaultLabelFont);
                    NodeUpdater.set(localMap, $composer, PrinterDefaults.defaultTitleFont);
                    NodeUpdater.setCompositeKeyHash($composer, keyHash, PrinterDefaults.defaultCaptionFont);
                    NodeUpdater.setBlock($composer, PrinterDefaults.defaultTypography);
                    NodeUpdater.set(materialized, $composer, PrinterDefaults.defaultShape);
                    final DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                    final MutableState $selectedPrinter = this.$selectedPrinter;
                    // The unboxing needs the state to hold a non-null Boolean. True shows a
                    // spinner in the accent color; false shows the submit button.
                    final boolean loading = (Boolean) $selectedPrinter.getValue();
                    final ThemeColors $material = (ThemeColors) $colors;
                    if (loading) {
                        // The two branches use distinct replace-group keys, so toggling loading
                        // swaps the content rather than reusing the other branch's slots.
                        $composer.startReplaceGroup(1985698033);
                        Modifier spinnerModifier = androidx.compose.foundation.layout.b.n($this$ConfigCardRow, 20);
                        ProgressIndicators.spinner(2, 0, 390, 24, $material.accentColor, 0L, $composer, spinnerModifier);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(1985876779);
                        $composer.startReplaceGroup(2003726325);
                        final CoroutineScope scope = (CoroutineScope) $coroutineScope;
                        boolean changed = $composer.changedInstance(scope);
                        final MutableLongState numberState = (MutableLongState) $selectedMaterial;
                        // This uses | rather than || so every changed call runs. Each call reads
                        // and records a composer slot, and short-circuiting would leave later
                        // slots out of step. The scope and repository use changedInstance, which
                        // compares by identity, while the states use changed, which compares with
                        // equals.
                        changed = changed | $composer.changed(numberState) | $composer.changed($selectedPrinter);
                        final MutableState $selectedVendor = this.$selectedVendor;
                        changed = changed | $composer.changed($selectedVendor);
                        final MutableState $isComboExpanded = this.$isComboExpanded;
                        changed = changed | $composer.changed($isComboExpanded);
                        final MutableState $hasLoadError = this.$hasLoadError;
                        changed = changed | $composer.changed($hasLoadError);
                        final MutableState $isEditing = this.$isEditing;
                        changed = changed | $composer.changed($isEditing);
                        final RelationResource materialType = (RelationResource) $loadMaterials;
                        changed = changed | $composer.changed(materialType);
                        final PrinterSession repository = (PrinterSession) $selectedBizId;
                        changed = changed | $composer.changedInstance(repository);
                        final MutableState $isActionRunning = this.$isActionRunning$delegate;
                        changed = changed | $composer.changed($isActionRunning);
                        Object onClick = $composer.rememberedValue();
                        // A new SubmitClickHandler is made when nothing is remembered yet (the
                        // Empty sentinel) or when any capture changed. Otherwise the remembered
                        // handler is reused, so the button keeps receiving the same instance.
                        if (changed || onClick == Composer.Companion.getEmpty()) {
                            onClick = new SubmitClickHandler(scope, materialType, repository, numberState, $selectedPrinter, $selectedVendor, $isComboExpanded, $hasLoadError, $isEditing, $isActionRunning);
                            $composer.updateRememberedValue(onClick);
                        }
                        final ClearCallback callback = (ClearCallback) onClick;
                        // Closes the inner group, which exists only for remembering the handler,
                        // before the button is emitted.
                        $composer.end(false);
                        PaddingValues padding = PaddingDefaults.defaultPadding;
                        AgentChecks.iconButton(callback, null, false, null, PaddingDefaults.iconColors(
                            $material.iconColor, $composer),
                            null, CacheKeys.ENTRY_KEY_13, $composer, 805306368, 494);
                        // Closes the outer not-loading group. The end(true) that follows closes
                        // the row node started above.
                        $composer.end(false);
                    }
                    $composer.end(true);
                }
                return unit;
            }
        }
    }

}
