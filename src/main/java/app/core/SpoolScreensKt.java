/*
 * Compose screens and parts for a printer's spool manager and toolchanger workbench, plus the
 * number, colour and rectangle helpers they use. SpoolManagerScreen works out the visible tabs
 * from the connection route, transport features and tool count. It keeps the active tab in
 * remembered state, starts its effects and passes everything to drawPanelContent. drawSpoolPicker
 * turns the toolchanger's tools into ToolRackTool rows, finds the current one and hands both to a
 * retained content lambda. drawInventorySection places drawToolChangeSection, drawUsageBar and
 * drawToolSection side by side; they, like drawSpoolGauge, frame their content with
 * drawContentBox. Most composables fill a change-flag word, skip when every input is unchanged,
 * otherwise emit layout nodes and text, then give their restart scope a block built from the
 * original arguments.
 */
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
import kotlin.collections.LongIterator;
import androidx.compose.runtime.Composer;

/**
 * Static holder for the screen composables and helpers. Being abstract it cannot be instantiated,
 * so every member is reached through the class name.
 */
public abstract class SpoolScreensKt {

    /**
     * Shortens a count for the chart's axis labels. Millions and thousands are reduced by integer
     * division: 1,999,999 passes 1 with suffix "m", and 1500 passes 1 with suffix "k", to
     * StringUtil.prefixWithInt. Counts below 1000, including negatives, fall through to
     * String.valueOf.
     */
    public static final String formatCount(int count) {
        // The million test must come first. Otherwise 2,500,000 would also pass the thousand test
        // and come out as 2500 with "k".
        if (count >= 1000000) {
            return StringUtil.prefixWithInt(count / 1000000, "m");
        }
        if (count >= 1000) {
            return StringUtil.prefixWithInt(count / 1000, "k");
        }
        return String.valueOf(count);
    }

    /**
     * Forces a double into a finite, non-negative value. NaN, either infinity and any negative
     * value become 0.0, and other values pass through: -3.2 gives 0.0 and 4.5 gives 4.5. Stage
     * durations go through it before they are compared, merged or formatted.
     */
    public static final double finiteOrZero(double value) {
        Double finiteCandidate = value;
        // Math.abs(x) <= Double.MAX_VALUE is false for infinities and also for NaN, because every
        // comparison with NaN is false. This one test therefore rejects every non-finite input.
        if (!(Math.abs(finiteCandidate.doubleValue()) <= Double.MAX_VALUE)) {
            finiteCandidate = null;
        }
        if (finiteCandidate != null) {
            double unboxed = finiteCandidate;
            // Negative finite values are floored to zero only after the finiteness test has
            // passed.
            if (unboxed < 0.0) {
                return 0.0;
            }
            return unboxed;
        }
        return 0.0;
    }

    /**
     * Draws one row: a small muted label on the left and the value on the right, with a weighted
     * spacer taking all free width between them. subtitle shrinks the label from 13 sp to 11 sp
     * and the value from 14 sp to 12 sp.
     */
    public static final void drawLabelValue(String label, String value, boolean subtitle, UiComposer composer,
            int changed) {
        composer.startRestartGroup(1685178858);
        // Compose change flags: bit 0 forces recomposition, and each parameter owns three bits
        // starting at bit 1, 4, 7 and so on. Within a slot, 2 means same, 4 different and 6
        // static. A slot the caller already filled is kept, and only an empty slot is filled by
        // comparing the argument through the composer.
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedBoolean(subtitle) ? 256 : 128;
        }
        // Mask 0x93 tests bit 0 and the low bit of each of the three slots. 146 is the pattern for
        // no forced flag and every argument same or static; only then, and only if the composer is
        // skipping, is the body skipped.
        if ((flags & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Theme tokens come from the composition local; only their colours are used here, for
            // label and value text.
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier labelModifier = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical contentAlignment = MotionTokens.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, contentAlignment,
                    composer, 48);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, labelModifier);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            // Opens the row's layout node: a new node is made from the factory while inserting,
            // otherwise the existing one is reused. The five calls that follow apply the measure
            // policy, composition locals, compound key hash and materialized modifier in a fixed
            // order that every layout in this class repeats.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(materializedModifier, composer, PrinterDefaults.defaultBodyFont);
            long compactSize = TextSizes.sp(subtitle ? 11 : 13);
            // flags & 0xe hands the label's own slot to the text call's slot 0. The last three
            // numbers are the text call's own flag and default words.
            AppButton.text(label, null, colors.textMuted, compactSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, flags & 0xe, 0, 131058);
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            AnimatableKt.spacer(composer, new WeightModifier(1.0F, true));
            long bodySize = subtitle ? TextSizes.sp(12) : TextSizes.sp(14);
            FontWeight bodyWeight = FontWeight.Companion.getNormal();
            // flags >> 3 & 0xe moves the value's bits (4–6) into slot 0 of this text call. 0x30000
            // marks that call's slot 5 as static.
            AppButton.text(value, null, colors.text, bodySize, bodyWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0xe & flags >> 3 | 0x30000, 0, 131026);
            // Closes the row node opened by startNode above, so the group nesting stays balanced.
            composer.endReplaceGroup(true);
        }
        // The restart block is built from the original arguments and the caller's changed value,
        // not from the computed flags. Calling the function again with it therefore redoes the
        // comparisons itself.
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new LabelValueUpdate(label, value, subtitle, changed, 6);
        }
    }

    /**
     * Draws a short horizontal pair: the first string (value) muted at 10 sp, then a spacer of 6,
     * then the second string (label) in the accent colour, semibold, at 13 sp. indented selects 9
     * sp, 5 and 11 sp instead. topPadding is fed into the row's modifier chain.
     */
    public static final void drawStatRow(String value, String label, long accent, boolean indented, float topPadding,
            UiComposer composer, int changed) {
        composer.startRestartGroup(571752135);
        // The first string is not compared here; its slot (bits 1–3) comes only from the caller's
        // changed. label, accent, indented and topPadding fill slots 1 to 4 (bits 4, 7, 10, 13).
        // Skipping therefore needs the caller to have marked value same or static.
        int statInputs = changed | (composer.changed(label) ? 32 : 16) | (composer.changedLong(accent) ? 256 : 128)
                | (composer.changedBoolean(indented) ? 2048 : 1024) | (composer.changedFloat(topPadding) ? 16384 : 8192);
        // 0x2493 tests bit 0 and the low bit of all five slots, and 9362 (0x2492) is that pattern
        // without bit 0.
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
            // statInputs >> 3 & 0xe carries label's bits into the text call's slot 0. statInputs &
            // 0x380 passes accent's bits, already at 7–9, straight to the text call's colour slot.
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
     * Draws the fixed "  |  " separator in the muted colour, 11 sp when compact else 13 sp.
     * Although changed comes first in the parameter list, compact still owns slot 0 (bits 1–3) of
     * that word.
     */
    public static final void drawSeparator(int changed, UiComposer composer, boolean compact) {
        composer.startRestartGroup(1818198464);
        // If the caller left compact's slot empty, it is compared now. Skipping needs bits 0–1 to
        // read exactly 2: compact same and no forced recomposition.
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
     * Draws the resume notice: a rounded box tinted with statusColor holding a header row (status
     * dot plus fixed badge text), the subtitle, and statusText in muted colour. useToolchanger
     * selects the tighter variant: smaller padding, spacing and text sizes.
     */
    public static final void drawResumeNotice(String subtitle, String statusText, long statusColor,
            boolean useToolchanger, UiComposer composer, int changed) {
        composer.startRestartGroup(-681523646);
        // subtitle, statusText, statusColor and useToolchanger fill slots 1 to 4. Slot 0 comes
        // only from the caller's changed, as in drawStatRow.
        int noticeInputs = changed | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(statusText) ? 256 : 128)
                | (composer.changedLong(statusColor) ? 2048 : 1024)
                | (composer.changedBoolean(useToolchanger) ? 16384 : 8192);
        if ((noticeInputs & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            // The notice shape reuses the theme's medium corner size. It is needed for both the
            // clip and the border, so they follow the same outline.
            androidx.compose.foundation.shape.RoundedCornerShape noticeShape = CornerSizes.rounded(tokens.shapes.medium);
            Modifier identity = Modifier.Companion;
            Modifier clippedModifier = ImageUtils.clip(androidx.compose.foundation.layout.b.e(identity, 1.0F),
                    noticeShape);
            // The fill uses statusColor at 10% alpha and the 1-wide border uses it at 28% alpha,
            // so the whole box takes its hue from the status colour.
            long backgroundTint = ColorValue.withAlpha(0.1F, statusColor);
            Shape shape = AgentChecks.rectangle;
            Modifier paddedModifier = SizeModifiers.padding(
                    PrintDeckUtils.border(BlendModeUtils.background(clippedModifier, backgroundTint, shape), 1,
                            ColorValue.withAlpha(0.28F, statusColor), noticeShape),
                    useToolchanger ? (float) 10 : 12, useToolchanger ? (float) 8 : 10);
            androidx.compose.foundation.layout.Arrangement.Horizontal start = Arrangements.start;
            // Column children are spaced by 3 or 5 depending on useToolchanger.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(
                    Arrangements.spacedBy(useToolchanger ? 3 : 5), MotionTokens.start, composer, 0);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, paddedModifier);
            NodeOwner.companion.getClass();
            NodeFactory containerProfile = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(containerProfile);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(columnPolicy, composer, setPolicy);
            Function2 setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(localMap, composer, setLocals);
            Integer boxedKey = compoundKey;
            Function2 setKey = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setKeyHash(composer, boxedKey, setKey);
            Function1 nodeCheck = PrinterDefaults.defaultTypography;
            WebSocketListener.applyCheck(composer, nodeCheck);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(materializedModifier, composer, setModifier);
            androidx.compose.ui.Alignment.Vertical alignment = MotionTokens.centerVertically;
            // A nested row inside the column holds the dot and the badge text. It opens a second
            // node with its own key hash and locals.
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment, composer, 48);
            int labelKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap labelLocals = composer.compositionContext();
            Modifier labelModifier = DecoderLike.materialize(composer, identity);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(containerProfile);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(rowPolicy, composer, setPolicy);
            WebSocketListener.set(labelLocals, composer, setLocals);
            // For the nested row, the key hash and node check go through StringUtil.updateKeyHash,
            // which receives the same setter and check functions as the outer column used.
            StringUtil.updateKeyHash(labelKey, composer, setKey, composer, nodeCheck);
            WebSocketListener.set(labelModifier, composer, setModifier);
            float badgePadding = 8;
            // The status dot is a circle-clipped box filled with the full statusColor, followed by
            // a spacer of the same 8.
            IconRenderer.box(BlendModeUtils.background(
                    ImageUtils.clip(androidx.compose.foundation.layout.b.n(identity, badgePadding), CornerSizes.circle),
                    statusColor, shape), composer, 0);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.r(identity, badgePadding));
            long badgeTextSize = TextSizes.sp(useToolchanger ? 11 : 13);
            FontWeight badgeWeight = FontWeight.Companion.getSemiBold();
            // noticeInputs >> 3 moves every slot down by one. & 0x380 then picks statusColor's
            // bits (10–12) for the badge text's colour slot, and & 0xe picks subtitle's bits (4–6)
            // for the subtitle text's slot 0.
            int shifted = noticeInputs >> 3;
            // The badge text is a fixed string drawn in statusColor, semibold. 0x30006 marks its
            // text slot and slot 5 as static.
            AppButton.text("\u65ad\u6599\u7eed\u6253", null, statusColor, badgeTextSize, badgeWeight, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, shifted & 0x380 | 0x30006, 0, 131026);
            // Ends the inner row, so the two texts below stack in the column under it.
            composer.endReplaceGroup(true);
            // The subtitle uses 12 sp or 14 sp, semibold, in the normal text colour.
            long headerSize = useToolchanger ? TextSizes.sp(12) : TextSizes.sp(14);
            AppButton.text(subtitle, null, colors.text, headerSize, badgeWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, shifted & 0xe | 0x30000, 0, 131026);
            long statusSize = useToolchanger ? TextSizes.sp(10) : TextSizes.sp(12);
            FontWeight statusWeight = FontWeight.Companion.getNormal();
            // noticeInputs >> 6 & 0xe moves statusText's bits (7–9) into slot 0 of its text call.
            AppButton.text(statusText, null, colors.textMuted, statusSize, statusWeight, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, noticeInputs >> 6 & 0xe | 0x30000, 0, 131026);
            // Closes the outer column node.
            composer.endReplaceGroup(true);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ResumeNoticeUpdate(subtitle, statusText, statusColor, useToolchanger, changed);
        }
    }

    /**
     * Draws a column with a small muted label (11 sp) above a large bold value (22 sp) in the
     * given colour, with a spacer of 8 between them. compact selects 9 sp, 4 and 17 sp. The
     * caller's modifier goes on the column itself.
     */
    public static final void drawSubtitleRow(String label, String value, long color, boolean compact,
            Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1358012452);
        // label's slot comes only from the caller's changed. value, color, compact and modifier
        // are compared into slots 1 to 4.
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
            // flags >> 3 & 0xe passes value's bits to the text call's slot 0. flags & 0x380 passes
            // color's bits to its colour slot.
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
     * Draws a title inside a rounded surface box with a 1.5-wide border in the border colour,
     * followed, after a spacer of 10 or 7, by a circle-clipped box filled with accent. compact
     * cuts padding from 16 by 12 to 10 by 8 and the title from 15 sp to 12 sp.
     */
    public static final void drawHeaderText(String title, long accent, long border, boolean compact, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-919474676);
        // Unlike the rows above, all four parameters are compared here, in slots 0 to 3. The skip
        // test is mask 0x493 against 1170 (0x492).
        int flags = changed | (composer.changed(title) ? 4 : 2) | (composer.changedLong(accent) ? 32 : 16)
                | (composer.changedLong(border) ? 256 : 128) | (composer.changedBoolean(compact) ? 2048 : 1024);
        if ((flags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens deckTokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = deckTokens.colors;
            androidx.compose.foundation.shape.RoundedCornerShape corner = CornerSizes.rounded(deckTokens.shapes.medium);
            Modifier weightModifier = Modifier.Companion;
            Modifier clipped = ImageUtils.clip(weightModifier, corner);
            Shape rectangle = AgentChecks.rectangle;
            Modifier ringGap = SizeModifiers.padding(
                    PrintDeckUtils.border(BlendModeUtils.background(clipped, colors.surface, rectangle), (float) 1.5,
                            border, corner),
                    compact ? (float) 10 : 16, compact ? (float) 8 : 12);
            androidx.compose.ui.Alignment.Vertical alignment = MotionTokens.centerVertically;
            RowMeasurePolicy percentLabel = RowPolicies.measurePolicy(Arrangements.start, alignment, composer,
                    48);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier percentElement = DecoderLike.materialize(composer, ringGap);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(percentLabel, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(percentElement, composer, PrinterDefaults.defaultBodyFont);
            long percentSize = compact ? TextSizes.sp(12) : TextSizes.sp(15);
            FontWeight percentText = FontWeight.Companion.getSemiBold();
            // flags & 0xe gives the title's own slot to the text call, and 0x30000 marks that
            // call's slot 5 static.
            AppButton.text(title, null, colors.text, percentSize, percentText, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, flags & 0xe | 0x30000, 0, 131026);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.r(weightModifier, compact ? (float) 7 : 10));
            IconRenderer.box(BlendModeUtils.background(
                    ImageUtils.clip(androidx.compose.foundation.layout.b.n(weightModifier, compact ? (float) 10 : 14),
                            CornerSizes.circle),
                    accent, rectangle), composer, 0);
            composer.endReplaceGroup(true);
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ColoredLabelUpdateScope(title, accent, border, compact, changed);
        }
    }

    /**
     * Formats with two decimals: 3.14159 becomes "3.14". String.format without a Locale uses the
     * default format locale, so the decimal separator can differ between devices. NaN and
     * infinities give "0.00".
     */
    public static final String formatTwoDecimals(double value) {
        if (Math.abs(value) <= Double.MAX_VALUE) {
            return String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        }
        return "0.00";
    }
    /**
     * Darkens a colour by scaling red, green and blue by (1 - amount) and clamping each to [0, 1],
     * keeping alpha. Amount 0.25 turns a red of 0.8 into 0.6. Amount 0 leaves the colour
     * unchanged; 1 or more gives black.
     */
    public static final long fadeColor(float amount, long color) {
        float red = ColorValue.red(color);
        float keep = 1.0F - amount;
        return PrinterUtils.colorOf(MiscUtils.coerceInFloat(red * keep, 0.0F, 1.0F),
                MiscUtils.coerceInFloat(ColorValue.green(color) * keep, 0.0F, 1.0F),
                MiscUtils.coerceInFloat(ColorValue.blue(color) * keep, 0.0F, 1.0F), ColorValue.alpha(color), 16);
    }
    /**
     * Lightens a colour by moving each channel toward 1 by the fraction amount, c + (1 - c) ×
     * amount, clamped to [0, 1]; alpha is kept. A channel of 0.4 with amount 0.5 becomes 0.7, and
     * amount 1 gives white.
     */
    public static final long lightenColor(float amount, long color) {
        float red = ColorValue.red(color);
        float newRed = MiscUtils.coerceInFloat((1.0F - ColorValue.red(color)) * amount + red, 0.0F, 1.0F);
        float green = ColorValue.green(color);
        float newGreen = MiscUtils.coerceInFloat((1.0F - ColorValue.green(color)) * amount + green, 0.0F, 1.0F);
        float blue = ColorValue.blue(color);
        return PrinterUtils.colorOf(newRed, newGreen,
                MiscUtils.coerceInFloat((1.0F - ColorValue.blue(color)) * amount + blue, 0.0F, 1.0F),
                ColorValue.alpha(color), 16);
    }
    /**
     * Surrounding whitespace and a leading '#' are removed, then a single '#' is put back, so
     * "ff8800", "#ff8800" and " #ff8800 " parse alike. Any failure, including a blank or malformed
     * value, returns the fixed fallback colour instead of throwing.
     */
    public static final long parseHexColor(String value) {
        String hex = StringUtils.removePrefix(StringUtils.trimmed(value).toString(), '#');
        Object result;
        try {
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, for
            // example "#" alone. The catch takes any Throwable and turns it into a Result failure.
            long bits = PrinterUtils.colorFromInt(Color.parseColor("#" + hex));
            result = ColorValue.box(bits);
        } catch (Throwable error) {
            result = ResultKt.resultFailure(error);
        }
        long fallbackBits = PrinterUtils.shiftColorBits(4287466893L);
        androidx.compose.ui.graphics.Color fallback = ColorValue.box(fallbackBits);
        // A Failure selects the fallback; otherwise the boxed parsed colour is unboxed and
        // returned.
        return ColorValue.unbox((result instanceof Failure ? fallback : result));
    }

    /**
     * Top of the spool manager screen. It builds the list of visible tabs, keeps the active tab in
     * remembered state that resets per printer, and starts three effects: a disposable one per
     * printer, one reacting to tab list and tab, and one loading data. It then hands the state and
     * callbacks to drawPanelContent.
     */
    public static final void SpoolManagerScreen(FilamentUiState uiState, PrinterSession actions, boolean spoolApiAvailable,
            ClearCallback navigateBack, UiComposer composer, int changed) {
        // uiState and actions are checked before any group is opened.
        ProfileInstallerUtils.requireParameter(uiState, "uiState");
        ProfileInstallerUtils.requireParameter(actions, "actions");
        composer.startRestartGroup(-996614453);
        // uiState, actions and spoolApiAvailable fill slots 0 to 2 by instance or value
        // comparison. navigateBack is not compared and is carried only in the restart block.
        int screenInputs = changed | (composer.changedInstance(uiState) ? 4 : 2)
                | (composer.changedInstance(actions) ? 32 : 16) | (composer.changedBoolean(spoolApiAvailable) ? 256 : 128);
        if ((screenInputs & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembers one coroutine scope for this composition. It is created only while the
            // slot still holds the empty marker and is then reused; the refresh callback below
            // receives it.
            Object scopeState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeState == empty) {
                scopeState = Effects.createCompositionScope(composer);
                composer.updateRememberedValue(scopeState);
            }
            kotlinx.coroutines.CoroutineScope managerScope = (kotlinx.coroutines.CoroutineScope) scopeState;
            ToolchangerSnapshot toolInfo = uiState.toolchanger;
            boolean enabled = toolInfo.available;
            int showSpoolTabs = 1;
            // The tools tab needs an available toolchanger with more than one tool; a single-tool
            // printer gets no tools tab.
            int showToolsTab = enabled && toolInfo.tools.size() > 1 ? 1 : 0;
            ConnectionRoute remoteAgent = ConnectionRoute.REMOTE_AGENT;
            // The three inventory tabs are hidden on the remote-agent route or when the
            // transport's features do not report spool support. Both conditions must pass for them
            // to show.
            if (uiState.connectionRoute == remoteAgent || !uiState.transportCapabilities.features.spoolman) {
                showSpoolTabs = 0;
            }
            ListBuilder spoolTabs = CollectionsKt.createListBuilder();
            if (showToolsTab != 0) {
                spoolTabs.add(SpoolSelection.Tools);
            }
            if (showSpoolTabs != 0) {
                spoolTabs.add(SpoolSelection.Spools);
                spoolTabs.add(SpoolSelection.Filaments);
                spoolTabs.add(SpoolSelection.Vendors);
            }
            // With a two-tool toolchanger on a non-agent route with the feature, the list is
            // [Tools, Spools, Filaments, Vendors]. A single tool over the remote agent gives an
            // empty list.
            java.util.List visibleTabs = CollectionsKt.build(spoolTabs);
            composer.startReplaceGroup(-1591423563);
            String currentTabKey = uiState.activePrinterId;
            // The bitwise | is used instead of || so both changed calls run. Each records its
            // argument in the composer's slots, and skipping one would shift later comparisons.
            boolean tabsChanged = composer.changed(currentTabKey) | composer.changed(visibleTabs);
            Object tabHolder = composer.rememberedValue();
            // The tab state is rebuilt whenever the printer id or the tab list differs, which
            // resets the selection to the first visible tab. With no visible tabs it falls back to
            // Tools.
            if (tabsChanged || tabHolder == empty) {
                SpoolSelection firstTab = (SpoolSelection) ListUtils.firstOrNull(visibleTabs);
                tabHolder = StateFactory.mutableState(firstTab == null ? SpoolSelection.Tools : firstTab);
                composer.updateRememberedValue(tabHolder);
            }
            MutableState activeTab = (MutableState) tabHolder;
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(-1591418195);
            // The disposable callback is remembered per actions instance and rebuilt only when a
            // different actions object arrives.
            boolean actionsChanged = composer.changedInstance(actions);
            Object disposeHolder = composer.rememberedValue();
            if (actionsChanged || disposeHolder == empty) {
                disposeHolder = new LambdaDispatcher(17, actions);
                composer.updateRememberedValue(disposeHolder);
            }
            ClearTask disposeCallback = (ClearTask) disposeHolder;
            composer.endReplaceGroup(false);
            // Keyed on activePrinterId alone, so its dispose and restart happen when the active
            // printer changes, not when tabs change.
            Effects.disposableEffect(currentTabKey, disposeCallback, composer);
            SpoolSelection currentTab = (SpoolSelection) activeTab.getValue();
            composer.startReplaceGroup(-1591413339);
            // The selection block is rebuilt when the tab list instance or the tab state object
            // changes, and it receives both.
            boolean tabStateChanged = composer.changedInstance(visibleTabs) | composer.changed(activeTab);
            Object selectionHolder = composer.rememberedValue();
            if (tabStateChanged || selectionHolder == empty) {
                selectionHolder = new SpoolSelectionFlow(visibleTabs, activeTab, null);
                composer.updateRememberedValue(selectionHolder);
            }
            Function2 selectionBlock = (Function2) selectionHolder;
            composer.endReplaceGroup(false);
            // This launched effect restarts when either the visible tab list or the current tab
            // value differs.
            Effects.launchedEffect(visibleTabs, currentTab, selectionBlock, composer);
            // The load effect restarts when any of four keys changes: printer id, active tab,
            // print job name or active spool id.
            Object[] loadKeys = {currentTabKey, (SpoolSelection) activeTab.getValue(), uiState.snapshot.printJob.name,
                    uiState.activeSpoolId};
            composer.startReplaceGroup(-1591404633);
            // uiState itself is compared by instance here, so a new uiState object also rebuilds
            // the load block, even when the four keys are equal.
            boolean loadChanged = composer.changed(activeTab) | composer.changedInstance(uiState)
                    | composer.changedInstance(actions);
            Object loadHolder = composer.rememberedValue();
            if (loadChanged || loadHolder == empty) {
                loadHolder = new SpoolActionsFlow(uiState, actions, activeTab, null);
                composer.updateRememberedValue(loadHolder);
            }
            Function2 loadBlock = (Function2) loadHolder;
            composer.endReplaceGroup(false);
            Effects.launchedEffectKeys(loadKeys, loadBlock, composer);
            // The tab value is read again for the panel after the effects have been set up.
            SpoolSelection shownTab = (SpoolSelection) activeTab.getValue();
            composer.startReplaceGroup(-1591388367);
            boolean tabChanged = composer.changed(activeTab);
            Object openTabHolder = composer.rememberedValue();
            if (tabChanged || openTabHolder == empty) {
                // The tab-switch callback wraps the tab state and is rebuilt only when that state
                // object changes.
                openTabHolder = new StateSetter(activeTab, 12);
                composer.updateRememberedValue(openTabHolder);
            }
            ClearTask switchToSpools = (ClearTask) openTabHolder;
            // Checks.rememberInScope receives the group key and managerScope, and its result is
            // combined with the actions check. The refresh callback is rebuilt when either
            // differs.
            boolean refreshChanged = Checks.rememberInScope(composer, false, -1591385710, managerScope)
                    | composer.changedInstance(actions);
            Object refreshHolder = composer.rememberedValue();
            if (refreshChanged || refreshHolder == empty) {
                refreshHolder = new DispatchLambda3(19, managerScope, actions);
                composer.updateRememberedValue(refreshHolder);
            }
            ClearTask refreshInventoryCallback = (ClearTask) refreshHolder;
            composer.endReplaceGroup(false);
            // screenInputs << 9 & 0x70000 moves spoolApiAvailable's bits (7–9) to
            // drawPanelContent's slot 5 (bits 16–18). & 0x7e passes uiState and actions unchanged
            // in slots 0 and 1, and the other slots are left for drawPanelContent to compute.
            drawPanelContent(uiState, actions, (ListBuilder) visibleTabs, shownTab, switchToSpools, spoolApiAvailable,
                    refreshInventoryCallback, composer, screenInputs << 9 & 0x70000 | screenInputs & 0x7e);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new SpoolManagerUpdate(uiState, actions, spoolApiAvailable, navigateBack, changed);
        }
    }

    /**
     * Lays out the spool panel: a scrolled box filled with the theme background whose content is a
     * retained lambda. The lambda captures the state, tab list, active tab, callbacks and colours,
     * so this function only compares inputs and builds the container.
     */
    public static final void drawPanelContent(FilamentUiState spoolItem, PrinterSession printerSession,
            ListBuilder visibleTabs, SpoolSelection activeTab, ClearTask switchToSpools, boolean spoolApiAvailable,
            ClearTask refreshInventory, UiComposer composer, int changed) {
        composer.startRestartGroup(-1588603804);
        int panelInputs;
        // Each of the seven parameters is compared only when the caller left its slot empty.
        // Callers can mark slots same or static to avoid the comparison.
        if ((changed & 6) == 0) {
            panelInputs = (composer.changedInstance(spoolItem) ? 4 : 2) | changed;
        } else {
            panelInputs = changed;
        }
        if ((changed & 0x30) == 0) {
            panelInputs |= composer.changedInstance(printerSession) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            panelInputs |= composer.changedInstance(visibleTabs) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            panelInputs |= composer.changed(activeTab) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            panelInputs |= composer.changedInstance(switchToSpools) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            panelInputs |= composer.changedBoolean(spoolApiAvailable) ? 131072 : 65536;
        }
        // Skipping needs all seven slots same or static. 0x92493 tests bit 0 plus each slot's low
        // bit, and 599186 is that pattern without bit 0.
        if ((((0x180000 & changed) == 0
                ? panelInputs | (composer.changedInstance(refreshInventory) ? 1048576 : 524288)
                : panelInputs) & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier fillElement = androidx.compose.foundation.layout.b.c;
            Shape shape = AgentChecks.rectangle;
            // The content is retained under a fixed key, and the captured lambda carries every
            // input and the theme colours. The outer modifier is the background passed through
            // DeckComponents.scrolled.
            CommonUtilsKt.constraintBox(
                    DeckComponents.scrolled(0, 1, composer,
                            BlendModeUtils.background(fillElement, colors.background, shape)),
                    null, false,
                    CommonUtilsKt.rememberRetainedHandle(-1836119090,
                            new PanelLambda2(spoolItem, activeTab, visibleTabs, spoolApiAvailable, refreshInventory,
                                    printerSession, switchToSpools, colors),
                            composer),
                    composer, 3072, 6);
        }
        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PanelUpdate(spoolItem, printerSession, visibleTabs, activeTab, switchToSpools,
                    spoolApiAvailable, refreshInventory, changed);
        }
    }

    /**
     * The tools tab of the spool screen: each tool of the toolchanger with its spool; a tap on a
     * tool hands its number to onSelectTool.
     */
    public static final void toolchangerPanel(ToolchangerSnapshot toolchanger, PrinterSnapshot printer,
            ConnectionRoute route, CoordinatedConnectionState connectionState, boolean isDark, boolean showSpoolInfo,
            Callback onSelectTool, boolean compact, UiComposer composer, int changed) {
        // Wraps onSelectTool with ClearTask.of and forwards every other argument, including the
        // caller's changed value, to drawSpoolPicker as it is.
        drawSpoolPicker(toolchanger, printer, route, connectionState, isDark, showSpoolInfo, ClearTask.of(onSelectTool),
                compact, composer, changed);
    }

    /**
     * Frames content in a column whose modifier is the caller's modifier, then
     * DeckComponents.elevated with maxWidth, then padding. Bit 4 of state marks maxHeight as
     * defaulted, in which case it becomes 1.15 × maxWidth; maxWidth 12 gives 13.8.
     */
    public static final void drawContentBox(Modifier modifier, float maxWidth, float maxHeight, float width,
            float height, ComposableContent2 content, UiComposer composer, int changed, int state) {
        composer.startRestartGroup(-870423858);
        int updatedChanged;
        if ((changed & 6) == 0) {
            updatedChanged = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            updatedChanged = changed;
        }
        if ((changed & 0x30) == 0) {
            updatedChanged |= composer.changedFloat(maxWidth) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            int heightBits;
            // A defaulted maxHeight is never compared; its slot gets the value 128, the same
            // marker.
            if ((state & 4) == 0 && composer.changedFloat(maxHeight)) {
                heightBits = 256;
            } else {
                heightBits = 128;
            }
            updatedChanged |= heightBits;
        }
        // width and height are not compared either: their slots are set to same (0x400 and
        // 0x2000), because the defaults step below overwrites both.
        if ((changed & 0xc00) == 0) {
            updatedChanged |= 0x400;
        }
        if ((changed & 0x6000) == 0) {
            updatedChanged |= 0x2000;
        }
        if ((0x30000 & changed) == 0) {
            updatedChanged |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // Mask 0x12493 covers bit 0 and the six slots, and 74898 is the all-same-or-static
        // pattern.
        if ((0x12493 & updatedChanged) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int usedChanged;
            // If the caller asks to keep defaults (bit 0 of changed) and they are still valid, the
            // passed values stay. The masks clear the maxHeight slot when it was defaulted, and
            // the width and height slots (0xfc00).
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                usedChanged = ((state & 4) != 0 ? updatedChanged & ~0x380 : updatedChanged) & ~0xfc00;
            } else {
                // When defaults are computed, both padding values become maxHeight, whatever width
                // and height were passed. With maxWidth 12 and a defaulted maxHeight, both
                // paddings come out as 13.8.
                if ((state & 4) != 0) {
                    maxHeight = 1.15F * maxWidth;
                    updatedChanged &= ~0x380;
                }
                usedChanged = updatedChanged & ~0xfc00;
                width = maxHeight;
                height = width;
            }
            composer.endDefaults();
            // Padding is applied after the elevated modifier, so the content sits inside the
            // caller's modifier and the elevated layer.
            Modifier boxModifier = SizeModifiers.padding(
                    DeckComponents.elevated(modifier, maxWidth, 0L, null, null, null, 62), width, height);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top,
                    MotionTokens.start, composer, 0);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, boxModifier);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(materializedModifier, composer, PrinterDefaults.defaultBodyFont);
            // usedChanged >> 12 & 0x70 moves content's own bits (16–18) down into bits 4–6 of the
            // invoke flags. 6 marks the column scope in slot 0 as static.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, usedChanged >> 12 & 0x70 | 6);
            composer.endReplaceGroup(true);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new GradientDrawInvoker(modifier, maxWidth, maxHeight, width, height, content,
                    changed, state);
        }
    }

    /**
     * Merges stage durations so they do not go down: each incoming stage is copied with the larger
     * of its own seconds and the seconds of the first current stage with the same key. Both sides
     * go through finiteOrZero first. The result follows incoming's order and size; current stages
     * without an incoming counterpart are dropped.
     */
    public static final ArrayList<ToolchangeStage> mergeStepWeights(List<ToolchangeStage> current, List<ToolchangeStage> incoming) {
        ArrayList<ToolchangeStage> merged = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(incoming, 10));
        // Example: current [release 3.0] and incoming [release 1.5, pickup NaN] give [release 3.0,
        // pickup 0.0]. The search is linear, so the cost is incoming size times current size.
        for (ToolchangeStage step : incoming) {
            Iterator iterator = current.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!ProfileInstallerUtils.areEqual(((ToolchangeStage) match).key, step.key));
            ToolchangeStage previousStage = (ToolchangeStage) match;
            // An unmatched stage counts as 0.0, which leaves the incoming value after clamping.
            double previous = previousStage != null ? previousStage.seconds : 0.0;
            merged.add(ToolchangeStage.copyWithSeconds(step, Math.max(finiteOrZero(step.seconds), finiteOrZero(previous))));
        }
        return merged;
    }
    /**
     * Size passed to the spacer between the ring canvas and the percent box in drawSpoolWeightRow.
     */
    public static final float gapSmall;
    public static final long fallbackColor;
    static {
        gapSmall = 2;
        fallbackColor = ThemeDefaults2.neutral;
    }
    /**
     * Fills a rectangle given by its centre and half-sizes, using a brush; the Fill style means
     * nothing is stroked. Note the parameter order: centerY comes before centerX.
     */
    public static final void drawRectOutline(androidx.compose.ui.graphics.drawscope.DrawScope scope, float centerY, float centerX, float radiusX,
            float radiusY, androidx.compose.ui.graphics.Brush brush) {
        // Packs two floats into one long, as Compose does for Offset and Size: x in the high 32
        // bits, y in the low 32. The & 0xffffffffL stops the sign of the y bits from spreading
        // into x. Centre (50, 40) with radii (10, 5) gives top-left (40, 35).
        long topLeft = (long) Float.floatToRawIntBits(centerX - radiusX) << 32
                | Float.floatToRawIntBits(centerY - radiusY) & 0xffffffffL;
        float two = 2;
        // The size long is packed the same way, as (2 × radiusX, 2 × radiusY); the radii above
        // give 20 by 10.
        DrawingScope.drawRect(scope, brush, topLeft,
                (long) Float.floatToRawIntBits(radiusX * two) << 32 | Float.floatToRawIntBits(two * radiusY) & 0xffffffffL,
                1.0F, androidx.compose.ui.graphics.drawscope.Fill.INSTANCE, 8);
    }
    /**
     * Same geometry as drawRectOutline but with a solid colour instead of a brush.
     */
    public static final void drawRectFilled(androidx.compose.ui.graphics.drawscope.DrawScope scope, float centerY, float centerX, float radiusX,
            float radiusY, long color) {
        long topLeft = (long) Float.floatToRawIntBits(centerX - radiusX) << 32
                | Float.floatToRawIntBits(centerY - radiusY) & 0xffffffffL;
        float two = 2;
        DrawingScope.drawRect(scope, color, topLeft,
                (long) Float.floatToRawIntBits(radiusX * two) << 32 | Float.floatToRawIntBits(two * radiusY) & 0xffffffffL,
                null, 120);
    }
    /**
     * Formats a duration in three bands: under a minute with one decimal (12.34 gives "12.3s");
     * under an hour as whole minutes plus rounded seconds (125.4 gives "2m 5.0s"); otherwise as
     * hours plus rounded minutes (7384 gives "2h 3.0m"). Math.rint returns a double, hence the
     * ".0". Invalid or negative input reads as "0.0s".
     */
    public static final String formatDuration(double seconds) {
        double value = finiteOrZero(seconds);
        if (value < 60.0) {
            return Math.rint(value * 10.0) / 10.0 + "s";
        }
        if (value < 3600.0) {
            // value % 60 keeps the seconds left after whole minutes. Math.rint rounds a half to
            // the even neighbour, so 2.5 seconds shows as 2.0.
            return (int) (value / 60.0) + "m " + Math.rint(value % 60.0) + "s";
        }
        return (int) (value / 3600.0) + "h " + Math.rint(value % 3600.0 / 60.0) + "m";
    }
    /**
     * Scales a width to a bar width with a minimum: 2.7% of width when compact (minimum 18), else
     * 2.8% (minimum 22). Width 1000 compact gives 27, and width 500 not compact gives 22 because
     * 14 is below the minimum.
     */
    public static final float minBarWidth(float width, boolean compact) {
        float factor = compact ? 0.027F : 0.028F;
        Dp scaled = DpMath.box(width * factor);
        float minimum = compact ? 18 : 22;
        Dp floor = DpMath.box(minimum);
        return (Float.compare(scaled.getValue(), floor.getValue()) < 0 ? floor : scaled).getValue();
    }

    /**
     * Shows a tool's spool as a column: a canvas ring of height arcSize, a small gap, then a box
     * of height percentSize with the centred percentage text. showPercentage selects 14 sp instead
     * of 17 sp for that text.
     */
    public static final void drawSpoolWeightRow(ToolRackTool tool, boolean compact, float arcSize, float percentSize,
            boolean showPercentage, Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1395710422);
        // All six parameters are compared here: tool in slot 0 up to modifier in slot 5.
        int flags = changed | (composer.changed(tool) ? 4 : 2) | (composer.changedBoolean(compact) ? 32 : 16)
                | (composer.changedFloat(arcSize) ? 256 : 128) | (composer.changedFloat(percentSize) ? 2048 : 1024)
                | (composer.changedBoolean(showPercentage) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        if ((0x12493 & flags) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Boolean notLoaded = Boolean.FALSE;
            Boolean loaded = tool.loaded;
            // Only an explicit false for loaded counts as label-only. A null loaded state goes
            // down the percentage branch and shows "?".
            boolean labelOnly = ProfileInstallerUtils.areEqual(loaded, notLoaded);
            androidx.compose.ui.Alignment.Horizontal columnAlignment = MotionTokens.centerHorizontally;
            ColumnMeasurePolicy columnMeasure = ColumnPolicies.measurePolicy(Arrangements.top, columnAlignment,
                    composer, 48);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, modifier);
            NodeOwner.companion.getClass();
            NodeFactory containerProfile = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(containerProfile);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(columnMeasure, composer, setPolicy);
            Function2 setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(localMap, composer, setLocals);
            Integer boxedKey = compoundKey;
            Function2 setKey = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setKeyHash(composer, boxedKey, setKey);
            Function1 nodeCheck = PrinterDefaults.defaultTypography;
            WebSocketListener.applyCheck(composer, nodeCheck);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(materializedModifier, composer, setModifier);
            Modifier weightModifier = Modifier.Companion;
            Modifier arcRow = androidx.compose.foundation.layout.b.g(
                    androidx.compose.foundation.layout.b.e(weightModifier, 1.0F), arcSize);
            composer.startReplaceGroup(97817725);
            // The ring drawer is rebuilt when tool differs ((flags & 0xe) == 4) or compact differs
            // ((flags & 0x70) == 32), when labelOnly changes, or when the colours change. The |
            // operators keep every changed call running.
            boolean arcChange = (flags & 0xe) == 4 | composer.changedBoolean(labelOnly) | (flags & 0x70) == 32
                    | composer.changed(colors);
            Object arcDrawer = composer.rememberedValue();
            if (arcChange || arcDrawer == Composer.Companion.getEmpty()) {
                arcDrawer = new ProgressRingDrawer(tool, labelOnly, compact, colors);
                composer.updateRememberedValue(arcDrawer);
            }
            Callback progressArc = (Callback) arcDrawer;
            composer.endReplaceGroup(false);
            androidx.compose.foundation.CanvasKt.Canvas(arcRow, progressArc, composer, 0);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.g(weightModifier, SpoolScreensKt.gapSmall));
            Modifier percentRow = androidx.compose.foundation.layout.b.g(
                    androidx.compose.foundation.layout.b.e(weightModifier, 1.0F), percentSize);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = IconRenderer.boxPolicy(MotionTokens.center, false);
            int percentKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap percentLocals = composer.compositionContext();
            Modifier percentMaterialized = DecoderLike.materialize(composer, percentRow);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(containerProfile);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(boxPolicy, composer, setPolicy);
            WebSocketListener.set(percentLocals, composer, setLocals);
            StringUtil.updateKeyHash(percentKey, composer, setKey, composer, nodeCheck);
            WebSocketListener.set(percentMaterialized, composer, setModifier);
            // An empty slot always reads "0%" in the muted colour, whatever percent the tool
            // reports.
            if (labelOnly) {
                composer.startReplaceGroup(-858564686);
                long valueSize = showPercentage ? TextSizes.sp(14) : TextSizes.sp(17);
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                Modifier percentElement = androidx.compose.foundation.layout.b.e(weightModifier, 1.0F);
                androidx.compose.ui.text.style.TextAlign spacing = nW0.box(3);
                AppButton.text("0%", percentElement, colors.textMuted, valueSize, fontWeight, null, 0L, spacing, 0L, 0,
                        false, 0, 0, null, composer, 196662, 0, 130512);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-858198390);
                Number remainingPercent = tool.percent;
                String percentText;
                // The percentage comes from tool.percent. When it is missing, a null load state
                // gives "?" and a true load state gives "--".
                if (remainingPercent == null
                        || (percentText = StringUtil.prefixWithInt(remainingPercent.intValue(), "%")) == null) {
                    if (loaded == null) {
                        percentText = "?";
                    } else {
                        percentText = "--";
                    }
                }
                // An unknown load state uses the fixed colour from the constant; otherwise the
                // text takes the tool's own colour.
                long percentColor = loaded == null ? PrinterUtils.shiftColorBits(4294231362L) : tool.color;
                long valueSize = showPercentage ? TextSizes.sp(14) : TextSizes.sp(17);
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                AppButton.text(percentText, androidx.compose.foundation.layout.b.e(weightModifier, 1.0F), percentColor,
                        valueSize, fontWeight, null, 0L, nW0.box(3), 0L, 0, false, 0, 0, null, composer,
                        196656, 0, 130512);
                composer.endReplaceGroup(false);
            }
            // The two endReplaceGroup(true) calls close the percent box node and then the outer
            // column node, in that order.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new SpoolWeightUpdate(tool, compact, arcSize, percentSize, showPercentage, modifier,
                    changed);
        }
    }

    /**
     * Draws one weighted cell of a table row. compact selects 12 sp medium instead of 13 sp
     * normal, centered selects the monospace font family instead of the default, and dense goes to
     * nW0.box for the text call. It must be called inside a row: the weight comes from
     * RowScopeInstance with fill set to true.
     */
    public static final void drawTextLabel(String text, float weight, long color, boolean compact, boolean centered,
            int dense, UiComposer composer, int changed, int state) {
        androidx.compose.foundation.layout.RowScope progressImpl = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        composer.startRestartGroup(-1166120669);
        int flags;
        // Slot 0 compares the row scope instance. text, weight, color, compact, centered and dense
        // follow in slots 1 to 6.
        if ((changed & 6) == 0) {
            flags = (composer.changed(progressImpl) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedFloat(weight) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedLong(color) ? 2048 : 1024;
        }
        // Bits 8, 0x10 and 0x20 of state mark compact, centered and dense as defaulted. A
        // defaulted boolean's slot is marked static (0x6000 or 0x30000) and is never compared.
        int compactDefault = state & 8;
        if (compactDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.changedBoolean(compact) ? 16384 : 8192;
        }
        int centeredDefault = state & 0x10;
        if (centeredDefault != 0) {
            flags |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            flags |= composer.changedBoolean(centered) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            int denseBits;
            if ((state & 0x20) == 0 && composer.changedInt(dense)) {
                denseBits = 1048576;
            } else {
                denseBits = 524288;
            }
            flags |= denseBits;
        }
        if ((0x92493 & flags) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When the caller keeps valid defaults, only the dense slot is cleared. Otherwise
            // defaulted compact and centered become false and a defaulted dense becomes 5.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((state & 0x20) != 0) {
                    flags &= ~0x380000;
                }
            } else {
                if (compactDefault != 0) {
                    compact = false;
                }
                if (centeredDefault != 0) {
                    centered = false;
                }
                if ((state & 0x20) != 0) {
                    flags &= ~0x380000;
                    dense = 5;
                }
            }
            composer.endDefaults();
            long textSize = TextSizes.sp(compact ? 12 : 13);
            FontWeight fontWeight = compact ? FontWeight.Companion.getMedium() : FontWeight.Companion.getNormal();
            androidx.compose.ui.text.font.FontFamily textAlignment = centered ? androidx.compose.ui.text.font.FontFamily.Companion.getMonospace() : androidx.compose.ui.text.font.FontFamily.Companion.getDefault();
            // flags >> 3 & 0x38e passes the text's and colour's bits to the text call. flags << 9
            // & 0x70000000 passes dense's bits into that call's high slot.
            AppButton.text(text, progressImpl.weight(Modifier.Companion, weight, true), color, textSize,
                    fontWeight, textAlignment, 0L, nW0.box(dense), 0L, 0, false, 0, 0, null, composer,
                    flags >> 3 & 0x38e | flags << 9 & 0x70000000, 0, 130448);
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new TextLabelUpdate(text, weight, color, compact, centered, dense, changed, state);
        }
    }

    /**
     * Draws a highlighted or plain row of four cells. The first cell has weight 1.6 in the default
     * font; the other three have weight 1 in monospace with dense 6. showTopBorder gives the row a
     * 12%-alpha accent background and turns the three monospace cells to the accent colour. isDark
     * only changes the vertical padding, 5 instead of 9.
     */
    public static final void drawFourColumnRow(String slotColumn, String statusColumn, String styleColumn,
            String subtitleColumn, boolean isDark, boolean showTopBorder, UiComposer composer, int changed) {
        composer.startRestartGroup(-545376792);
        int columnInputs = changed | (composer.changed(slotColumn) ? 4 : 2) | (composer.changed(statusColumn) ? 32 : 16)
                | (composer.changed(styleColumn) ? 256 : 128) | (composer.changed(subtitleColumn) ? 2048 : 1024)
                | (composer.changedBoolean(isDark) ? 16384 : 8192)
                | (composer.changedBoolean(showTopBorder) ? 131072 : 65536);
        if ((0x12493 & columnInputs) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            androidx.compose.foundation.shape.RoundedCornerShape columnShape = CornerSizes.rounded(tokens.shapes.medium);
            long slotTextColor = colors.text;
            long accentColor = colors.accent;
            // With showTopBorder the first cell uses the normal text colour and the others the
            // accent colour. Without it, the first cell is muted and the others use the normal
            // text colour.
            long rowTextColor = showTopBorder ? accentColor : slotTextColor;
            Modifier paddedModifier = SizeModifiers.padding(BlendModeUtils.background(
                    ImageUtils.clip(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F), columnShape),
                    showTopBorder ? ColorValue.withAlpha(0.12F, accentColor) : ColorValue.unspecified,
                    AgentChecks.rectangle), 6, isDark ? 5 : 9);
            androidx.compose.ui.Alignment.Vertical alignment = MotionTokens.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment, composer, 48);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier rowModifier = DecoderLike.materialize(composer, paddedModifier);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(rowModifier, composer, PrinterDefaults.defaultBodyFont);
            // State 56 defaults compact, centered and dense for the first cell, giving false,
            // false and 5. columnInputs << 3 & 0x70 moves slotColumn's bits into drawTextLabel's
            // text slot, and 0x186 marks scope and weight static.
            drawTextLabel(slotColumn, 1.6F, !showTopBorder ? colors.textMuted : slotTextColor, false, false, 0, composer,
                    0x186 | columnInputs << 3 & 0x70, 56);
            // State 8 defaults only compact, and 0x30186 also marks centered static.
            // statusColumn's bits already sit in bits 4–6, the text slot.
            drawTextLabel(statusColumn, 1.0F, rowTextColor, false, true, 6, composer, 0x30186 | columnInputs & 0x70, 8);
            // styleColumn's bits (7–9) and subtitleColumn's bits (10–12) are shifted down by 3 and
            // 6 into the same text slot.
            drawTextLabel(styleColumn, 1.0F, rowTextColor, false, true, 6, composer,
                    0x30186 | columnInputs >> 3 & 0x70, 8);
            drawTextLabel(subtitleColumn, 1.0F, rowTextColor, false, true, 6, composer,
                    0x30186 | columnInputs >> 6 & 0x70, 8);
            composer.endReplaceGroup(true);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new FourColumnRowUpdate(slotColumn, statusColumn, styleColumn, subtitleColumn,
                    isDark, showTopBorder, changed);
        }
    }

    /**
     * Draws a one-line summary of the selected tool: colour dot, a fixed caption, the tool name,
     * material, load status and, unless compact, the spool mapping or remaining amount, with
     * separators between fields. icon is passed into the row's modifier chain. A null tool is
     * allowed and shows placeholder texts.
     */
    public static final void drawSpoolInfoCard(ToolRackTool tool, boolean compact, float icon, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-958120719);
        int cardInputs = changed | (composer.changed(tool) ? 4 : 2) | (composer.changedBoolean(compact) ? 32 : 16)
                | (composer.changedFloat(icon) ? 256 : 128);
        if ((cardInputs & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier identity = Modifier.Companion;
            // The row's modifier chain starts from the icon value and adds symmetric padding of 4.
            Modifier cardPadding = SizeModifiers.paddingSymmetric(
                    androidx.compose.foundation.layout.b.g(identity, icon), 4, 0.0F, 2);
            androidx.compose.ui.Alignment.Vertical alignment = MotionTokens.centerVertically;
            RowMeasurePolicy cardPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment, composer, 48);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, cardPadding);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(cardPolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(materializedModifier, composer, PrinterDefaults.defaultBodyFont);
            float textSeparatorSpacing = 8;
            IconRenderer.box(BlendModeUtils.background(
                    ImageUtils.clip(androidx.compose.foundation.layout.b.n(identity, textSeparatorSpacing),
                            CornerSizes.circle),
                    tool != null ? tool.color : colors.textMuted, AgentChecks.rectangle), composer, 0);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.r(identity, textSeparatorSpacing));
            long titleSize = compact ? TextSizes.sp(11) : TextSizes.sp(13);
            AppButton.text("\u5f53\u524d\u9009\u4e2d ", null, colors.textMuted, titleSize, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131058);
            String slotName;
            // Tool index 3 gives "T3"; a null tool gives "--".
            if (tool == null || (slotName = "T" + tool.index) == null) {
                slotName = "--";
            }
            long accentSize = compact ? TextSizes.sp(11) : TextSizes.sp(13);
            FontWeight accentWeight = FontWeight.Companion.getSemiBold();
            AppButton.text(slotName, null, colors.textStrong, accentSize, accentWeight, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 196608, 0, 131026);
            // cardInputs >> 3 & 0xe moves compact's bits (4–6) into slot 0, which drawSeparator
            // uses for compact.
            int dividerContentPadding = cardInputs >> 3 & 0xe;
            drawSeparator(dividerContentPadding, composer, compact);
            String statusText = "\u672a\u77e5";
            // The material falls back to the same fixed text that statusText starts with.
            String materialText = tool != null ? tool.material : "\u672a\u77e5";
            long valueSize = compact ? TextSizes.sp(11) : TextSizes.sp(13);
            AppButton.text(materialText, null, colors.text, valueSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131058);
            drawSeparator(dividerContentPadding, composer, compact);
            // A true load state and a false load state each select their own fixed text, while
            // null keeps the initial text. A missing tool selects yet another fixed text.
            if (tool != null) {
                Boolean loaded = Boolean.TRUE;
                Boolean filamentLoaded = tool.loaded;
                if (ProfileInstallerUtils.areEqual(filamentLoaded, loaded)) {
                    statusText = "\u5df2\u88c5\u8f7d";
                } else if (ProfileInstallerUtils.areEqual(filamentLoaded, Boolean.FALSE)) {
                    statusText = "\u7a7a\u69fd";
                } else if (filamentLoaded != null) {
                    throw new RetryException(0);
                }
            } else {
                statusText = "\u672a\u63a5\u5165";
            }
            long statusSize = compact ? TextSizes.sp(11) : TextSizes.sp(13);
            AppButton.text(statusText, null, colors.text, statusSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131058);
            composer.startReplaceGroup(755204662);
            // The extra mapping field is drawn only in the non-compact layout, after one more
            // separator.
            if (!compact) {
                drawSeparator(dividerContentPadding, composer, compact);
                String infoMessage = "\u65e0 Spoolman \u6620\u5c04";
                if (tool != null) {
                    String mappingStatus;
                    // A spoolId of zero or below counts as unmapped and shows the same fixed text
                    // as the default.
                    if (tool.spoolId <= 0) {
                        mappingStatus = "\u65e0 Spoolman \u6620\u5c04";
                    } else {
                        mappingStatus = tool.amount;
                        Integer remaining = tool.percent;
                        if (remaining != null) {
                            // With percent 42, the text becomes a fixed prefix, then "42% · ",
                            // then tool.amount. Without a percent, only the amount is shown.
                            mappingStatus = "\u5269\u4f59 " + remaining + "% \u00b7 " + mappingStatus;
                        }
                    }
                    // If the mapping text ends up null, the default fixed text stays.
                    if (mappingStatus != null) {
                        infoMessage = mappingStatus;
                    }
                }
                long displaySize = TextSizes.sp(13);
                AppButton.text(infoMessage, null, colors.textMuted, displaySize, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 3072, 0, 131058);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ElevationLambda(tool, compact, icon, changed);
        }
    }

    /**
     * Lays the stages out in one row, spaced 6 or 8, each drawn by drawStepItem with weight 1 so
     * they share the width equally. Items have no keys, so each one's composition follows its
     * position in the list.
     */
    public static final void drawStepList(List steps, boolean compact, UiComposer composer, int changed) {
        composer.startRestartGroup(-970879194);
        // Only two slots: steps, compared by instance, and compact. The skip test is mask 0x13
        // against 18.
        int flags = (composer.changedInstance(steps) ? 4 : 2) | changed | (composer.changedBoolean(compact) ? 32 : 16);
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier innerElement = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F);
            androidx.compose.foundation.layout.Arrangement.Horizontal innerAlignment = Arrangements.start;
            RowMeasurePolicy fillMeasure = RowPolicies.measurePolicy(Arrangements.spacedBy(compact ? 6 : 8),
                    MotionTokens.top, composer, 0);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier arcModifier = DecoderLike.materialize(composer, innerElement);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(fillMeasure, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(arcModifier, composer, PrinterDefaults.defaultBodyFont);
            composer.startReplaceGroup(-1379772684);
            for (ToolchangeStage stageItem : (List<ToolchangeStage>) steps) {
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                // flags & 0x70 passes compact's bits; drawStepItem keeps compact in the same slot
                // 1.
                drawStepItem(stageItem, compact, new WeightModifier(1.0F, true), composer, flags & 0x70);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new DispatchLambda6(steps, compact, changed, 4);
        }
    }

    /**
     * Draws one stage as a bordered, rounded card: a coloured dot and the stage label on top, the
     * duration or a fixed unavailable text below. Colours depend on the state string "active",
     * "done" or anything else. stage.state must not be null, since equals is called on it.
     */
    public static final void drawStepItem(ToolchangeStage stage, boolean compact, Modifier modifier, UiComposer composer,
            int changed) {
        composer.startRestartGroup(1938171160);
        if (((changed | (composer.changedInstance(stage) ? 4 : 2) | (composer.changedBoolean(compact) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            androidx.compose.foundation.shape.RoundedCornerShape corner = CornerSizes.rounded(tokens.shapes.medium);
            // The stage colour comes from its hex string; a malformed value falls back to
            // parseHexColor's fixed colour.
            long stageColor = parseHexColor(stage.colorHex);
            String status = stage.state;
            boolean isActive = status.equals("active");
            boolean isDone = status.equals("done");
            // Border: full stage colour when active, 34% alpha when done, theme outline otherwise.
            // Fill: 16% alpha when active, 8% when done, surface otherwise.
            long borderColor = isActive ? stageColor : isDone ? ColorValue.withAlpha(0.34F, stageColor) : colors.outline;
            long fillColor = isActive ? ColorValue.withAlpha(0.16F, stageColor)
                    : isDone ? ColorValue.withAlpha(0.08F, stageColor) : colors.surface;
            long labelColor = colors.textMuted;
            long mutedColor;
            // Only an active stage switches the label to the normal text colour; mutedColor keeps
            // the muted value in both branches.
            if (isActive) {
                mutedColor = labelColor;
                labelColor = colors.text;
            } else {
                mutedColor = labelColor;
            }
            // The duration is drawn in the stage colour when active, muted otherwise.
            long durationColor = isActive ? stageColor : mutedColor;
            Modifier clipped = ImageUtils.clip(modifier, corner);
            Shape rectangle = AgentChecks.rectangle;
            Modifier ringBounds = SizeModifiers.padding(
                    PrintDeckUtils.border(BlendModeUtils.background(clipped, fillColor, rectangle), 1, borderColor,
                            corner),
                    compact ? (float) 7 : 10, compact ? (float) 6 : 8);
            androidx.compose.ui.Alignment.Horizontal columnAlignment = MotionTokens.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, columnAlignment,
                    composer, 48);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, ringBounds);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(columnPolicy, composer, setPolicy);
            Function2 setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(localMap, composer, setLocals);
            Integer boxedKey = compoundKey;
            Function2 setKey = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setKeyHash(composer, boxedKey, setKey);
            Function1 nodeCheck = PrinterDefaults.defaultTypography;
            WebSocketListener.applyCheck(composer, nodeCheck);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(materializedModifier, composer, setModifier);
            androidx.compose.ui.Alignment.Vertical rowAlignment = MotionTokens.centerVertically;
            Modifier identity = Modifier.Companion;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, rowAlignment, composer, 48);
            int rowKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.compositionContext();
            Modifier rowModifier = DecoderLike.materialize(composer, identity);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(rowPolicy, composer, setPolicy);
            WebSocketListener.set(rowLocals, composer, setLocals);
            StringUtil.updateKeyHash(rowKey, composer, setKey, composer, nodeCheck);
            WebSocketListener.set(rowModifier, composer, setModifier);
            // The dot is muted only for the exact state "pending"; active, done and any other
            // state use the stage colour.
            IconRenderer.box(BlendModeUtils.background(
                    ImageUtils.clip(androidx.compose.foundation.layout.b.n(identity, compact ? (float) 6 : 7),
                            CornerSizes.circle),
                    status.equals("pending") ? mutedColor : stageColor, rectangle), composer, 0);
            float gap = 5;
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.r(identity, gap));
            long fontSize = compact ? TextSizes.sp(10) : TextSizes.sp(12);
            FontWeight fontWeight = isActive ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            AppButton.text(stage.label, null, labelColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null,
                    composer, 0, 3072, 122834);
            composer.endReplaceGroup(true);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.g(identity, compact ? 3 : gap));
            // Durations are shown only when secondsAvailable; otherwise a fixed text stands there.
            // formatDuration clamps bad values to 0.
            AppButton.text(stage.secondsAvailable ? formatDuration(stage.seconds) : "\u72b6\u6001\u4e0d\u53ef\u7528", null,
                    durationColor, compact ? TextSizes.sp(10) : TextSizes.sp(12), FontWeight.Companion.getSemiBold(), null, 0L, null,
                    0L, 0, false, 1, 0, null, composer, 196608, 3072, 122834);
            composer.endReplaceGroup(true);
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new TripleRestart(stage, compact, modifier, changed, 3);
        }
    }

    /**
     * Lists the printer's nozzle temperature, bed temperature, fan and homed axes as
     * drawLabelValue rows, then a weighted spacer and a fixed centred note at the bottom. compact
     * shrinks the spacing from 12 to 8 and passes the subtitle size to each row.
     */
    public static final void drawTemperatureStatus(PrinterSnapshot printer, boolean compact, UiComposer composer,
            int changed) {
        composer.startRestartGroup(915128533);
        int statusInputs = changed | (composer.changedInstance(printer) ? 4 : 2)
                | (composer.changedBoolean(compact) ? 32 : 16);
        if ((statusInputs & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier identity = Modifier.Companion;
            Modifier fillModifier = androidx.compose.foundation.layout.b.c;
            androidx.compose.foundation.layout.Arrangement.Horizontal start = Arrangements.start;
            ColumnMeasurePolicy sectionPolicy = ColumnPolicies.measurePolicy(
                    Arrangements.spacedBy(compact ? 8 : 12), MotionTokens.start, composer, 0);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, fillModifier);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(sectionPolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(materializedModifier, composer, PrinterDefaults.defaultBodyFont);
            SyncCallback hotendHeater = printer.nozzle;
            int hotendCurrent = hotendHeater.temperature;
            // Builds "current°C / " and lets StringUtil.appendAndClose add the target and the "°C"
            // suffix.
            String hotendText = StringUtil.appendAndClose(
                    new StringBuilder().append(hotendCurrent).append("\u00b0C / "), hotendHeater.target, "\u00b0C");
            // statusInputs << 3 & 0x380 moves compact's bits (4–6) to drawLabelValue's subtitle
            // slot (7–9). 6 marks the fixed label static, and the value slot stays empty so
            // drawLabelValue compares it itself.
            int rowFlags = statusInputs << 3 & 0x380 | 6;
            drawLabelValue("\u55b7\u5634", hotendText, compact, composer, rowFlags);
            SyncCallback bedHeater = printer.bed;
            int bedCurrent = bedHeater.temperature;
            drawLabelValue("\u70ed\u5e8a", StringUtil.appendAndClose(
                    new StringBuilder().append(bedCurrent).append("\u00b0C / "), bedHeater.target, "\u00b0C"),
                    compact, composer, rowFlags);
            // Without a listed "fan" object the row shows the unavailable text. Otherwise a fan at
            // 0% or below shows a fixed off text and any positive percent is shown as a number.
            boolean fanSupported = printer.isObjectListed("fan");
            String movementText = "\u72b6\u6001\u4e0d\u53ef\u7528";
            String fanText;
            if (!fanSupported) {
                fanText = "\u72b6\u6001\u4e0d\u53ef\u7528";
            } else {
                int fanSpeed = printer.fanPercent;
                fanText = fanSpeed <= 0 ? "\u5173\u95ed" : StringUtil.prefixWithInt(fanSpeed, "%");
            }
            drawLabelValue("\u98ce\u6247", fanText, compact, composer, rowFlags);
            // When the printer reports no homed-axes field, the row keeps the unavailable text. A
            // blank value selects a fixed text, and any other value is upper-cased with
            // Locale.ROOT, so "xz" becomes "XZ" on every device locale.
            if (printer.fieldAvailability.hasHomedAxes) {
                String homedAxes = printer.homedAxes;
                if (StringUtils.isBlankText(homedAxes)) {
                    movementText = "\u672a\u5f52\u96f6";
                } else {
                    movementText = homedAxes.toUpperCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(movementText, "toUpperCase(...)");
                }
            }
            drawLabelValue("\u8fd0\u52a8", movementText, compact, composer, rowFlags);
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // The weighted spacer pushes the note to the bottom of the column.
            AnimatableKt.spacer(composer, new WeightModifier(1.0F, true));
            long statusTextSize = TextSizes.sp(compact ? 11 : 13);
            Modifier noteModifier = androidx.compose.foundation.layout.b.e(identity, 1.0F);
            androidx.compose.ui.text.style.TextAlign noteSpacing = nW0.box(3);
            AppButton.text("\u65e0\u55b7\u5634\u504f\u79fb\u6570\u636e", noteModifier, colors.textMuted, statusTextSize,
                    null, null, 0L, noteSpacing, 0L, 0, false, 0, 0, null, composer, 54, 0, 130544);
            composer.endReplaceGroup(true);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new DispatchLambda6(printer, compact, changed, 3);
        }
    }

    /**
     * Charts daily tool changes for a seven-day window ending at the latest date in the data, or
     * today when no date parses. It has a y-axis label column, a canvas and a row of day labels
     * under it. Counts are cleaned first: unparseable dates are dropped and negative counts become
     * 0.
     */
    public static final void drawUsageChart(Modifier modifier, List dailyCounts, boolean compact, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-1495928038);
        boolean modifierChanged = composer.changed(modifier);
        int roundedMax = 2;
        // The skip test is inverted here: the body runs unless every slot is same or static and
        // the composer is skipping.
        if (((changed | (modifierChanged ? 4 : 2) | (composer.changedInstance(dailyCounts) ? 32 : 16)
                | (composer.changedBoolean(compact) ? 256 : 128)) & 0x93) != 146 || !composer.getSkipping()) {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            // LocalDate.now() uses the system clock and default zone. It is used only when no date
            // in the data parses.
            LocalDate today = LocalDate.now();
            ProfileInstallerUtils.requireParameter(dailyCounts, "dailyCounts");
            ProfileInstallerUtils.requireParameter(today, "today");
            ArrayList entries = new ArrayList<>();
            Iterator iterator = dailyCounts.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                int safeCount = 0;
                if (!hasNext) {
                    break;
                }
                DailyToolchangeCount item = (DailyToolchangeCount) iterator.next();
                Object parsedDate;
                try {
                    // Dates must be ISO text in the form yyyy-MM-dd; LocalDate.parse throws for
                    // anything else, and such items are skipped.
                    parsedDate = LocalDate.parse(item.date);
                } catch (Throwable error) {
                    parsedDate = ResultKt.resultFailure(error);
                }
                boolean failed = parsedDate instanceof Failure;
                Pair2 entry = null;
                if (failed) {
                    parsedDate = null;
                }
                LocalDate dayValue = (LocalDate) parsedDate;
                if (dayValue != null) {
                    int rawCount = item.count;
                    // Negative counts are kept as 0 rather than dropped, so the day still appears.
                    if (rawCount >= 0) {
                        safeCount = rawCount;
                    }
                    Integer boxedCount = safeCount;
                    entry = new Pair2(dayValue, boxedCount);
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            Map completeMap = MapUtils.toMap(entries);
            // The newest parsed date becomes the window's anchor. Old data therefore still fills
            // the chart instead of showing seven empty days.
            LocalDate latestDate = (LocalDate) ListUtils.maxOrNull((Iterable) completeMap.keySet());
            if (latestDate != null) {
                today = latestDate;
            }
            // The progression runs 6, 5, …, 0. Subtracting each from the anchor gives seven days
            // oldest first, ending at the anchor itself.
            LongProgression displayDays = new LongProgression(6L, 0L, -1L);
            int dayCapacity = CollectionUtils.collectionSizeOrDefault(displayDays, 10);
            ArrayList converted = new ArrayList<>(dayCapacity);
            Iterator dayIterator = displayDays.iterator();
            while (((LongIterator) dayIterator).hasNext()) {
                LocalDate target = today.minusDays(((LongIterator) dayIterator).nextLong());
                String dateLabel = target.toString();
                ProfileInstallerUtils.checkNotNullExpressionValue(dateLabel, "toString(...)");
                Integer storedCount = (Integer) completeMap.get(target);
                // Days missing from the data count as 0.
                int dayCount = storedCount != null ? storedCount.intValue() : 0;
                converted.add(new DailyToolchangeCount(dateLabel, dayCount));
            }
            int valueCapacity = CollectionUtils.collectionSizeOrDefault(converted, 10);
            ArrayList values = new ArrayList<>(valueCapacity);
            for (DailyToolchangeCount dailyCount : (ArrayList<DailyToolchangeCount>) converted) {
                values.add(Integer.valueOf(dailyCount.count));
            }
            Integer peakCount = (Integer) ListUtils.maxOrNull(values);
            int maxTick;
            // An empty window cannot happen here, since it always has seven entries. A null peak
            // is still handled and gives 0.
            if (peakCount == null || (maxTick = peakCount) < 0) {
                maxTick = 0;
            }
            // Round the axis maximum up to an even number, at least 2, so the midpoint label is whole
            if (maxTick > 2) {
                // Integer.MAX_VALUE is odd but is left as it is, because adding 1 would overflow
                // to a negative number.
                if (maxTick != Integer.MAX_VALUE && maxTick % 2 != 0) {
                    roundedMax = maxTick + 1;
                    maxTick = roundedMax;
                }
            } else {
                // Peaks of 0, 1 or 2 all give an axis maximum of 2, so the labels read 2, 1 and 0.
                // A peak of 5 becomes 6, with a midpoint of 3.
                maxTick = roundedMax;
            }
            // labelPadding sizes the y-axis column, and columnGap is the space between it and the
            // canvas.
            float labelPadding = 28;
            float columnGap = 8;
            ColumnMeasurePolicy chartPolicy = ColumnPolicies.measurePolicy(Arrangements.top, MotionTokens.start,
                    composer, 0);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, modifier);
            NodeOwner.companion.getClass();
            NodeFactory containerProfile = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(containerProfile);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(chartPolicy, composer, setPolicy);
            Function2 setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(localMap, composer, setLocals);
            Integer boxedKey = compoundKey;
            Function2 setKey = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setKeyHash(composer, boxedKey, setKey);
            Function1 nodeCheck = PrinterDefaults.defaultTypography;
            WebSocketListener.applyCheck(composer, nodeCheck);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(materializedModifier, composer, setModifier);
            Modifier axisModifier = Modifier.Companion;
            Modifier axisFill = androidx.compose.foundation.layout.b.e(axisModifier, 1.0F);
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // The chart row takes the column's remaining height through weight 1.
            Modifier weightedAxisModifier = StringUtil.weight(1.0F, axisFill, true);
            androidx.compose.foundation.layout.Arrangement.Horizontal start = Arrangements.start;
            androidx.compose.ui.Alignment.Vertical top = MotionTokens.top;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(start, top, composer, 0);
            int axisKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap axisLocals = composer.compositionContext();
            Modifier axisMaterialized = DecoderLike.materialize(composer, weightedAxisModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(containerProfile);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(rowPolicy, composer, setPolicy);
            WebSocketListener.set(axisLocals, composer, setLocals);
            StringUtil.updateKeyHash(axisKey, composer, setKey, composer, nodeCheck);
            WebSocketListener.set(axisMaterialized, composer, setModifier);
            Modifier axisColumnModifier = androidx.compose.foundation.layout.b.c(
                    androidx.compose.foundation.layout.b.r(axisModifier, labelPadding), 1.0F);
            // spaceBetween puts the maximum at the top, the midpoint in the middle and "0" at the
            // bottom, all aligned to the end edge.
            ColumnMeasurePolicy axisPolicy = ColumnPolicies.measurePolicy(Arrangements.spaceBetween,
                    MotionTokens.end, composer, 54);
            int axisColumnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap axisColumnLocals = composer.compositionContext();
            Modifier axisContentModifier = DecoderLike.materialize(composer, axisColumnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(containerProfile);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(axisPolicy, composer, setPolicy);
            WebSocketListener.set(axisColumnLocals, composer, setLocals);
            StringUtil.updateKeyHash(axisColumnKey, composer, setKey, composer, nodeCheck);
            WebSocketListener.set(axisContentModifier, composer, setModifier);
            String maxLabel = formatCount(maxTick);
            long axisLabelSize = compact ? TextSizes.sp(8) : TextSizes.sp(10);
            AppButton.text(maxLabel, null, colors.textMuted, axisLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131058);
            // The axis maximum is even, so the midpoint is exact.
            String midLabel = formatCount(maxTick / 2);
            long midLabelSize = compact ? TextSizes.sp(8) : TextSizes.sp(10);
            AppButton.text(midLabel, null, colors.textMuted, midLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131058);
            long zeroLabelSize = compact ? TextSizes.sp(8) : TextSizes.sp(10);
            AppButton.text("0", null, colors.textMuted, zeroLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131058);
            composer.endReplaceGroup(true);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.r(axisModifier, columnGap));
            Modifier chartFill = androidx.compose.foundation.layout.b.c(axisModifier, 1.0F);
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            float chartWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            // The canvas fills the row's height and takes the width left after the axis column and
            // the gap.
            Modifier chartContentModifier = chartFill.then(new WeightModifier(chartWeight, true));
            composer.startReplaceGroup(1348776816);
            // The renderer is remembered against the day list instance, the colours and the axis
            // maximum. converted is a new list on every run, so the instance check differs each
            // time this body executes.
            boolean dataChanged = composer.changedInstance(converted) | composer.changed(colors)
                    | composer.changedInt(maxTick);
            Object drawScope = composer.rememberedValue();
            if (dataChanged || drawScope == Composer.Companion.getEmpty()) {
                drawScope = new CanvasRenderer(converted, colors, maxTick, 0);
                composer.updateRememberedValue(drawScope);
            }
            ClearTask canvasDraw = (ClearTask) drawScope;
            composer.endReplaceGroup(false);
            androidx.compose.foundation.CanvasKt.Canvas(chartContentModifier, canvasDraw, composer, 0);
            composer.endReplaceGroup(true);
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.g(axisModifier, compact ? (float) 3 : 6));
            // The day labels start after labelPadding + columnGap, which is 36, so they line up
            // under the canvas rather than the axis labels.
            Modifier xAxisModifier = SizeModifiers.paddingStart(
                    androidx.compose.foundation.layout.b.e(axisModifier, 1.0F), labelPadding + columnGap, 0.0F, 0.0F,
                    0.0F, 14);
            RowMeasurePolicy xAxisPolicy = RowPolicies.measurePolicy(start, top, composer, 0);
            int xAxisKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap xAxisLocals = composer.compositionContext();
            Modifier xAxisMaterialized = DecoderLike.materialize(composer, xAxisModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(containerProfile);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(xAxisPolicy, composer, setPolicy);
            WebSocketListener.set(xAxisLocals, composer, setLocals);
            StringUtil.updateKeyHash(xAxisKey, composer, setKey, composer, nodeCheck);
            WebSocketListener.set(xAxisMaterialized, composer, setModifier);
            composer.startReplaceGroup(1348825588);
            for (DailyToolchangeCount countItem : (ArrayList<DailyToolchangeCount>) converted) {
                // takeLast(5) keeps the MM-dd part of an ISO yyyy-MM-dd date.
                String truncated = kotlin.text.StringsKt.takeLast(countItem.date, 5);
                long labelSize = TextSizes.sp(compact ? 7 : 9);
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                float dayWeightValue = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                // Each day label has weight 1, so the seven labels share the row's width equally.
                WeightModifier dayWeight = new WeightModifier(dayWeightValue, true);
                androidx.compose.ui.text.style.TextAlign textSpacing = nW0.box(3);
                AppButton.text(truncated, dayWeight, colors.textMuted, labelSize, null, null, 0L, textSpacing, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 130544);
            }
            // Closes the remaining open groups: the loop's replace group, the x-axis row node and
            // the outer column node.
            GroupHelpers.endGroups(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new TripleRestart(modifier, dailyCounts, compact, changed, 2);
        }
    }

    /**
     * Frames the toolchanger's totals in drawContentBox. gaugeColumnWidth is its maxWidth, and the
     * height and padding are defaulted. The average passed to DashCard is elapsed divided by
     * count, for example 90 over 4 gives 22.5, and 0 when there are no counts.
     */
    public static final void drawUsageBar(ToolchangerSnapshot toolchanger, boolean compact, boolean expanded,
            float gaugeColumnWidth, Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1086557639);
        int barInputs;
        if ((changed & 6) == 0) {
            barInputs = (composer.changedInstance(toolchanger) ? 4 : 2) | changed;
        } else {
            barInputs = changed;
        }
        if ((changed & 0x30) == 0) {
            barInputs |= composer.changedBoolean(compact) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            barInputs |= composer.changedBoolean(expanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            barInputs |= composer.changedFloat(gaugeColumnWidth) ? 2048 : 1024;
        }
        // modifier is compared last into slot 4 (bits 13–15). The skip mask 0x2493 covers bit 0
        // and all five slots.
        int allInputs = (changed & 0x6000) == 0 ? barInputs | (composer.changed(modifier) ? 16384 : 8192) : barInputs;
        if ((allInputs & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            ToolchangeStatsScope stats = toolchanger.statsTotal;
            int count = stats.count;
            // The count > 0 guard avoids dividing by zero. The division is done in doubles, so it
            // cannot throw.
            double averageVolume = count > 0 ? stats.elapsed / count : 0.0;
            // allInputs >> 12 & 0xe moves modifier's bits (13–15) to drawContentBox's slot 0.
            // allInputs >> 6 & 0x70 moves gaugeColumnWidth's bits (10–12) to its maxWidth slot,
            // and state 28 defaults maxHeight, width and height.
            drawContentBox(modifier, gaugeColumnWidth, 0.0F, 0.0F, 0.0F,
                    CommonUtilsKt.rememberRetainedHandle(1536520995,
                            new DashCard(expanded, compact, toolchanger, averageVolume, colors), composer),
                    composer, allInputs >> 12 & 0xe | 0x30000 | allInputs >> 6 & 0x70, 28);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new UsageBarUpdate(toolchanger, compact, expanded, gaugeColumnWidth, modifier,
                    changed);
        }
    }

    /**
     * Wraps the consumables section in DeckComponents.DeckSection with a fixed title, and a
     * subtitle chosen by whether a toolchanger is available. The body is a retained DeckComposable
     * built from expanded, spacing, width, the selected tool, the toolchanger, colours and
     * compact.
     */
    public static final void drawConsumableCard(ToolchangerSnapshot toolchanger, PrinterSnapshot printer,
            ConnectionRoute route, CoordinatedConnectionState connectionState, boolean isDark,
            ToolRackTool selectedTool, boolean compact, float spacing, boolean expanded, float width, float height,
            Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(665240875);
        int cardInputs0 = changed | (composer.changedInstance(toolchanger) ? 4 : 2)
                | (composer.changedInstance(printer) ? 32 : 16) | (composer.changed(route) ? 256 : 128)
                | (composer.changedInstance(connectionState) ? 2048 : 1024)
                | (composer.changedBoolean(isDark) ? 16384 : 8192) | (composer.changed(selectedTool) ? 131072 : 65536)
                | (composer.changedBoolean(compact) ? 1048576 : 524288) | (composer.changedFloat(spacing) ? 8388608 : 4194304)
                | (composer.changedBoolean(expanded) ? 67108864 : 33554432);
        // One int holds only ten slots. height therefore starts a second flag word, whose slot 1
        // is preset to 0x30, static, for the modifier.
        int inputs0 = (composer.changedFloat(width) ? 536870912 : 268435456) | cardInputs0;
        int inputs1 = 0x30 | (composer.changedFloat(height) ? 4 : 2);
        // Skipping needs both words clean: 0x12492493 against 306783378 for the first and 0x13
        // against 18 for the second.
        if ((0x12492493 & inputs0) == 306783378 && (inputs1 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            String headerLabel = toolchanger.available ? "\u591a\u901a\u9053\u5de5\u5177\u4e0e\u7eed\u6599\u72b6\u6001"
                    : "\u5355\u55b7\u5634\u8017\u6750\u72b6\u6001";
            ComposableContent2 headerContent = CommonUtilsKt.rememberRetainedHandle(1997508471,
                    new DeckComposable(expanded, spacing, width, selectedTool, toolchanger, colors, compact), composer);
            int shifted = inputs0 << 9;
            // The shifts rearrange this function's slots into DeckSection's parameter order. 6
            // marks the fixed title static, and inputs1 << 27 places height's bits in
            // DeckSection's high slot.
            DeckComponents.DeckSection("\u8017\u6750", headerLabel, printer, spacing, modifier, route, connectionState,
                    isDark, width, height, headerContent, composer,
                    inputs0 << 3 & 0x380 | 6 | inputs0 >> 12 & 0x1c00 | 0x6000 | 0x70000 & shifted | 0x380000 & shifted
                            | shifted & 0x1c00000 | 0xe000000 & inputs0 >> 3 | inputs1 << 27 & 0x70000000,
                    6, 0);
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ConsumableCardUpdate(toolchanger, printer, route, connectionState, isDark,
                    selectedTool, compact, spacing, expanded, width, height, modifier, changed);
        }
    }

    /**
     * Works out which tool change to show and feeds it to a retained GroupCard inside
     * drawContentBox. It finds the continuation group, the source and target tool numbers and
     * their ToolRackTool entries, a summary line, the stage list and the runout texts. A swap is
     * treated as in progress when swapActive or statsCurrentActive is set.
     */
    public static final void drawToolChangeSection(ToolchangerSnapshot toolchanger, ArrayList tools,
            ToolRackTool selectedTool, boolean compact, boolean expanded, float gaugeColumnWidth, Modifier modifier,
            UiComposer composer, int changed) {
        composer.startRestartGroup(1666107560);
        int sectionInputs;
        if ((changed & 6) == 0) {
            sectionInputs = (composer.changedInstance(toolchanger) ? 4 : 2) | changed;
        } else {
            sectionInputs = changed;
        }
        if ((changed & 0x30) == 0) {
            sectionInputs |= composer.changedInstance(tools) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            sectionInputs |= composer.changed(selectedTool) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            sectionInputs |= composer.changedBoolean(compact) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            sectionInputs |= composer.changedBoolean(expanded) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            sectionInputs |= composer.changedFloat(gaugeColumnWidth) ? 131072 : 65536;
        }
        int allInputs = (0x180000 & changed) == 0 ? sectionInputs | (composer.changed(modifier) ? 1048576 : 524288)
                : sectionInputs;
        if ((allInputs & 0x92493) != 599186 || !composer.getSkipping()) {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            List continuations = toolchanger.continuationGroups;
            ContinuationGroup plannedGroup;
            // With a selected tool, the plan uses the first continuation group that contains its
            // index, or the first group when none does. Without a selection it uses the first
            // group, which is null for an empty list.
            if (selectedTool != null) {
                Iterator groupIterator = continuations.iterator();
                Object candidate;
                do {
                    if (!groupIterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = groupIterator.next();
                } while (!((ContinuationGroup) candidate).members.contains(selectedTool.index));
                plannedGroup = (ContinuationGroup) candidate;
                if (plannedGroup == null) {
                    plannedGroup = (ContinuationGroup) ListUtils.firstOrNull(continuations);
                }
            } else {
                plannedGroup = (ContinuationGroup) ListUtils.firstOrNull(continuations);
            }
            boolean toolChangeActive = toolchanger.swapActive;
            boolean toolChangePending = toolchanger.statsCurrentActive;
            boolean isManualCutting;
            // The swap-in-progress flag is true when either toolchanger flag is set.
            if (!toolChangeActive && !toolChangePending) {
                isManualCutting = false;
            } else {
                isManualCutting = true;
            }
            Integer targetToolNumber;
            // The target tool is the selection, else the first member of the planned group, else
            // null.
            if (selectedTool != null) {
                targetToolNumber = selectedTool.index;
            } else if (plannedGroup != null) {
                targetToolNumber = (Integer) ListUtils.firstOrNull(plannedGroup.members);
            } else {
                targetToolNumber = null;
            }
            Integer plannedFromToolNumber;
            // During a swap, the source comes from the toolchanger's swap data. Otherwise the plan
            // starts from the target tool itself.
            if (isManualCutting) {
                plannedFromToolNumber = toolchanger.swapSourceTool;
            } else {
                plannedFromToolNumber = targetToolNumber;
            }
            Integer plannedToToolNumber;
            // During a swap, the destination is swapDestinationTool, falling back to
            // swapTargetTool.
            if (isManualCutting) {
                plannedToToolNumber = toolchanger.swapDestinationTool;
                if (plannedToToolNumber == null) {
                    plannedToToolNumber = toolchanger.swapTargetTool;
                }
            } else if (targetToolNumber != null) {
                // Outside a swap, the destination is the first group member that differs from the
                // target. Target 2 in group [1, 2, 3] gives 1, and a group of just [2] gives null.
                int currentNumber = targetToolNumber.intValue();
                if (plannedGroup != null) {
                    Iterator toolIterator = plannedGroup.members.iterator();
                    Object nextTool;
                    do {
                        if (!toolIterator.hasNext()) {
                            nextTool = null;
                            break;
                        }
                        nextTool = toolIterator.next();
                    } while (((Number) nextTool).intValue() == currentNumber);
                    plannedToToolNumber = (Integer) nextTool;
                } else {
                    plannedToToolNumber = null;
                }
            } else {
                plannedToToolNumber = null;
            }
            // The loop only stops on a match when a number exists. A null source number runs it to
            // the end, so fromToolRack becomes null.
            Iterator fromToolIterator = tools.iterator();
            Object displayFromTool;
            int fromNumber;
            do {
                if (!fromToolIterator.hasNext()) {
                    displayFromTool = null;
                    break;
                }
                displayFromTool = fromToolIterator.next();
                fromNumber = ((ToolRackTool) displayFromTool).index;
            } while (plannedFromToolNumber == null || fromNumber != plannedFromToolNumber.intValue());
            ToolRackTool fromToolRack = (ToolRackTool) displayFromTool;
            // The same search as above, for the destination number.
            Iterator targetToolIterator = tools.iterator();
            Object displayToTool;
            int toNumber;
            do {
                if (!targetToolIterator.hasNext()) {
                    displayToTool = null;
                    break;
                }
                displayToTool = targetToolIterator.next();
                toNumber = ((ToolRackTool) displayToTool).index;
            } while (plannedToToolNumber == null || toNumber != plannedToToolNumber.intValue());
            ToolRackTool toToolRack = (ToolRackTool) displayToTool;
            String currentToolSummary;
            // A swap with both ends known shows "T1 -> T3". Other cases pick one of three fixed
            // texts: a swap without both ends, an idle state with a complete plan, or no plan at
            // all.
            if (isManualCutting && plannedFromToolNumber != null && plannedToToolNumber != null) {
                currentToolSummary = "T" + plannedFromToolNumber + " -> T" + plannedToToolNumber;
            } else {
                currentToolSummary = isManualCutting ? "\u5de5\u5177\u5207\u6362\u6267\u884c\u4e2d"
                        : plannedFromToolNumber != null && plannedToToolNumber != null
                        ? "\u5f53\u524d\u672a\u5728\u5207\u6362\u5de5\u5177"
                        : "\u6682\u65e0\u6362\u6599\u8def\u5f84";
            }
            String manualPhase = toolchanger.activeStage;
            List printerInfo;
            if (isManualCutting) {
                // The toolchanger's reported stages are used when present. The default list below
                // is built only during a swap with no reported stages, and outside a swap the list
                // is empty.
                printerInfo = toolchanger.stageSteps;
                if (printerInfo.isEmpty()) {
                    // No stages reported: show the default release/pickup/heat sequence
                    List stageIds = Lists.listOf(new String[]{"release", "pickup", "heat_wait"});
                    // An active stage that is null or not one of the three ids gives -1, so every
                    // default stage shows as pending.
                    int phaseIndex = manualPhase != null ? stageIds.indexOf(manualPhase) : -1;
                    ArrayList defaultStages = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(stageIds, 10));
                    Iterator stageIterator = stageIds.iterator();
                    int index = 0;
                    while (stageIterator.hasNext()) {
                        Object stageItem = stageIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            Lists.throwIndexOverflow();
                            throw null;
                        }
                        String stageId = (String) stageItem;
                        // Each default stage gets a fixed label and colour hex per id, 0.0 seconds
                        // and secondsAvailable true. Its state comes from the position: with
                        // active stage "pickup", release is done, pickup active and heat_wait
                        // pending.
                        defaultStages.add(new ToolchangeStage(stageId,
                                ProfileInstallerUtils.areEqual(stageId, "release") ? "\u5378\u8f7d"
                                : ProfileInstallerUtils.areEqual(stageId, "pickup") ? "\u88c5\u8f7d"
                                : "\u7b49\u5f85\u52a0\u70ed", 0.0,
                                index < phaseIndex ? "done" : index == phaseIndex ? "active" : "pending",
                                ProfileInstallerUtils.areEqual(stageId, "release") ? "4da6ff"
                                : ProfileInstallerUtils.areEqual(stageId, "pickup") ? "2bd46a" : "ff9f43", true));
                        index = nextIndex;
                    }
                    printerInfo = defaultStages;
                }
            } else {
                printerInfo = EmptyList.INSTANCE;
            }
            composer.startReplaceGroup(2147003007);
            ArrayList listRate = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(printerInfo, 10));
            for (ToolchangeStage stepItem : (List<ToolchangeStage>) printerInfo) {
                // Stage seconds are passed through finiteOrZero before they reach the UI state.
                listRate.add(ToolchangeStage.copyWithSeconds(stepItem, finiteOrZero(stepItem.seconds)));
            }
            // The latest steps, phase and pending flag are wrapped by StateFactory.rememberUpdated
            // and handed to RateSmoother.
            MutableState stepsRate = StateFactory.rememberUpdated(listRate, composer);
            MutableState manualPhaseRate = StateFactory.rememberUpdated(manualPhase, composer);
            MutableState pendingRate = StateFactory.rememberUpdated(toolChangePending, composer);
            composer.startReplaceGroup(-1092021082);
            boolean ratesChanged = composer.changedInstance(listRate) | composer.changed(stepsRate)
                    | composer.changed(pendingRate) | composer.changed(manualPhaseRate);
            Object transformInvoker = composer.rememberedValue();
            if (ratesChanged || transformInvoker == Composer.Companion.getEmpty()) {
                transformInvoker = new RateSmoother(listRate, stepsRate, pendingRate, manualPhaseRate, null);
                composer.updateRememberedValue(transformInvoker);
            }
            Function2 smoothSteps = (Function2) transformInvoker;
            composer.endReplaceGroup(false);
            // produceState starts from listRate. The displayed steps are whatever RateSmoother
            // last set, not listRate directly.
            List messageDisplaySteps = (List) androidx.compose.runtime.SnapshotStateKt.produceState(listRate, smoothSteps, composer, 0).getValue();
            composer.endReplaceGroup(false);
            Number nextToolNumber = toolchanger.runoutNextTool;
            String nextTargetSummary;
            // A next runout tool 4 gives " -> T4"; without one, a fixed text is used.
            if (nextToolNumber == null
                    || (nextTargetSummary = StringUtil.concatInt(" -> T", nextToolNumber.intValue())) == null) {
                nextTargetSummary = " \u65e0\u7eed\u6599\u5de5\u5177";
            }
            // The slot label starts with "T", and StringUtil.appendAndClose adds the current tool
            // number and the next-tool summary.
            String currentSlotLabel = StringUtil.appendAndClose(new StringBuilder("T"), toolchanger.currentTool,
                    nextTargetSummary);
            double usedLength = toolchanger.runoutRemaining;
            double usedAbs = Math.abs(usedLength);
            // Both lengths use "%.1f" in the default locale; non-finite values show "0.0".
            // Remaining 12.34 and total 100 read as the fixed prefix, then "12.3 / 100.0mm".
            String usedText = usedAbs <= Double.MAX_VALUE
                    ? String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(usedLength)}, 1)) : "0.0";
            double totalLength = toolchanger.runoutContinueLength;
            String progressUsedDisplay = "\u7ee7\u7eed\u4f7f\u7528 " + usedText + " / "
                    + (Math.abs(totalLength) <= Double.MAX_VALUE
                    ? String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(totalLength)}, 1)) : "0.0")
                    + "mm";
            // allInputs >> 18 & 0xe moves modifier's bits (19–21) to drawContentBox's slot 0.
            // allInputs >> 12 & 0x70 moves gaugeColumnWidth's bits (16–18) to its maxWidth slot.
            drawContentBox(modifier, gaugeColumnWidth, 0.0F, 0.0F, 0.0F,
                    CommonUtilsKt.rememberRetainedHandle(264883660,
                            new GroupCard(isManualCutting, expanded, compact, messageDisplaySteps, colors,
                                    currentToolSummary, toolchanger, currentSlotLabel, progressUsedDisplay,
                                    plannedGroup, plannedFromToolNumber, fromToolRack, plannedToToolNumber, toToolRack),
                            composer),
                    composer, allInputs >> 18 & 0xe | 0x30000 | allInputs >> 12 & 0x70, 28);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ToolChangeUpdate(toolchanger, tools, selectedTool, compact, expanded,
                    gaugeColumnWidth, modifier, changed);
        }
    }

    /**
     * Frames a ComposeLambda3 body, built from toolchanger, printer, colours and isDark, in
     * drawContentBox. iconSize serves as maxWidth, and the height and padding are defaulted.
     */
    public static final void drawToolSection(ToolchangerSnapshot toolchanger, PrinterSnapshot printer, boolean isDark,
            float iconSize, Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1811399169);
        int sectionInputs;
        if ((changed & 6) == 0) {
            sectionInputs = (composer.changedInstance(toolchanger) ? 4 : 2) | changed;
        } else {
            sectionInputs = changed;
        }
        if ((changed & 0x30) == 0) {
            sectionInputs |= composer.changedInstance(printer) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            sectionInputs |= composer.changedBoolean(isDark) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            sectionInputs |= composer.changedFloat(iconSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            sectionInputs |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((sectionInputs & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            // sectionInputs >> 12 & 0xe moves modifier's bits to slot 0, and >> 6 & 0x70 moves
            // iconSize's bits to the maxWidth slot.
            drawContentBox(modifier, iconSize, 0.0F, 0.0F, 0.0F,
                    CommonUtilsKt.rememberRetainedHandle(-1515418787,
                            new ComposeLambda3(1, toolchanger, printer, colors, isDark), composer),
                    composer, sectionInputs >> 12 & 0xe | 0x30000 | sectionInputs >> 6 & 0x70, 28);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ToolSectionUpdate(toolchanger, printer, isDark, iconSize, modifier, changed);
        }
    }

    /**
     * Places three sections side by side in one row: the tool-change section, the usage bar and
     * the tool section. availableWidth is the spacing between them and gaugeColumnWidth is passed
     * to each.
     */
    public static final void drawInventorySection(ToolchangerSnapshot toolchanger, ArrayList tools,
            ToolRackTool selectedTool, PrinterSnapshot printer, boolean compact, boolean expanded,
            float availableWidth, float gaugeColumnWidth, Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-889942284);
        int dirty = changed | (composer.changedInstance(toolchanger) ? 4 : 2)
                | (composer.changedInstance(tools) ? 32 : 16) | (composer.changed(selectedTool) ? 256 : 128)
                | (composer.changedInstance(printer) ? 2048 : 1024) | (composer.changedBoolean(compact) ? 16384 : 8192)
                | (composer.changedBoolean(expanded) ? 131072 : 65536)
                | (composer.changedFloat(availableWidth) ? 1048576 : 524288)
                | (composer.changedFloat(gaugeColumnWidth) ? 8388608 : 4194304)
                | (composer.changed(modifier) ? 67108864 : 33554432);
        // Ten slots fill the whole word. 0x2492493 against 38347922 is the all-same-or-static
        // test.
        if ((0x2492493 & dirty) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier contentModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(availableWidth),
                    MotionTokens.top, composer, 0);
            int compoundKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.compositionContext();
            Modifier materializedModifier = DecoderLike.materialize(composer, contentModifier);
            NodeOwner.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, compoundKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.applyCheck(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(materializedModifier, composer, PrinterDefaults.defaultBodyFont);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            Modifier identity = Modifier.Companion;
            // Weights 1, 1 and 1.3 split the row's free width: of a 3.3 total, about 30%, 30% and
            // 39%.
            Modifier toolModifier = androidx.compose.foundation.layout.b.c(rowScope.weight(1.0F, identity, true), 1.0F);
            int toolchangerBits = dirty & 0xe;
            int shift3 = dirty >> 3;
            int shift6 = dirty >> 6;
            // dirty & 0x3fe keeps toolchanger, tools and selectedTool in their slots. The shifts
            // move compact (13–15 to 10–12), expanded (16–18 to 13–15) and gaugeColumnWidth (22–24
            // to 16–18) into drawToolChangeSection's layout. modifier's slot is left empty and is
            // compared there.
            drawToolChangeSection(toolchanger, tools, selectedTool, compact, expanded, gaugeColumnWidth, toolModifier,
                    composer, dirty & 0x3fe | shift3 & 0x1c00 | shift3 & 0xe000 | 0x70000 & shift6);
            Modifier usageModifier = androidx.compose.foundation.layout.b.c(rowScope.weight(1.0F, identity, true), 1.0F);
            int shift9 = dirty >> 9;
            int modifierBits = dirty >> 12 & 0x1c00;
            // dirty >> 9 moves compact and expanded into drawUsageBar's slots 1 and 2.
            // modifierBits holds gaugeColumnWidth's bits moved to slot 3 (10–12).
            drawUsageBar(toolchanger, compact, expanded, gaugeColumnWidth, usageModifier, composer,
                    shift9 & 0x380 | (toolchangerBits | shift9 & 0x70) | modifierBits);
            // compact fills drawToolSection's third argument and gaugeColumnWidth its fourth.
            // Their bits follow them into slots 2 and 3 through shift6 and modifierBits.
            drawToolSection(toolchanger, printer, compact, gaugeColumnWidth,
                    androidx.compose.foundation.layout.b.c(rowScope.weight(1.3F, identity, true), 1.0F), composer,
                    toolchangerBits | shift6 & 0x70 | shift6 & 0x380 | modifierBits);
            composer.endReplaceGroup(true);
        }
        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PathAnimationAction(toolchanger, tools, selectedTool, printer, compact, expanded,
                    availableWidth, gaugeColumnWidth, modifier, changed);
        }
    }

    /**
     * Sizes the gauge from height and passes a retained DashCardContent to drawContentBox, with
     * maxWidth equal to height and maxHeight 1.15 × height. The content receives the tools,
     * colours, ring sizes, label width, selection, display flags and onSelectTool.
     */
    public static final void drawSpoolGauge(ArrayList tools, ToolRackTool selectedTool, boolean compact, boolean tiny,
            Modifier modifier, float height, ClearTask onSelectTool, boolean showLabels, boolean showPercentage,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-1075645693);
        int dirty = changed | (composer.changedInstance(tools) ? 4 : 2) | (composer.changed(selectedTool) ? 32 : 16)
                | (composer.changedBoolean(compact) ? 256 : 128) | (composer.changedBoolean(tiny) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192) | (composer.changedFloat(height) ? 131072 : 65536)
                | (composer.changedInstance(onSelectTool) ? 1048576 : 524288)
                | (composer.changedBoolean(showLabels) ? 8388608 : 4194304)
                | (composer.changedBoolean(showPercentage) ? 67108864 : 33554432);
        if ((0x2492493 & dirty) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            // Everything scales from height / 0.018. Height 1.8 gives a scale of 100.
            float scale = height / 0.018F;
            // tiny takes precedence over compact: the factor is 0.134 for tiny, 0.131 for compact,
            // 0.149 otherwise, times the scale and 1.2. Scale 100, not tiny or compact, gives
            // 17.88, and the content also gets half of that, 8.94.
            float ringWidth = (tiny ? 0.134F : compact ? 0.131F : 0.149F) * scale * 1.2F;
            // Scale 100, not compact, gives minBarWidth(100, false) = 22, because 2.8 is below the
            // minimum.
            float labelWidth = minBarWidth(scale, compact);
            ComposableContent2 content = CommonUtilsKt.rememberRetainedHandle(2145266527,
                    new DashCardContent(tools, colors, height, ringWidth * 0.5F, ringWidth, labelWidth, selectedTool,
                            compact, showPercentage, showLabels, onSelectTool),
                    composer);
            // dirty >> 12 moves modifier's bits (13–15) to slot 0 and height's bits (16–18) to
            // slot 1 for drawContentBox. State 24 keeps the explicit maxHeight and defaults width
            // and height.
            int shifted = dirty >> 12;
            drawContentBox(modifier, height, height * 1.15F, 0.0F, 0.0F, content, composer,
                    shifted & 0xe | 0x30000 | shifted & 0x70, 24);
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new PanelContentLambda2(tools, selectedTool, compact, tiny, modifier, height,
                    onSelectTool, showLabels, showPercentage, changed);
        }
    }

    /**
     * Turns the toolchanger's tools into ToolRackTool rows, picks the selected one and shows
     * everything in a background-filled box. The box scrolls only when not compact. onSelectTool
     * must not be null; it is checked before the restart group opens.
     */
    public static final void drawSpoolPicker(ToolchangerSnapshot toolchanger, PrinterSnapshot printer,
            ConnectionRoute route, CoordinatedConnectionState connectionState, boolean isDark, boolean showSpoolInfo,
            ClearTask onSelectTool, boolean compact, UiComposer composer, int changed) {
        ProfileInstallerUtils.requireParameter(onSelectTool, "onSelectTool");
        composer.startRestartGroup(955400708);
        if (((changed | (composer.changedInstance(toolchanger) ? 4 : 2) | (composer.changedInstance(printer) ? 32 : 16)
                | (composer.changed(route) ? 256 : 128) | (composer.changedInstance(connectionState) ? 2048 : 1024)
                | (composer.changedBoolean(isDark) ? 16384 : 8192)
                | (composer.changedBoolean(showSpoolInfo) ? 131072 : 65536)
                | (composer.changedInstance(onSelectTool) ? 8388608 : 4194304)) & 0x2412493) != 37823634
                || !composer.getSkipping()) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Iterable trays = toolchanger.tools;
            int capacity = CollectionUtils.collectionSizeOrDefault(trays, 10);
            ArrayList items = new ArrayList<>(capacity);
            // Each tool becomes one ToolRackTool in the same order. The list's initial size comes
            // from the source's size, or 10 when that is not known.
            for (ToolchangerTool entry : (Iterable<ToolchangerTool>) trays) {
                int toolNumber = entry.index;
                SpoolmanSpool spool = entry.spool;
                String rawColor;
                String colorHex;
                // A missing spool, filament colour or hex value falls back to the fixed hex
                // "8d8d8d". The '#' is stripped here and added back by parseHexColor.
                if (spool == null || (rawColor = spool.filament.colorHex) == null
                        || (colorHex = StringUtils.removePrefix(rawColor, '#')) == null) {
                    colorHex = "8d8d8d";
                }
                long resolvedColor = parseHexColor(colorHex);
                Integer remainingPercent = entry.getPercentRemaining();
                String materialName;
                // Without a spool or filament name, the material shows a fixed unknown text.
                if (spool == null || (materialName = spool.filament.name) == null) {
                    materialName = "\u672a\u77e5";
                }
                String subtitle;
                if (spool != null) {
                    ListBuilder subtitleParts = CollectionsKt.createListBuilder();
                    // The initial weight prefers the spool's own value and falls back to the
                    // filament's weight.
                    Double initialWeight = spool.initialWeight;
                    if (initialWeight == null) {
                        initialWeight = spool.filament.weight;
                    }
                    Double remainingWeight = spool.remainingWeight;
                    // Weights are rounded with Math.rint and keep the ".0": 812.6 of 1000 gives
                    // "813.0g / 1000.0g".
                    if (remainingWeight != null && initialWeight != null) {
                        subtitleParts.add(Math.rint(remainingWeight.doubleValue()) + "g / "
                                + Math.rint(initialWeight.doubleValue()) + "g");
                    }
                    Number lengthMm = spool.remainingLength;
                    if (lengthMm != null) {
                        // Length is stored in millimetres and shown in metres: 245300 gives
                        // "245.0m".
                        subtitleParts.add(Math.rint(lengthMm.doubleValue() / 1000.0) + "m");
                    }
                    // The parts are joined with " | ". When neither part exists the text is blank
                    // and a fixed text replaces it; a tool without a spool gets a different fixed
                    // text.
                    subtitle = ListUtils.joinToString(CollectionsKt.build(subtitleParts), " | ", null, null, null, 62);
                    if (StringUtils.isBlankText(subtitle)) {
                        subtitle = "\u672a\u77e5\u4f59\u91cf";
                    }
                } else {
                    subtitle = "\u672a\u7ed1\u5b9a\u6599\u76d8";
                }
                ContinuationGroup continuation = entry.group;
                String groupColor;
                androidx.compose.ui.graphics.Color channelValue;
                // A continuation group's colour is parsed only when the group has a colour hex;
                // otherwise the row gets no group colour.
                if (continuation != null && (groupColor = continuation.colorHex) != null) {
                    long parsed = parseHexColor(groupColor);
                    channelValue = ColorValue.box(parsed);
                } else {
                    channelValue = null;
                }
                int spoolId = entry.spoolId;
                boolean active = entry.isCurrent;
                Boolean loaded = entry.loaded;
                boolean docked = entry.isSwapTarget;
                boolean available = entry.isRunoutTool;
                items.add(new ToolRackTool(toolNumber, resolvedColor, remainingPercent, loaded, spoolId, materialName,
                        subtitle, active, channelValue, docked, available));
            }
            // The first tool flagged as current wins as the selection.
            Iterator iterator = items.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ToolRackTool) candidate).current);
            ToolRackTool selectedTool = (ToolRackTool) candidate;
            if (selectedTool == null) {
                // Without a current flag, toolchanger.currentTool picks the tool with that index.
                // A negative number means no selection.
                int selected = toolchanger.currentTool;
                Number selectedIndex = selected;
                if (selected < 0) {
                    selectedIndex = null;
                }
                if (selectedIndex != null) {
                    int index = selectedIndex.intValue();
                    Iterator indexIterator = items.iterator();
                    Object current;
                    Object resolved;
                    do {
                        if (!indexIterator.hasNext()) {
                            resolved = null;
                            break;
                        }
                        resolved = current = indexIterator.next();
                    } while (((ToolRackTool) current).index != index);
                    selectedTool = (ToolRackTool) resolved;
                } else {
                    selectedTool = null;
                }
            }
            Modifier identity = Modifier.Companion;
            Modifier fillElement = androidx.compose.foundation.layout.b.c;
            Shape shape = AgentChecks.rectangle;
            Modifier background = BlendModeUtils.background(fillElement, colors.background, shape);
            composer.startReplaceGroup(17542247);
            // Only the non-compact layout scrolls. The replace group keeps the conditional
            // scrolled call in its own group.
            Modifier contentModifier = !compact ? DeckComponents.scrolled(0, 1, composer, identity) : identity;
            composer.endReplaceGroup(false);
            // The retained WorkbenchContent receives the rows and the selection computed above,
            // along with the connection state and display flags.
            CommonUtilsKt.constraintBox(background.then(contentModifier), null, false,
                    CommonUtilsKt.rememberRetainedHandle(2129544410,
                            new WorkbenchContent(colors, compact, toolchanger, printer, route, connectionState, isDark,
                                    selectedTool, showSpoolInfo, items, onSelectTool),
                            composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new DispatchLambda2(toolchanger, printer, route, connectionState, isDark, showSpoolInfo,
                    onSelectTool, compact, changed);
        }
    }
}
