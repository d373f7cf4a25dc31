/*
 * Draws the body of a dashboard card for a continuation group. A header row shows a colored dot,
 * the group title, a mode label and the member path. Below it comes either a from-to tool switch
 * with its step list or a plain message, then a resume notice while runout is active, then a hint
 * unless it is hidden. Spacing and text sizes are picked from the compact, hideHint and
 * isSwitching flags. A null group falls back to the muted color, a fixed title, -- for the path
 * and a different hint.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class GroupCard implements BodyContent {
    /**
     * Chooses between the tool-switch section and the plain message, and also picks the mode label
     * and the gap below the header.
     */
    public final boolean isSwitching;
    /**
     * When true, drops the trailing hint and narrows several gaps to 8.
     */
    public final boolean hideHint;
    public final boolean compact;
    /**
     * Drawn only in switching mode, through drawStepList.
     */
    public final List steps;
    public final ThemeColors colors;
    /**
     * Shown only when not switching.
     */
    public final String message;
    /**
     * Must be non-null, because runoutActive is read on every full invocation.
     */
    public final ToolchangerSnapshot snapshot;
    /**
     * statusLabel and statusValue appear only while snapshot.runoutActive is true.
     */
    public final String statusLabel;
    public final String statusValue;
    /**
     * May be null; it controls the dot color, title, path and hint text.
     */
    public final ContinuationGroup group;
    /**
     * fromTool and toTool show as T followed by the number, for example 3 gives T3, or as -- when
     * null.
     */
    public final Integer fromTool;
    /**
     * When a tool's rack info is null, its label uses colors.bodyColor instead of the tool color.
     */
    public final ToolRackTool fromToolInfo;
    public final Integer toTool;
    public final ToolRackTool toToolInfo;

    public GroupCard(boolean isSwitching, boolean hideHint, boolean compact, List steps, ThemeColors colors, String message, ToolchangerSnapshot snapshot, String statusLabel, String statusValue, ContinuationGroup group, Integer fromTool, ToolRackTool fromToolInfo, Integer toTool, ToolRackTool toToolInfo) {
        this.isSwitching = isSwitching;
        this.hideHint = hideHint;
        this.compact = compact;
        this.steps = steps;
        this.colors = colors;
        this.message = message;
        this.snapshot = snapshot;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
        this.group = group;
        this.fromTool = fromTool;
        this.fromToolInfo = fromToolInfo;
        this.toTool = toTool;
        this.toToolInfo = toToolInfo;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        ProfileInstallerUtils.checkNotNullParameter(columnScope, "$this$DashCard");
        // When bits 1 and 16 of changed read as 16 and composer.ag() returns true, only
        // composer.A() runs; otherwise the whole card is emitted.
        if ((changed & 17) == 16 && composer.ag()) {
            composer.A();
        } else {
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.centerVertically;
            Modifier modifier = Modifier.Companion;
            // Header row: children start-aligned and vertically centered.
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.start, centerVertically, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.at);
            CompositionLocalMap localMap = composer.m();
            Modifier materialized = DecoderLike.materializeModifier(composer, modifier);
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            composer.J();
            if (composer.as) {
                composer.l(constructor);
            } else {
                composer.T();
            }
            // The update actions and the reuse selector are kept in locals because the switch row
            // below applies the same sequence again.
            UpdateAction setMeasurePolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.update(rowPolicy, composer, setMeasurePolicy);
            UpdateAction setLocalMap = PrinterDefaults.defaultTitleFont;
            WebSocketListener.update(localMap, composer, setLocalMap);
            Integer hashValue = compositeKeyHash;
            UpdateAction setHash = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.updateHash(composer, hashValue, setHash);
            ActionSelector reuse = PrinterDefaults.defaultTypography;
            WebSocketListener.reuse(composer, reuse);
            UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.update(materialized, composer, setModifier);
            // A 9-unit circular dot filled with the group's parsed hex color, or with the muted
            // color when the group or its colorHex is missing.
            Modifier dotModifier = ClipModifiers.clip(androidx.compose.foundation.layout.b.n(modifier, 9), CornerSizes.circle);
            ThemeColors colors = this.colors;
            ContinuationGroup group = this.group;
            String colorHex;
            long dotColor;
            if (group != null && (colorHex = group.colorHex) != null) {
                dotColor = SpoolScreensKt.parseHexColor(colorHex);
            } else {
                dotColor = colors.mutedColor;
            }
            BoxPolicies.emptyBox(FlowBuilder.background(dotModifier, dotColor, AgentChecks.defaultShape), composer, 0);
            float gap = 8;
            Kind.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, gap));
            String title;
            // The title is the fixed prefix followed by the one-based group number, so index 0
            // appends 1; the fallback string is used when there is no group or appendInt returns
            // null.
            if (group == null || (title = Utils.appendInt("\u65ad\u6599\u7eed\u6253\u7ec4", group.index + 1)) == null) {
                title = "\u65e0\u7eed\u6599\u7ec4";
            }
            boolean compact = this.compact;
            long titleSize = compact ? TextSizes.sp(12) : TextSizes.sp(14);
            androidx.compose.ui.text.font.FontWeight emphasis = TextWeight.emphasis;
            AppButton.text(title, null, colors.titleColor, titleSize, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131026);
            if (!(1.0F > 0.0)) {
                Errors.illegalArgument("invalid weight; must be greater than zero");
            }
            // The weighted spacer takes the remaining width, which pushes the mode label and path
            // to the end of the row.
            Kind.spacer(composer, new LayoutWeightElement(1.0F, true));
            boolean switching = this.isSwitching;
            String modeLabel = switching ? "\u5f53\u524d\u5207\u6362 " : "\u7eed\u6599\u914d\u7f6e ";
            long labelSize = compact ? TextSizes.sp(11) : TextSizes.sp(13);
            AppButton.text(modeLabel, null, colors.bodyColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
            List path;
            if (group != null) {
                path = group.members;
            } else {
                path = null;
            }
            composer.G(1049162733);
            String pathText;
            // With no group the path stays null and shows as --; otherwise the members are joined
            // with " -> " through a LabelMapper that is remembered once.
            if (path == null) {
                pathText = null;
            } else {
                composer.G(1049163384);
                Object rememberedValue = composer.as();
                if (rememberedValue == DefaultLayoutSpec.DEFAULT) {
                    rememberedValue = new LabelMapper(27);
                    composer.Q(rememberedValue);
                }
                Callback labelMapper = (Callback) rememberedValue;
                composer.r(false);
                pathText = ListUtils.joinToString(path, " -> ", null, null, labelMapper, 30);
            }
            composer.r(false);
            String pathLabel = pathText == null ? "--" : pathText;
            long pathSize = compact ? TextSizes.sp(11) : TextSizes.sp(13);
            AppButton.text(pathLabel, null, colors.mutedColor, pathSize, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131026);
            composer.r(true);
            // Gap below the header: switching with the hint shows 28, or 18 when compact;
            // switching without the hint shows 12; not switching without the hint shows 8; not
            // switching with the hint shows 18, or 12 when compact.
            int spacing = 18;
            boolean hideHint = this.hideHint;
            float rowGap;
            if (switching) {
                if (!hideHint) {
                    if (!compact) {
                        spacing = 28;
                    }
                    rowGap = spacing;
                } else {
                    rowGap = 12;
                }
            } else if (hideHint) {
                rowGap = gap;
            } else if (!compact) {
                rowGap = spacing;
            } else {
                rowGap = 12;
            }
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, rowGap));
            // The switch section is a full-width centered row reading T<from> -> T<to>, with each
            // label tinted by its tool color, followed by the step list.
            if (switching) {
                composer.G(-2073849128);
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                MeasurePolicy switchPolicy = RowPolicies.rowMeasurePolicy(Dimens3.center, centerVertically, composer, 54);
                int switchHash = Long.hashCode(composer.at);
                CompositionLocalMap switchLocals = composer.m();
                Modifier switchModifier = DecoderLike.materializeModifier(composer, fullWidth);
                composer.J();
                if (composer.as) {
                    composer.l(constructor);
                } else {
                    composer.T();
                }
                WebSocketListener.update(switchPolicy, composer, setMeasurePolicy);
                WebSocketListener.update(switchLocals, composer, setLocalMap);
                WebSocketListener.setKeyHashAndApply(switchHash, composer, setHash, composer, reuse);
                WebSocketListener.update(switchModifier, composer, setModifier);
                Integer fromTool = this.fromTool;
                String fromLabel;
                if (fromTool == null || (fromLabel = Utils.appendInt("T", fromTool.intValue())) == null) {
                    fromLabel = "--";
                }
                // This single fallback color serves both tool labels when their rack info is null.
                long fallbackColor = colors.bodyColor;
                ToolRackTool fromInfo = this.fromToolInfo;
                long fromColor = fromInfo != null ? fromInfo.color : fallbackColor;
                long sourceColor = colors.sourceColor;
                boolean compactSwitch = this.compact;
                SpoolScreensKt.drawHeaderText(fromLabel, fromColor, sourceColor, compactSwitch, composer, 0);
                // The gaps on both sides of the arrow are 8 when compact and 12 otherwise.
                Kind.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, compactSwitch ? gap : 12));
                long arrowSize = compactSwitch ? TextSizes.sp(13) : TextSizes.sp(16);
                AppButton.text("->", null, colors.bodyColor, arrowSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131058);
                Kind.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, compactSwitch ? gap : 12));
                Integer toTool = this.toTool;
                String toLabel;
                if (toTool == null || (toLabel = Utils.appendInt("T", toTool.intValue())) == null) {
                    toLabel = "--";
                }
                ToolRackTool toInfo = this.toToolInfo;
                SpoolScreensKt.drawHeaderText(toLabel, toInfo != null ? toInfo.color : fallbackColor, colors.targetColor, compactSwitch, composer, 0);
                composer.r(true);
                // Gap above the step list: 8 with hideHint set, otherwise 12 when compact or 16 in
                // the regular layout.
                Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, hideHint ? gap : compact ? (float) 12 : 16));
                SpoolScreensKt.drawStepList(this.steps, compact, composer, 0);
                composer.r(false);
            } else {
                composer.G(-2072886268);
                // Not switching: the message is shown at full width with alignment box(3), at size
                // 11 when compact or 13 otherwise.
                long messageSize = compact ? TextSizes.sp(11) : TextSizes.sp(13);
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                androidx.compose.ui.text.style.TextAlign align = nW0.box(3);
                AppButton.text(this.message, fullWidth, colors.bodyColor, messageSize, null, null, 0L, align, 0L, 0, false, 0, 0, null, composer, 48, 0, 130544);
                composer.r(false);
            }
            composer.G(1041520408);
            // The gap above the notice is 8 with hideHint set, otherwise 10 when compact or 12 in
            // the regular layout; gap is not read after this block.
            if (snapshot.runoutActive) {
                if (!hideHint) {
                    gap = compact ? (float) 10 : 12;
                }
                Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, gap));
                String statusValue = this.statusValue;
                long statusColor = colors.statusColor;
                SpoolScreensKt.drawResumeNotice(statusLabel, statusValue, statusColor, this.compact, composer, 6);
            }
            composer.r(false);
            // After a 6-unit gap the hint shows one fixed text for a missing group and another for
            // an existing group, at size 10 when compact or 12 otherwise.
            if (!hideHint) {
                Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 6));
                String hint = group == null ? "\u672a\u914d\u7f6e\u7eed\u6599\u7ec4\u6216\u8def\u5f84\u6570\u636e"
                        : "\u8bf7\u786e\u4fdd\u901a\u9053\u5185\u8017\u6750\u5145\u8db3\u4e14\u8def\u5f84\u901a\u7545";
                long hintSize = compact ? TextSizes.sp(10) : TextSizes.sp(12);
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                androidx.compose.ui.text.style.TextAlign align = nW0.box(3);
                AppButton.text(hint, fullWidth, colors.bodyColor, hintSize, null, null, 0L, align, 0L, 0, false, 0, 0, null, composer, 48, 0, 130544);
            }
        }
        return Unit.INSTANCE;
    }
}
