/*
 * Renders a statistics card body inside a column. It draws a row of three equally weighted label
 * and value cells, then a spacer, then a daily usage chart that takes the column's remaining
 * height. Every value comes from the final fields set at construction, so new data needs a new
 * instance. invoke follows the Compose restartable-lambda calling convention: it unpacks the
 * receiver, composer and change flags, and skips when nothing changed. Otherwise it emits the row
 * node by hand and then calls the shared drawing helpers.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * Implements BodyContent as a three-argument callback, so the receiver scope, composer and change
 * bits all arrive as plain Objects and are cast in invoke.
 */
public final class DashCard implements BodyContent {
    public final boolean compact;
    public final boolean dense;
    /**
     * Supplies statsPrint.count for the session cell, statsTotal.count for the total cell and
     * statsDaily for the chart.
     */
    public final ToolchangerSnapshot stats;
    public final double avgSwitchTime;
    /**
     * Colour source: primary, secondary and tertiary tint the average, session and total cells, in
     * that order.
     */
    public final ThemeColors counters;

    public DashCard(boolean compact, boolean dense, ToolchangerSnapshot stats, double avgSwitchTime, ThemeColors counters) {
        this.compact = compact;
        this.dense = dense;
        this.stats = stats;
        this.avgSwitchTime = avgSwitchTime;
        this.counters = counters;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        UiComposer composer = UiComposer.of(composerArg);
        // Bit flags saying which arguments the caller knows to be unchanged; unboxed from a
        // Number, so any other type throws ClassCastException.
        int changed = ((Number) changedArg).intValue();
        Checks.checkNotNullParameter(columnScope, "$this$DashCard");
        // Skip recomposition when the receiver did not change
        if ((((changed & 6) == 0 ? changed | (composer.changed(columnScope) ? 4 : 2) : changed) & 0x13) == 18
                && composer.getSkipping()) {
            // Reached only when force bit 1 is clear, bits 2 and 16 are set, and the composer
            // allows skipping. Example: with changed = 16 the bits under 6 are clear, the receiver
            // is unchanged, so 2 is ORed in; 18 & 0x13 = 18 and the body is skipped. With changed
            // = 0 the result is 2, which fails the test, so the body runs.
            composer.skipToGroupEnd();
        } else {
            Modifier modifierRoot = Modifier.Companion;
            Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifierRoot, 1.0F);
            RowMeasurePolicy measurePolicy = RowPolicies.measurePolicy(Arrangements.defaultRow, Alignments.defaultRow,
                    composer, 0);
            // The composite key hash is narrowed to an int and written to the node through
            // setKeyHash below.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            Function0 constructor = NodeSetters.constructor;
            // Emit the row layout node and apply its properties
            composer.startNode();
            // On the first composition a new node is built from the constructor; on later passes
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, composer, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(localMap, composer, NodeSetters.setLocalMap);
            NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.setKeyHash);
            NodeUpdater.apply(composer, NodeSetters.applyNode);
            NodeUpdater.set(materialized, composer, NodeSetters.setModifier);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            String avgText = SpoolScreensKt.formatDuration(avgSwitchTime);
            ThemeColors counters = this.counters;
            // Each of the three cells gets weight 1 with fill on, so they split the row width
            // equally.
            Modifier avgModifier = rowScope.weight(1.0F, modifierRoot, true);
            long avgColor = counters.primary;
            boolean dense = this.dense;
            // The dense flag is forwarded unchanged; the trailing 6 is a change-flag value passed
            // through to the helper.
            SpoolScreensKt.drawSubtitleRow("\u5e73\u5747\u5207\u6362\u65f6\u95f4", avgText, avgColor, dense, avgModifier,
                    composer, 6);
            ToolchangerSnapshot stats = this.stats;
            // The session count comes from statsPrint; prefixWithInt combines it with the same
            // suffix string the total cell uses.
            String sessionText = Utils.prefixWithInt(stats.statsPrint.count, "\u6b21");
            Modifier sessionModifier = rowScope.weight(1.0F, modifierRoot, true);
            SpoolScreensKt.drawSubtitleRow("\u672c\u6b21\u5207\u6362\u6b21\u6570", sessionText, counters.secondary, dense,
                    sessionModifier, composer, 6);
            String totalText = Utils.prefixWithInt(stats.statsTotal.count, "\u6b21");
            Modifier totalModifier = rowScope.weight(1.0F, modifierRoot, true);
            SpoolScreensKt.drawSubtitleRow("\u7d2f\u8ba1\u5207\u6362\u6b21\u6570", totalText, counters.tertiary, dense,
                    totalModifier, composer, 6);
            // Closes the node opened by startNode; it must follow the three cells so they are
            // emitted inside the row.
            composer.endGroup(true);
            boolean compact = this.compact;
            boolean denseLayout = this.dense;
            Spacers.spacer(composer,
                    androidx.compose.foundation.layout.b.g(modifierRoot, compact ? 8 : denseLayout ? 12 : 20));
            // Weighted inside the column receiver with fill on, so the chart takes the height left
            // after the row and the spacer.
            SpoolScreensKt.drawUsageChart(
                    columnScope.weight(androidx.compose.foundation.layout.b.e(modifierRoot, 1.0F), 1.0F, true),
                    stats.statsDaily, denseLayout, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
