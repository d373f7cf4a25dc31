/*
 * Composable body lambdas that take three arguments, picked by variant. Variant 1 draws a
 * tool-offset card. With no offsets it shows a temperature status; otherwise it draws a header row
 * and a scrollable column of sorted offset rows, each built as a reusable layout node. Variant 2
 * draws the spool manager screen from a state holder and a remembered back-navigation action. The
 * three Object fields hold a different type in each variant and are cast where they are used.
 */
package app.core;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class ComposeLambda3 implements BodyContent {
    /**
     * invoke switches on this value. The second constructor always sets it to 0.
     */
    public final int variant;
    /**
     * first, second and third are cast per variant. In variant 1 they are ToolchangerSnapshot,
     * PrinterSnapshot and ThemeColors. In variant 2 they are PrinterSession, NavBackStack and a
     * MutableState holding FilamentUiState.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed on as the enabled flag of the status and offset rows in variant 1, and as the
     * selected argument of the spool screen in variant 2.
     */
    public final boolean enabled;
    public final Object third;

    public ComposeLambda3(int variant, Object first, Object second, Object third, boolean enabled) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
    }

    public ComposeLambda3(SettingSpec first, LinkedHashMap second, MutableState third, boolean enabled) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
    }

    /**
     * Takes the same fields as the first constructor in a different argument order. Callers must
     * keep to this order, or the casts in invoke fail.
     */
    public ComposeLambda3(Object first, boolean enabled, Object second, MutableState third, int variant) {
        this.variant = variant;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean enabled = this.enabled;
        // ORed into the changed bits when the composer reports the column scope as unchanged; 4 is
        // used instead when it changed.
        int unchangedFlag = 2;
        Modifier root = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (this.variant) {
            case 1: {
                androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(column, "$this$DashCard");
                // Example: changed 16 with an unchanged column gives 16|2 = 18, and 18 & 0x13 =
                // 18, so a skipping composer jumps past the whole card. With a changed column it
                // gives 16|4 = 20, and 20 & 0x13 = 16, so the card recomposes. If either bit of 6
                // is already set, the column is not checked.
                if ((((changed & 6) == 0 ? changed | (composer.changed(column) ? 4 : unchangedFlag) : changed) & 0x13) == 18
                        && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This replace group covers only the empty-or-not choice. It is closed in both
                    // branches before anything else is drawn, which keeps the start and end calls
                    // balanced.
                    composer.startReplaceGroup(-1374606918);
                    List offsets = ((ToolchangerSnapshot) first).offsetCells;
                    // An empty offset list never draws the header or the list. The card shows the
                    // temperature status of the printer snapshot instead.
                    if (offsets.isEmpty()) {
                        SpoolScreensKt.drawTemperatureStatus((PrinterSnapshot) second, enabled, composer, 0);
                        composer.end(false);
                    } else {
                        composer.end(false);
                        // Header row
                        Modifier headerModifier = SizeModifiers.padding(
                                androidx.compose.foundation.layout.b.e(root, 1.0F), 0.0F, 6, 1);
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.rowArrangement,
                                MotionTokens.rowAlignment, composer, 0);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentLocals();
                        Modifier rowModifier = ModifierMaterializer.materialize(composer, headerModifier);
                        Function0 constructor = PrinterDefaults.defaultWeight;
                        // Opens the header row node. On first composition a node is created from
                        // the constructor function; on later passes the existing node is reused.
                        // The setters below then attach the measure policy, locals, key hash, init
                        // and modifier, in that order.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = PrinterDefaults.defaultLabelFont;
                        NodeUpdater.set(rowPolicy, composer, setMeasurePolicy);
                        Function2 setLocals = PrinterDefaults.defaultTitleFont;
                        NodeUpdater.set(rowLocals, composer, setLocals);
                        Integer hash = rowHash;
                        Function2 setHash = PrinterDefaults.defaultCaptionFont;
                        NodeUpdater.setHash(composer, hash, setHash);
                        kotlin.jvm.functions.Function1 init = PrinterDefaults.defaultTypography;
                        NodeUpdater.init(composer, init);
                        Function2 setModifier = PrinterDefaults.defaultBodyFont;
                        NodeUpdater.set(rowModifier, composer, setModifier);
                        // All four header labels use the secondary text colour. The first label
                        // has weight 1.6, and X, Y and Z have 1.0 each.
                        ThemeColors colors = (ThemeColors) third;
                        SpoolScreensKt.drawTextLabel("\u5de5\u5177", 1.6F, colors.secondaryText, true, false, 0, composer, 25014, 48);
                        SpoolScreensKt.drawTextLabel("X (mm)", 1.0F, colors.secondaryText, true, false, 6, composer, 25014, 16);
                        SpoolScreensKt.drawTextLabel("Y (mm)", 1.0F, colors.secondaryText, true, false, 6, composer, 25014, 16);
                        SpoolScreensKt.drawTextLabel("Z (mm)", 1.0F, colors.secondaryText, true, false, 6, composer, 25014, 16);
                        // Closes the header row node. The list below fills the remaining height
                        // through a weight of 1 with fill, and scrolls vertically with a scroll
                        // state obtained from the composer.
                        composer.end(true);

                        // Scrollable list of tool offsets
                        Modifier listModifier = AppUtils.verticalScroll(
                                column.weight(androidx.compose.foundation.layout.b.e(root, 1.0F), 1.0F, true),
                                AppUtils.rememberScrollState(composer), false, 14);
                        ColumnMeasurePolicy columnPolicy = ScaffoldLayout.measurePolicy(Dimens3.columnArrangement,
                                MotionTokens.columnAlignment, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocals = composer.currentLocals();
                        Modifier columnModifier = ModifierMaterializer.materialize(composer, listModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(columnLocals, composer, setLocals);
                        NodeHelpers.setHashAndInit(columnHash, composer, setHash, composer, init);
                        NodeUpdater.set(columnModifier, composer, setModifier);
                        composer.startReplaceGroup(122439421);
                        // Offsets are drawn in the order set by this comparator wrapped in a
                        // FieldComparator. The loop iterates the sorted result, not the snapshot's
                        // list order.
                        Comparator2 selector = new Comparator2(15);
                        for (ToolOffset toolOffset : (List<ToolOffset>) Sorting.sortedWith(offsets,
                                new FieldComparator(4, selector))) {
                            // Each row label is "T" plus the tool number, with a fixed suffix for
                            // the reference tool; tool 2, not a reference, gives T2. Coordinates
                            // are formatted to two decimals.
                            SpoolScreensKt.drawFourColumnRow(
                                    HashMixerInt.concat("T", toolOffset.number, toolOffset.isReference ? " (\u57fa\u51c6)" : ""),
                                    SpoolScreensKt.formatTwoDecimals(toolOffset.x), SpoolScreensKt.formatTwoDecimals(toolOffset.y),
                                    SpoolScreensKt.formatTwoDecimals(toolOffset.z), this.enabled, toolOffset.active, composer, 0);
                        }
                        // Closes the rows' replace group and then the column node, matching the
                        // two starts above.
                        composer.end(false);
                        composer.end(true);
                    }
                }
                return unit;
            }
            case 2: {
                FilamentScreen entry = (FilamentScreen) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(entry, "it");
                // Skips only when bit 16 is set, bit 1 is clear and the composer is skipping. For
                // example, changed 16 skips and changed 17 recomposes.
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading the state value during composition ties this body to that state, so
                    // a new spool state recomposes it.
                    FilamentUiState spool = (FilamentUiState) ((MutableState) third).getValue();
                    composer.startReplaceGroup(1211578100);
                    androidx.navigation3.runtime.NavBackStack navController = (androidx.navigation3.runtime.NavBackStack) second;
                    boolean invalid = composer.changedInstance(navController);
                    Object onNavigateBack = composer.rememberedValue();
                    // A new NavigateBackAction is built only on first composition or when the back
                    // stack instance changes. Otherwise the remembered one is reused, which keeps
                    // the callback handed to SpoolManagerScreen the same object.
                    if (invalid || onNavigateBack == empty) {
                        onNavigateBack = new NavigateBackAction(navController, 0);
                        composer.updateRememberedValue(onNavigateBack);
                    }
                    FunctionReference backReference = (FunctionReference) onNavigateBack;
                    composer.end(false);
                    ClearCallback callback = ClearCallback.of(backReference);
                    boolean selected = this.enabled;
                    SpoolScreensKt.SpoolManagerScreen(spool, (PrinterSession) first, selected, callback, composer, 0);
                }
                return unit;
            }
            default:
                // Variants 0, 3, 4 and the default variant wait in ComposeLambda3.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ComposeLambda3 variant " + this.variant);
        }
    }
}
