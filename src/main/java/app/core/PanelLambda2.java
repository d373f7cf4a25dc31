/*
 * Builds a consumables workbench screen as the content of a BoxWithConstraints block when kind is
 * 2. It derives a WorkbenchDimens from the box's maximum size, dark mode and window size, then
 * emits a padded column holding a status section, a spacer and a body panel. The body is a muted
 * label when there are no tool slots, a toolchanger panel for selection ordinal 0, or an inventory
 * panel for ordinals 1 to 3. The inventory panel reuses per-material filter state remembered for
 * the active printer. Each constructor fixes kind and stores its arguments in shared Object
 * fields, which invoke casts back for that kind.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.b;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class PanelLambda2 implements BodyContent {
    /**
     * Set by the constructor (0, 1 or 2) and switched on in invoke to decide how the other fields
     * are cast and used.
     */
    public final int kind;
    /**
     * These slots are typed Object so constructors taking different argument types can share them;
     * a value must match the type its kind's branch in invoke casts it to, or a ClassCastException
     * follows.
     */
    public final Object state;
    public final Object onDismiss;
    public final Object onAction;
    public final Object printerState;
    public final Object onEvent;
    public final Object menuState;
    public final boolean enabled;
    public final Object onSend;

    /**
     * Kind 0: the printer controller goes to state and the control UI state to printerState, while
     * the three MutableState arguments fill onDismiss, onSend and onEvent.
     */
    public PanelLambda2(PrinterController state, boolean enabled, ControlCardPreferences menuState, MutableState onDismiss, DashboardOperationContext onAction, MutableState onSend, ControlUiState printerState, MutableState onEvent) {
        this.kind = 0;
        this.state = state;
        this.enabled = enabled;
        this.menuState = menuState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onSend = onSend;
        this.printerState = printerState;
        this.onEvent = onEvent;
    }


    /**
     * Kind 2, the kind invoke renders: state is the filament UI state, menuState the current
     * selection, onDismiss the tool-slot list, onSend the toolchanger callback, onEvent the
     * session for the inventory panel, onAction the callback for the status-section content and
     * printerState the colors for the empty-state label.
     */
    public PanelLambda2(FilamentUiState state, SpoolSelection menuState, List onDismiss, boolean enabled, ClearTask onSend, PrinterSession onEvent, ClearTask onAction, ThemeColors printerState) {
        this.kind = 2;
        this.state = state;
        this.menuState = menuState;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.onSend = onSend;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.printerState = printerState;
    }

    /**
     * Kind 1: the map goes to state, the macro list to onEvent and the plain list to onAction.
     */
    public PanelLambda2(boolean enabled, LinkedHashMap state, ValueProvider menuState, Callback onSend, MacroList onEvent, List onAction, MutableState onDismiss, ThemeColors printerState) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
        this.menuState = menuState;
        this.onSend = onSend;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.printerState = printerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 2:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                UiComposer composer3 = UiComposer.of(obj2);
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // Bits 1-2 of the flags carry the scope's change state; if the caller left them 0
                // they are filled here, with 4 when the composer reports the scope changed and 2
                // when it does not.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(boxWithConstraintsScope) ? 4 : 2;
                }
                // The body is skipped only when the flags masked by 19 equal 18 and the composer
                // allows skipping: flags 18 pass the mask unchanged and skip, while flags 20
                // (scope changed) give 16 and recompose.
                if ((intValue3 & 19) != 18 || !composer3.getSkipping()) {
                    // Dimensions depend on the box's maximum width and height plus the dark-mode
                    // and window-size locals, so they are recomputed on every pass that runs.
                    WorkbenchDimens d = SpoolWorkbench.workbenchDimens(ConstraintsScope.maxWidth(boxWithConstraintsScope), ConstraintsScope.maxHeight(boxWithConstraintsScope), (Boolean) composer3.consume(ThemeLocal.darkMode), (WindowSize) composer3.consume(WindowSizeUtils.localWindowSize));
                    FilamentUiState spoolItem = (FilamentUiState) this.state;
                    String str = spoolItem.activePrinterId;
                    // The remembered filter map is keyed on activePrinterId: a different printer
                    // rebuilds it and drops the old filter state, while other recompositions keep
                    // the same map instances.
                    composer3.startReplaceGroup(-334735157);
                    boolean g2 = composer3.changed(str);
                    Object as4 = composer3.rememberedValue();
                    // Empty means nothing is stored yet, which is the case on the first
                    // composition of this group.
                    if (g2 || as4 == Composer.Companion.getEmpty()) {
                        kotlin.enums.EnumEntries materialTypes = RelationResource.entries;
                        // Capacity is derived from the entry count with a floor of 16, so small
                        // enums still get a table of at least 16 slots.
                        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(materialTypes, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity);
                        // Every RelationResource constant gets its own FilterState, so the later
                        // lookup by material finds a value for any constant.
                        for (Object obj5 : materialTypes) {
                            linkedHashMap2.put(obj5, new FilterState((RelationResource) obj5));
                        }
                        as4 = linkedHashMap2;
                        composer3.updateRememberedValue(as4);
                    }
                    Map map = (Map) as4;
                    // Closes the replace group opened above; start and end calls must stay paired
                    // or the composer's groups go out of step.
                    composer3.end(false);
                    // Horizontal padding is applied on both sides, while top and bottom take
                    // separate values from the dimensions.
                    Modifier al = SizeModifiers.padding(b.c, d.horizontalPadding, d.topPadding, d.horizontalPadding, d.bottomPadding);
                    ColumnMeasurePolicy ms = ColumnPolicies.columnMeasurePolicy(Dimens3.top, Alignments.START, composer3, 0);
                    // The key hash, current locals and materialized modifier are captured before
                    // the node is entered so they can be written into it below.
                    int hashCode = Long.hashCode(composer3.compoundKeyHash);
                    CompositionLocalMap m = composer3.currentCompositionLocalMap();
                    Modifier au = ModifierMaterializer.materialize(composer3, al);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 qa = PrinterDefaults.nodeFactory;
                    // A node is created only while the composer is inserting new content; on
                    // recomposition the existing node is reused.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(qa);
                    } else {
                        composer3.useNode();
                    }
                    // Measure policy, locals, key hash, attach and modifier are written in this
                    // order onto the node just entered, which must be current for each update.
                    NodeUpdates.update(ms, composer3, PrinterDefaults.setMeasurePolicy);
                    NodeUpdates.update(m, composer3, PrinterDefaults.setLocals);
                    NodeUpdates.updateKeyHash(composer3, Integer.valueOf(hashCode), PrinterDefaults.setKeyHash);
                    NodeUpdates.attach(composer3, PrinterDefaults.attach);
                    NodeUpdates.update(au, composer3, PrinterDefaults.setModifier);
                    SpoolSelection spoolSelection = (SpoolSelection) this.menuState;
                    RelationResource materialType2 = spoolSelection.material;
                    List toolSlots = (List) this.onDismiss;
                    String str2;
                    // A selected material gives the first subtitle; otherwise the second is used
                    // if any tool slot has a material, else the third. For example, no selected
                    // material and slots whose materials are [null, set] give the second.
                    if (materialType2 != null) {
                        str2 = "Spoolman \u5e93\u5b58\u7ba1\u7406";
                    } else {
                        // A tool slot with an assigned material selects the subtitle.
                        boolean anyAssigned = false;
                        if (toolSlots == null || !toolSlots.isEmpty()) {
                            ListIterator iterator = toolSlots.listIterator(0);
                            while (iterator.hasNext()) {
                                if (((SpoolSelection) iterator.next()).material != null) {
                                    anyAssigned = true;
                                    break;
                                }
                            }
                        }
                        str2 = anyAssigned ? "\u5de5\u5177\u4e0e Spoolman \u5e93\u5b58" : "\u591a\u901a\u9053\u5de5\u5177\u4e0e\u7eed\u6599\u72b6\u6001";
                    }
                    // Wraps a WorkbenchLambda over the tool slots, selection, dimensions and the
                    // onAction callback as the content shown inside the status section, remembered
                    // under a fixed key.
                    ComposableContent2 iu1 = CommonUtilsKt.rememberRetainedHandle(1651385420, new WorkbenchLambda(toolSlots, spoolSelection, d, (Callback) this.onAction, 4), composer3);
                    DeckComponents.statusSection("\u8017\u6750", str2, spoolItem.snapshot, d.contentWidth, b.e(Modifier.Companion, 1.0f), spoolItem.connectionRoute, spoolItem.coordinatedConnectionState, this.enabled, d.cardInset, d.cardGap, iu1, composer3, 24582, 6, 0);
                    Kind.spacer(composer3, b.g(Modifier.Companion, d.sectionSpacing));
                    // An empty tool-slot list replaces the selection-driven panel with a centered
                    // label.
                    boolean h = toolSlots.isEmpty();
                    Modifier fillElement = b.c;
                    if (h) {
                        composer3.startReplaceGroup(1297586023);
                        // A centered box node hosts the label; it follows the same create-or-reuse
                        // and update order as the column.
                        MeasurePolicy d2 = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false);
                        int hashCode2 = Long.hashCode(composer3.compoundKeyHash);
                        CompositionLocalMap m2 = composer3.currentCompositionLocalMap();
                        Modifier au2 = ModifierMaterializer.materialize(composer3, fillElement);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        Function0 qa2 = PrinterDefaults.nodeFactory;
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(qa2);
                        } else {
                            composer3.useNode();
                        }
                        NodeUpdates.update(d2, composer3, PrinterDefaults.setMeasurePolicy);
                        NodeUpdates.update(m2, composer3, PrinterDefaults.setLocals);
                        NodeUpdates.updateKeyHash(composer3, Integer.valueOf(hashCode2), PrinterDefaults.setKeyHash);
                        NodeUpdates.attach(composer3, PrinterDefaults.attach);
                        NodeUpdates.update(au2, composer3, PrinterDefaults.setModifier);
                        ThemeColors themeColors = (ThemeColors) this.printerState;
                        // The text is drawn at 14 sp in the theme's muted color.
                        AppButton.label("\u5f53\u524d\u6253\u5370\u673a\u672a\u63d0\u4f9b\u8017\u6750\u7ba1\u7406\u80fd\u529b", null, themeColors.mutedText, TextSizes.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3078, 0, 131058);
                        // The first end closes the box node, the second the replace group opened
                        // for this branch.
                        composer3.end(true);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(1297828195);
                        // The selection's ordinal picks the panel: 0 shows the toolchanger view
                        // and 1 to 3 the inventory view, each inside its own replace group.
                        switch (spoolSelection.ordinal()) {
                            case 0:
                                composer3.startReplaceGroup(1565888222);
                                ToolchangerSnapshot f = spoolItem.toolchanger;
                                boolean z5 = spoolItem.busy;
                                // The toolchanger panel receives the busy flag, the enabled state
                                // and onSend as its callback.
                                SpoolScreensKt.toolchangerPanel(f, spoolItem.snapshot, spoolItem.connectionRoute, spoolItem.coordinatedConnectionState, this.enabled, z5, (Callback) this.onSend, true, composer3, 100663296);
                                composer3.end(false);
                                break;
                            case 1:
                            case 2:
                            case 3:
                                composer3.startReplaceGroup(1565909669);
                                RelationResource materialType3 = spoolSelection.material;
                                // Ordinals 1 to 3 require a selected material; a null one throws
                                // IllegalStateException instead of rendering.
                                if (materialType3 == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                // Fetches the remembered filter state for this material, so
                                // filters persist across recompositions while the printer stays
                                // the same.
                                Object obj6 = map.get(materialType3);
                                if (obj6 == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                ComposeWidgets.spoolmanPanel(spoolItem, (PrinterSession) this.onEvent, materialType3, (FilterState) obj6, d, fillElement, composer3, 196608);
                                composer3.end(false);
                                break;
                            default:
                                // Any other ordinal throws the exception built by noBranchMatched.
                                throw ComposeHelpers.noBranchMatched(1565886623, composer3, false);
                        }
                        composer3.end(false);
                    }
                    // Closes the column node opened before the status section.
                    composer3.end(true);
                } else {
                    // Skipping leaves the previously emitted column and its children in place.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The other kinds are in PanelLambda2.2.java until the names they use are joined.
                throw new UnsupportedOperationException("PanelLambda2 kind " + this.kind);
        }
    }
}
