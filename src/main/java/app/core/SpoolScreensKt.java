package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.graphics.Color;

import androidx.compose.ui.Modifier;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import kotlin.Result.Failure;
import kotlin.collections.builders.ListBuilder;
import kotlin.ranges.LongProgression;

/**
 * Composable panels for spools, tools and tool changes, plus the color, number and duration
 * helpers they use.
 */
public abstract class SpoolScreensKt {

    /**
     * Abbreviates by integer division, so 1999 uses 1 with the k suffix and 2500000 uses 2 with
     * the m suffix. Values below 1000, including all negatives, are printed in full.
     */
    public static final String formatCount(int count) {
        if (count >= 1000000) {
            return StringUtil.prefixWithInt(count / 1000000, "m");
        }
        if (count >= 1000) {
            return StringUtil.prefixWithInt(count / 1000, "k");
        }
        return String.valueOf(count);
    }

    /**
     * Maps NaN, both infinities and any negative value to 0, and passes everything else through.
     * -3.2 gives 0.0 and 12.5 gives 12.5.
     */
    public static final double finiteOrZero(double value) {
        Double finiteCandidate = value;
        // NaN fails every comparison, so this single test rejects NaN as well as both infinities.
        if (!(Math.abs(finiteCandidate.doubleValue()) <= Double.MAX_VALUE)) {
            finiteCandidate = null;
        }
        if (finiteCandidate != null) {
            double unboxed = finiteCandidate;
            if (unboxed < 0.0) {
                return 0.0;
            }
            return unboxed;
        }
        return 0.0;
    }

    /**
     * value is drawn small and muted, and label is drawn larger and bold in the accent color.
     * indented shrinks both texts and the gap between them.
     */
    public static final void drawStatRow(String value, String label, long accent, boolean indented, float topPadding,
            UiComposer composer, int changed) {
        composer.startRestartGroup(571752135);
        int statInputs = changed | (composer.changed(label) ? 32 : 16) | (composer.changedLong(accent) ? 256 : 128)
                | (composer.changedBoolean(indented) ? 2048 : 1024) | (composer.changedFloat(topPadding) ? 16384 : 8192);
        if ((statInputs & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier identity = Modifier.Companion;
            Modifier horizontalPadding = SizeModifiers.paddingSymmetric(
                    androidx.compose.foundation.layout.b.g(identity, topPadding), 4, 0.0F, 2);
            androidx.compose.ui.Alignment.Vertical alignment = MotionTokens.centerVertically;
            RowMeasurePolicy statRowPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment, composer,
                    48);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, horizontalPadding);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(statRowPolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(materializedModifier, composer, PrinterDefaults.defaultBodyFont);
            long labelSize = TextSizes.sp(indented ? 9 : 10);
            AppButton.text(value, null, colors.textMuted, labelSize, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    composer, 6, 3072, 122866);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.r(identity, indented ? 5 : 6));
            AppButton.text(label, null, accent, TextSizes.sp(indented ? 11 : 13), FontWeight.Companion.getSemiBold(), null, 0L, null,
                    0L, 0, false, 1, 0, null, composer, statInputs >> 3 & 0xe | 0x30000 | statInputs & 0x380, 3072,
                    122834);
            composer.endReplaceGroup(true);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new StatRowUpdate(value, label, accent, indented, topPadding, changed);
        }
    }

    /**
     * Parameters run changed, composer, compact, unlike the other functions here.
     */
    public static final void drawSeparator(int changed, UiComposer composer, boolean compact) {
        composer.startRestartGroup(1818198464);
        if ((((changed & 6) == 0 ? (composer.changedBoolean(compact) ? 4 : 2) | changed : changed) & 3) == 2
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            long separatorSize = TextSizes.sp(compact ? 11 : 13);
            AppButton.text("  |  ", null, colors.textMuted, separatorSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131058);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new DividerUpdate(changed, compact);
        }
    }

    /**
     * Small muted label above a large bold value drawn in color. compact shrinks both texts and
     * the gap between them.
     */
    public static final void drawSubtitleRow(String label, String value, long color, boolean compact,
            Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1358012452);
        int flags = changed | (composer.changed(value) ? 32 : 16) | (composer.changedLong(color) ? 256 : 128)
                | (composer.changedBoolean(compact) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        if ((flags & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            ColumnMeasurePolicy labelPolicy = ColumnPolicies.measurePolicy(Arrangements.top, MotionTokens.start,
                    composer, 0);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, modifier);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(labelPolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(materializedModifier, composer, PrinterDefaults.defaultBodyFont);
            long compactSize = TextSizes.sp(compact ? 9 : 11);
            AppButton.text(label, null, colors.textMuted, compactSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131058);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.g(Modifier.Companion,
                    compact ? 4 : 8));
            AppButton.text(value, null, color, TextSizes.sp(compact ? 17 : 22), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, flags >> 3 & 0xe | 0x30000 | flags & 0x380, 0, 131026);
            composer.endReplaceGroup(true);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new SubtitleRowUpdate(label, value, color, compact, modifier, changed);
        }
    }

    /**
     * Uses %.2f with the default locale, so 3.14159 gives 3.14 or 3,14 depending on the device.
     * NaN and infinities give 0.00.
     */
    public static final String formatTwoDecimals(double value) {
        if (Math.abs(value) <= Double.MAX_VALUE) {
            return String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        }
        return "0.00";
    }
}
