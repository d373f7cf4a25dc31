/*
 * Draws parts of the printer control dashboard in Compose and picks one of three bodies by kind.
 * Kind 0 passes a content lambda, built from a size, item list, action, tokens and colors, to
 * DrawCloudAiCard. Kind 1 draws the motion card: a header over one row per X/Y/Z coordinate read
 * from a printer snapshot. Any other kind draws one macro row of a lazy list. Each branch casts
 * the five Object fields to different types, so the constructor call must match the kind. Each
 * branch first works out the Compose changed bits and skips the body when its inputs are
 * unchanged.
 */
package app.core;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.evdavia.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.font.FontFamily;

public final class ControlDashboardRenderer implements SettingsContent {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the macro list row. The typed
     * constructor always sets 1.
     */
    public final int kind;
    /**
     * Field types by kind (0 / 1 / other). source: DashboardSize / PrinterSnapshot / List of
     * MacroList. label: ArrayList of items / String passed to CardHeader / MutableState holding
     * the selected macro name. content: ValueProvider / optional ValueProvider whose presence
     * turns on the header action / MutableState passed to the click action. options:
     * DeckWorkbenchTokens / StatusTone / FocusManager. state: ThemeColors / ThemeColors /
     * SoftwareKeyboardController.
     */
    public final Object source;
    public final Object label;
    public final Object content;
    public final Object options;
    public final Object state;

    /**
     * Takes the fields in declaration order, with kind last. The objects passed must have the
     * types the chosen branch casts to, or invoke throws ClassCastException.
     */
    public ControlDashboardRenderer(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        kind = i;
        source = obj;
        label = obj2;
        content = obj3;
        options = obj4;
        state = obj5;
    }

    /**
     * Motion card constructor. Its argument order (snapshot, content, label, tone, colors) differs
     * from the generic one: content comes before label.
     */
    public ControlDashboardRenderer(PrinterSnapshot source, ValueProvider content, String label, StatusTone options, ThemeColors state) {
        kind = 1;
        this.source = source;
        this.content = content;
        this.label = label;
        this.options = options;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // For kinds 0 and 1 the arguments are scope, layout, composer and changed bits. For the
        // list row they are item scope, index, composer and changed bits.
        switch (this.kind) {
            case 0:
                {
                    BoxScope scope = (BoxScope) obj;
                    ControlCardLayout layout = (ControlCardLayout) obj2;
                    UiComposer composer = UiComposer.of(obj3);
                    int changed = ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$ControlDashboardCard");
                    Intrinsics.checkNotNullParameter(layout, "layout");
                    // When the caller left the layout's change state unknown (bits 0x30 clear),
                    // composer.changed(layout) fills it in as 32 (changed) or 16 (same). The body
                    // is skipped only when the masked bits equal 144 and the composer is skipping.
                    // 144 means layout is reported same (16), bit 0x80 is set and the low force
                    // bit is clear. A changed layout (32) never matches, so the body runs.
                    if ((((changed & 0x30) == 0 ? changed | (composer.changed(layout) ? 32 : 16) : changed) & 0x91) == 144 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier fillWidth = androidx.compose.foundation.layout.b.c;
                        ArrayList items = (ArrayList) this.label;
                        DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) this.options;
                        ThemeColors colors = (ThemeColors) this.state;
                        DashboardSize size = (DashboardSize) this.source;
                        ValueProvider action = (ValueProvider) this.content;
                        // The content lambda is a ScreenContent2 built from the layout, the casted
                        // fields and a trailing 0. It goes through rememberRetainedHandle under a
                        // fixed key before DrawCloudAiCard receives it.
                        CommonUtilsKt.DrawCloudAiCard(fillWidth, null, false, CommonUtilsKt.rememberRetainedHandle(1487789116, new ScreenContent2(layout, size, items, action, tokens, colors, 0), composer), composer, 3078, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BoxScope scope = (BoxScope) obj;
                    ControlCardLayout layout = (ControlCardLayout) obj2;
                    UiComposer composer = UiComposer.of(obj3);
                    int changed = ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$ControlDashboardCard");
                    Intrinsics.checkNotNullParameter(layout, "layout");
                    // Same change-bit completion and skip test as kind 0, written as separate
                    // steps.
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changed(layout) ? 32 : 16;
                    }
                    if ((changed & 0x91) == 144 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        PrinterSnapshot snapshot = (PrinterSnapshot) this.source;
                        boolean connected = snapshot.connected;
                        // Coordinates count as live only when the printer is connected and the
                        // snapshot passes isReady. The live position list is formatted when
                        // present; otherwise the actual position list is used.
                        boolean live = connected && SnapshotsKt.isReady(snapshot);
                        List livePosition = snapshot.livePosition;
                        ArrayList positions = JogControls.formatPositions(live, livePosition == null ? snapshot.actualPosition : livePosition);
                        boolean compact = layout.tight;
                        long layoutFontSize = layout.valueSize;
                        long textSize;
                        // The value text size is the layout's value size capped at 10 in tight
                        // layouts and at 12 otherwise. For example, 14 becomes 10 when tight and
                        // 12 when not, while 9 stays 9 either way.
                        if (compact) {
                            float size = TextSizes.value(layoutFontSize);
                            textSize = TextSizes.pack(size > 10.0F ? 10.0F : size, 4294967296L);
                        } else {
                            float size = TextSizes.value(layoutFontSize);
                            textSize = TextSizes.pack(size > 12.0F ? 12.0F : size, 4294967296L);
                        }
                        Modifier modifier = Modifier.Companion;
                        Modifier fillWidth = androidx.compose.foundation.layout.b.c;
                        androidx.compose.foundation.layout.Arrangement.Vertical arrangement = Dimens3.topArrangement;
                        androidx.compose.ui.Alignment.Horizontal startAlignment = CoroutineNameKey.horizontalStart;
                        // The outer column's measure policy, key hash, composition locals and
                        // materialized modifier are all gathered first. The setters below then
                        // write them into the node that is created or reused next.
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap eventSource = composer.currentCompositionLocalMap();
                        Modifier materialized = DecoderLike.materializeModifier(composer, fillWidth);
                        DefaultsHolder.defaults.getClass();
                        Function0 constructor = PrinterDefaults.defaultWeight;
                        // A new node is created only while the composer is inserting; on
                        // recomposition the existing node is reused. Either way the same five
                        // updates follow, in the same order.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UpdateAction captionFont = PrinterDefaults.defaultLabelFont;
                        NodeUpdater.set(columnPolicy, composer, captionFont);
                        UpdateAction captionFont2 = PrinterDefaults.defaultTitleFont;
                        NodeUpdater.set(eventSource, composer, captionFont2);
                        Integer keyHashValue = compositeKeyHash;
                        UpdateAction captionFont3 = PrinterDefaults.defaultCaptionFont;
                        NodeUpdater.update(composer, keyHashValue, captionFont3);
                        ActionSelector typography = PrinterDefaults.defaultTypography;
                        NodeUpdater.applyDeferred(composer, typography);
                        UpdateAction bodyFont = PrinterDefaults.defaultBodyFont;
                        NodeUpdater.set(materialized, composer, bodyFont);
                        boolean showAction;
                        // The header shows its action only when an action provider was supplied; a
                        // null content hides it.
                        if ((ValueProvider) this.content != null) {
                            showAction = true;
                        } else {
                            showAction = false;
                        }
                        Modifier headerModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                        // changed << 9 & 0xe000 moves the layout's change bits (0x70) into the
                        // slot for CardHeader's fifth parameter, which is layout. For example, a
                        // layout marked same (16) becomes 8192, so CardHeader can also skip on an
                        // unchanged layout.
                        DashboardUi.CardHeader(R.drawable.pd_control_v2_motion, "运动", (String) this.label, (StatusTone) this.options, layout, headerModifier, showAction,
                                composer, changed << 9 & 0xe000 | 0x30030, 0);
                        // A spacer sized from layout.gap separates the header from the coordinate
                        // rows.
                        Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, layout.gap));
                        Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // The coordinate column gets weight 1.0 with fill set to true. The guard
                        // just above rejects weights that are not positive.
                        Modifier weightModifier = Utils.weight(1.0F, rowModifier, true);
                        ColumnMeasurePolicy columnPolicy2 = ColumnPolicies.columnMeasurePolicy(Dimens3.spacedArrangement, startAlignment, composer, 6);
                        int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap eventSource2 = composer.currentCompositionLocalMap();
                        Modifier materialized2 = DecoderLike.materializeModifier(composer, weightModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(columnPolicy2, composer, captionFont);
                        NodeUpdater.set(eventSource2, composer, captionFont2);
                        // Same node updates as the outer column, but one HashUtils.updateNode call
                        // covers the key hash and the deferred typography step.
                        HashUtils.updateNode(compositeKeyHash2, composer, captionFont3, composer, typography);
                        NodeUpdater.set(materialized2, composer, bodyFont);
                        // The loop's output sits in its own replace group under a fixed key,
                        // separate from the surrounding column.
                        composer.startReplaceGroup(-1320929385);
                        int index = 0;
                        // One box is drawn per formatted position. The index also picks the axis
                        // letter from "XYZ", so positions must hold at most three entries or
                        // charAt throws StringIndexOutOfBoundsException.
                        for (Object item : positions) {
                            int nextIndex = index + 1;
                            // Guards against the int index having wrapped negative.
                            if (index < 0) {
                                Lists.throwIndexOverflow();
                                throw null;
                            }
                            String text = (String) item;
                            Modifier cellModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(CoroutineNameKey.boxTopStart, false);
                            int cellKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap cellEventSource = composer.currentCompositionLocalMap();
                            Modifier cellMaterialized = DecoderLike.materializeModifier(composer, cellModifier);
                            DefaultsHolder.defaults.getClass();
                            Function0 cellConstructor = PrinterDefaults.defaultWeight;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(cellConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(boxPolicy, composer, PrinterDefaults.defaultLabelFont);
                            NodeUpdater.set(cellEventSource, composer, PrinterDefaults.defaultTitleFont);
                            NodeUpdater.update(composer, cellKeyHash, PrinterDefaults.defaultCaptionFont);
                            NodeUpdater.applyDeferred(composer, PrinterDefaults.defaultTypography);
                            NodeUpdater.set(cellMaterialized, composer, PrinterDefaults.defaultBodyFont);
                            RowScopeInstance alignScope = RowScopeInstance.INSTANCE;
                            // Index 0, 1 and 2 give X, Y and Z. The same letter ends the test tag,
                            // so the second value's tag is "control-motion-coordinate-Y".
                            String axis = String.valueOf("XYZ".charAt(index));
                            ThemeColors colors = (ThemeColors) this.state;
                            androidx.compose.ui.text.font.FontFamily weight = FontFamily.Companion.getMonospace();
                            androidx.compose.ui.Alignment.Vertical centerAlignment = CoroutineNameKey.verticalCenter;
                            AppButton.text(axis, alignScope.align(modifier, centerAlignment), colors.secondaryText, textSize, null, weight, 0L, null, textSize, 0, false, 1, 0, null, composer, 0, 3072,
                                    121776);
                            // Values use the primary text color whenever connected, even if the
                            // snapshot is not ready. They use the disabled color otherwise.
                            long valueColor = connected ? colors.primaryText : colors.disabledText;
                            AppButton.text(text, AgentChecks.testTag(alignScope.align(androidx.compose.foundation.layout.b.e(modifier, 1.0F), centerAlignment),
                                    "control-motion-coordinate-" + "XYZ".charAt(index)), valueColor, textSize, null, weight, 0L, nW0.box(6), textSize,
                                    0, false, 1, 0, null, composer, 0, 3456, 117168);
                            // Closes this cell's box node before the next iteration opens another
                            // one.
                            composer.end(true);
                            index = nextIndex;
                        }
                        // When the loop ends, the replace group and both column nodes are still
                        // open; endGroups closes them.
                        HashUtils.endGroups(composer, false, true, true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    UiComposer composer = UiComposer.of(obj3);
                    int changed = ((Number) obj4).intValue();
                    int flags;
                    // List row change bits: the item scope's state goes in the 6 bits (4 changed,
                    // 2 same) and the index's in the 0x30 bits (32 changed, 16 same). Each is
                    // asked of the composer only when the caller left it unknown.
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changedInt(index) ? 32 : 16;
                    }
                    // shouldExecute receives the force bit and whether (flags & 0x93) differs from
                    // 146. 146 means scope same (2), index same (16) and bit 0x80 set, so a row
                    // with both inputs unchanged passes false.
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        // The lazy-list index must lie within the macro list, or get throws
                        // IndexOutOfBoundsException.
                        MacroList macro = (MacroList) ((List) this.source).get(index);
                        composer.startReplaceGroup(-975246099);
                        String name = macro.name;
                        String summary = macro.summary;
                        // Used only when the macro has no summary of its own. An empty parameter
                        // list gives "未识别到参数"; otherwise the count goes before " 个参数", so 3
                        // parameters give "3 个参数".
                        if (summary == null) {
                            List parameters = macro.parameters;
                            if (parameters.isEmpty()) {
                                summary = "未识别到参数";
                            } else {
                                summary = Utils.prefixWithInt(parameters.size(), " 个参数");
                            }
                        }
                        State selected = (MutableState) this.label;
                        String selectedName = (String) selected.getValue();
                        // The row counts as selected when its name equals the name held in the
                        // selected state.
                        boolean match = TextUtils2.textEquals(macro.name, selectedName);
                        composer.startReplaceGroup(1769668968);
                        // The click action is rebuilt when any of the selected state, the macro,
                        // the second state, the focus manager or the keyboard controller changed.
                        // It is also built when nothing is remembered yet, which the DEFAULT
                        // sentinel signals. Otherwise the stored MacroSelectAction is reused.
                        boolean changedAny = composer.changed(selected) | composer.changedInstance(macro);
                        MutableState secondState = (MutableState) this.content;
                        boolean invalid = changedAny | composer.changed(secondState) | composer.changedInstance((FocusManager) this.options) | composer.changed((SoftwareKeyboardController) this.state);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == DefaultLayoutSpec.DEFAULT) {
                            FocusManager provider = (FocusManager) this.options;
                            SoftwareKeyboardController marker = (SoftwareKeyboardController) this.state;
                            MutableState selectedState = (MutableState) this.label;
                            MacroSelectAction onSelect = new MacroSelectAction(macro, selectedState, secondState, provider, marker);
                            composer.updateRememberedValue(onSelect);
                            remembered = onSelect;
                        }
                        ValueProvider onClick = (ValueProvider) remembered;
                        // Closes the group opened for the remembered action. The end after
                        // macroItem closes the row's own group.
                        composer.end(false);
                        AppUtils.macroItem(name, summary, match, false, onClick, composer, 0, 8);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
