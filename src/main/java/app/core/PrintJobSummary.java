/*
 * Composable body of a BoxWithConstraints that draws a print job card. The card is a column
 * holding the job title, then a row with an amount column and a framed thumbnail, then a progress
 * bar, and in compact mode a row with used and total stats. The thumbnail size comes from scale
 * and is then capped by fractions of the box's maximum width and height. Every layout node is
 * emitted by the same sequence: get policy, key hash, locals and materialized modifier; start a
 * reusable node; create it or reuse it; apply the setters; and close it later with endGroup.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.b;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PrintJobSummary implements BodyContent {
    /**
     * True picks the larger thumbnail clamp range and the 0.36 height fraction, and adds the stats
     * row at the bottom.
     */
    public final boolean compact;
    /**
     * Multiplied into the preferred thumbnail size and passed on to the progress bar.
     */
    public final float scale;
    public final DeckWorkbenchTokens config;
    public final MotionPhotoInfo job;
    public final ThemeColors style;
    public final ControlCardLayout metrics;
    /**
     * Formatted as the large value text and also passed to the progress bar.
     */
    public final Double amount;

    public PrintJobSummary(boolean compact, float scale, DeckWorkbenchTokens config, MotionPhotoInfo job, ThemeColors style, ControlCardLayout metrics, Double amount) {
        this.compact = compact;
        this.scale = scale;
        this.config = config;
        this.job = job;
        this.style = style;
        this.metrics = metrics;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int changed;
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) scopeArg;
        UiComposer composer = UiComposer.of(composerArg);
        int intValue = ((Number) changedArg).intValue();
        ProfileInstallerUtils.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller supplied no stability bits for the scope (bits 2 and 4 are both clear),
        // ask the composer and record 4 if the scope changed or 2 if it did not.
        if ((intValue & 6) == 0) {
            changed = intValue | (composer.changed(BoxWithConstraints) ? 4 : 2);
        } else {
            changed = intValue;
        }
        // The body is skipped only when the masked value is exactly 18, meaning bit 2 (scope
        // unchanged) and bit 16 are set and bit 1 is clear, and the composer also reports that it
        // may skip; in any other case everything is emitted again.
        if ((changed & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            float scale = this.scale;
            boolean compact = this.compact;
            // Preferred thumbnail size, clamped between a lower and an upper bound
            float preferredSize = compact
                    ? ((Dp) DpMath.clamp(112, DpMath.box(scale * 0.13f), DpMath.box(88))).getValue()
                    : ((Dp) DpMath.clamp(80, DpMath.box(scale * 0.09f), DpMath.box(64))).getValue();
            Dp thumbnailSize = DpMath.box(preferredSize);
            // Worked example: with maxWidth 300 and maxHeight 200 in compact mode, the width limit
            // is 114 and the height limit is 72.
            Dp widthLimit = DpMath.box(ConstraintsScope.maxWidth(BoxWithConstraints) * 0.38f);
            Dp heightLimit = DpMath.box(ConstraintsScope.maxHeight(BoxWithConstraints) * (compact ? 0.36f : 0.48f));
            // The smaller of the two limits becomes the cap, which is 72 in the example; a
            // preferred size of 100 would then be cut to 72.
            if (((Comparable) widthLimit).compareTo(heightLimit) > 0) {
                widthLimit = heightLimit;
            }
            if (((Comparable) thumbnailSize).compareTo(widthLimit) > 0) {
                thumbnailSize = widthLimit;
            }
            // A limit below zero would make the thumbnail size negative, so it is raised to 0
            // before it reaches the size modifiers.
            Dp zero = DpMath.box(0);
            if (((Comparable) thumbnailSize).compareTo(zero) < 0) {
                thumbnailSize = zero;
            }
            RoundedCornerShape shape = CornerSizes.roundedCornerShape(this.config.shapes.medium);
            Modifier companion = Modifier.Companion;
            // The outer column fills the full width and the box's maximum height, and carries a
            // test tag that tests can look the card up by.
            Modifier summaryModifier = AgentChecks.testTag(b.g(b.e(companion, 1.0f), ConstraintsScope.maxHeight(BoxWithConstraints)), "control-print-job-summary");
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = Arrangements.arrangement;
            androidx.compose.ui.Alignment.Horizontal horizontalCenter = Alignments.horizontalCenter;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalCenter, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalScope();
            Modifier materialized = DecoderLike.materializeModifier(composer, summaryModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            // If the composer is inserting, a new node is created from nodeFactory; if it is
            // recomposing, the node already in this slot is reused. The nested nodes below repeat
            // this same step.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These PrinterDefaults values serve as the node setters for measure policy, locals,
            // key hash, init and modifier, and every nested node reuses them in that order.
            UpdateAction setMeasurePolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(columnPolicy, composer, setMeasurePolicy);
            UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(localScope, composer, setLocals);
            Integer keyHashValue = keyHash;
            UpdateAction setKeyHash = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setCompositeKeyHash(composer, keyHashValue, setKeyHash);
            ActionSelector initAction = PrinterDefaults.defaultTypography;
            WebSocketListener.init(composer, initAction);
            UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(materialized, composer, setModifier);
            MotionPhotoInfo job = this.job;
            String name = job.name;
            // A blank name is replaced by a fixed default title string, so the title line is never
            // empty.
            String title = StringUtils.isBlankText(name) ? "\u5f53\u524d\u6253\u5370\u4efb\u52a1" : name;
            ThemeColors themeColors = this.style;
            ControlCardLayout controlCardLayout = this.metrics;
            long titleSize = controlCardLayout.titleSize;
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            AppButton.text(title, b.e(companion, 1.0f), themeColors.primaryText, titleSize, fontWeight, null, 0L, null, controlCardLayout.titleLineHeight, 2, false, 2, 0, null, composer, 196656, 3120, 119760);
            Modifier rowModifier = b.e(companion, 1.0f);
            androidx.compose.ui.Alignment.Vertical verticalCenter = Alignments.verticalCenter;
            // The row starts its children at the start edge and centers them vertically; it holds
            // the amount column and the thumbnail.
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalCenter, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap rowLocalScope = composer.currentCompositionLocalScope();
            Modifier rowMaterialized = DecoderLike.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(rowPolicy, composer, setMeasurePolicy);
            WebSocketListener.set(rowLocalScope, composer, setLocals);
            ComposeNodes.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, initAction);
            WebSocketListener.set(rowMaterialized, composer, setModifier);
            RowScopeItems rowScope = RowScopeItems.INSTANCE;
            // With weight 1 and fill on, the amount column takes all the row width that the spacer
            // and the fixed-size thumbnail leave free.
            Modifier weight = rowScope.weight(1.0f, companion, true);
            float gap = controlCardLayout.gap;
            // Children of the amount column are spaced by the same gap that later sizes the spacer
            // and aligns the icon.
            ColumnMeasurePolicy textColumnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(gap), horizontalCenter, composer, 0);
            int textKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap textLocalScope = composer.currentCompositionLocalScope();
            Modifier textMaterialized = DecoderLike.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(textColumnPolicy, composer, setMeasurePolicy);
            WebSocketListener.set(textLocalScope, composer, setLocals);
            ComposeNodes.setKeyHashAndInit(textKeyHash, composer, setKeyHash, composer, initAction);
            WebSocketListener.set(textMaterialized, composer, setModifier);
            Double amount = this.amount;
            String formattedAmount = Config.formatAmount(amount);
            FontWeight bold = FontWeight.Companion.getBold();
            FontFamily colorSpec = ThemeDefaults2.defaultFontFamily;
            AppButton.text(formattedAmount, b.e(companion, 1.0f), themeColors.primaryText, controlCardLayout.valueSize, bold, colorSpec, 0L, null, controlCardLayout.valueLineHeight, 0, false, 1, 0, null, composer, 196656, 3072, 121744);
            // The remaining-value line is a fixed prefix followed by
            // formatValue(remainingOf(job)), drawn in the tertiary color.
            AppButton.text(Checks.concat("\u5269\u4f59 ", Config.formatValue(Config.remainingOf(job))), b.e(companion, 1.0f), themeColors.tertiaryText, controlCardLayout.supportingSize, null, colorSpec, 0L, null, controlCardLayout.supportingLineHeight, 0, false, 1, 0, null, composer, 48, 3072, 121776);
            // Closes the amount column; the spacer and thumbnail after it are still children of
            // the row.
            composer.endGroup(true);
            // The spacer is sized from gap and separates the amount column from the thumbnail.
            Kind.spacer(composer, b.r(companion, gap));
            float thumbnailValue = thumbnailSize.getValue();
            // The thumbnail is sized from thumbnailValue, tagged for tests and clipped to the
            // medium corner shape from config; background and a 1-wide border are added to it
            // next.
            Modifier thumbnailModifier = ClipModifiers.clip(AgentChecks.testTag(b.n(companion, thumbnailValue), "control-print-job-thumbnail"), shape);
            long defaultColor = ColorValue.DEFAULT;
            Shape surfaceShape = AgentChecks.roundedShape;
            Modifier framedModifier = Borders.border(FlowBuilder.background(thumbnailModifier, themeColors.thumbnailBackground, surfaceShape), 1, themeColors.thumbnailBorder, shape);
            MeasurePolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxCenter, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap boxLocalScope = composer.currentCompositionLocalScope();
            Modifier boxMaterialized = DecoderLike.materializeModifier(composer, framedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(boxMeasurePolicy, composer, setMeasurePolicy);
            WebSocketListener.set(boxLocalScope, composer, setLocals);
            ComposeNodes.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, initAction);
            WebSocketListener.set(boxMaterialized, composer, setModifier);
            Modifier alignedTo = SizeModifiers.alignedTo(b.c, gap);
            // The icon is 42% of the thumbnail but never smaller than 28: a thumbnail of 72 gives
            // 30.24, while one of 50 gives 21, which is raised to 28.
            Dp iconSize = DpMath.box(thumbnailValue * 0.42f);
            Dp minIconSize = DpMath.box(28);
            Dp clampedIconSize = ((Comparable) iconSize).compareTo(minIconSize) < 0 ? minIconSize : iconSize;
            Config.drawThumbnail(job.thumbnailPath, alignedTo, clampedIconSize.getValue(), composer, 0, 0);
            // The first endGroup closes the thumbnail box and the second closes the row.
            composer.endGroup(true);
            composer.endGroup(true);
            Modifier progressModifier = AgentChecks.testTag(b.e(companion, 1.0f), "control-print-job-progress-bar");
            // The progress bar sits below the row at full width and uses the same amount and
            // scale.
            Config.progressBar(amount, this.scale, progressModifier, composer, 384, 0);
            // The optional stats are wrapped in a replace group so the slot layout stays
            // consistent when compact changes; the endGroup(false) further down closes it.
            composer.startReplaceGroup(-1968756296);
            if (compact) {
                Modifier statsModifier = b.e(companion, 1.0f);
                RowMeasurePolicy statsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(gap), Alignments.top, composer, 0);
                int statsKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap statsLocalScope = composer.currentCompositionLocalScope();
                Modifier statsMaterialized = DecoderLike.materializeModifier(composer, statsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                WebSocketListener.set(statsPolicy, composer, setMeasurePolicy);
                WebSocketListener.set(statsLocalScope, composer, setLocals);
                ComposeNodes.setKeyHashAndInit(statsKeyHash, composer, setKeyHash, composer, initAction);
                WebSocketListener.set(statsMaterialized, composer, setModifier);
                StatRows.statRow("\u5df2\u7528", Config.formatValue(Config.usedOf(job)), controlCardLayout, rowScope.weight(1.0f, companion, true), horizontalCenter, composer, 24582);
                Double used = Config.usedOf(job);
                Double total = null;
                // Total is used plus remaining only when both are non-null, for example 3.5 used
                // and 1.5 remaining give 5.0; if either is missing, null is passed to formatValue.
                if (used != null) {
                    double usedValue = used;
                    Double remaining = Config.remainingOf(job);
                    if (remaining != null) {
                        total = remaining + usedValue;
                    }
                }
                StatRows.statRow("\u603b\u8ba1", Config.formatValue(total), controlCardLayout, rowScope.weight(1.0f, companion, true), Alignments.accent, composer, 24582);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            // Closes the outer column that was opened for the whole card.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
