// The rest of class TemperatureOverviewKt: the members whose names are not joined yet. Each moves back into TemperatureOverviewKt.java
// once what it uses is in the build.
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.semantics.Role;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.graphics.Path;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.b;

import com.evdavia.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public abstract class TemperatureOverviewKt {







    /**
     * The +N badge appears only when hiddenCount > 0; tapping it runs onRefresh and follows
     * enabled. The range button opens the menu. menuState is remembered without keys, so it
     * survives argument changes.
     */
    public static final void renderHeaderSummary(boolean online, int nozzleCount, int componentCount, int rangeMinutes, boolean compact, boolean nozzlesOnly, boolean enabled, int hiddenCount,
            Callback onTimeRangeChange, ValueProvider onRefresh, UiComposer composer, int changed) {
        composer.startRestartGroup(-1221575468);
        if (((changed | (composer.changed(online) ? 4 : 2) | (composer.changed(nozzleCount) ? 32 : 16) | (composer.changed(componentCount) ? 256 : 128) | (composer.changed(rangeMinutes) ? 2048 : 1024)
                | (composer.changed(compact) ? 16384 : 8192) | (composer.changed(nozzlesOnly) ? 131072 : 65536) | (composer.changed(enabled) ? 1048576 : 524288)
                | (composer.changed(hiddenCount) ? 8388608 : 4194304) | (composer.changedInstance(onTimeRangeChange) ? 67108864 : 33554432) | (composer.changedInstance(onRefresh) ? 536870912 : 268435456))
                & 0x12492493) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            RoundedShape shape = Shapes.rounded(tokens.corners.radius);
            composer.startReplaceGroup(-971555378);
            Object remembered = composer.rememberedValue();
            Object empty = SentinelValue.EMPTY;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState menuState = (MutableState) remembered;
            composer.end(false);
            float height = compact ? (float) 48 : 58;
            Modifier identity = Modifier.Companion;
            Modifier rowModifier = SizeModifiers.paddingSymmetric(b.g(b.e(identity, 1.0F), height),
                    compact ? (float) 10 : 14, 0.0F, 2);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = BoxPolicies.box(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, rowModifier);
            NodeFactory factory = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateAction setPolicy = PrinterDefaults.defaultLabelFont;
            NodeUpdater.setValue(rowPolicy, composer, setPolicy);
            UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
            NodeUpdater.setValue(locals, composer, setLocals);
            Integer boxedKeyHash = keyHash;
            UpdateAction setKeyHash = PrinterDefaults.defaultCaptionFont;
            NodeUpdater.setInt(composer, boxedKeyHash, setKeyHash);
            ActionSelector attach = PrinterDefaults.defaultTypography;
            NodeUpdater.setBlock(composer, attach);
            UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
            NodeUpdater.setValue(materialized, composer, setModifier);
            Modifier iconBox = ShapeHelpers.clip(b.n(identity, compact ? 32 : 38), shape);
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            Modifier iconBackground = FlowBuilder.background(iconBox, colors.iconBackground, rectangle);
            androidx.compose.ui.Alignment center = Alignments.CENTER;
            MeasurePolicy iconPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int iconKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap iconLocals = composer.getCompositionContext();
            Modifier iconMaterialized = DecoderLike.materialize(composer, iconBackground);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(iconPolicy, composer, setPolicy);
            NodeUpdater.setValue(iconLocals, composer, setLocals);
            ComposeHelpers.setCompositeKeyHash(iconKeyHash, composer, setKeyHash, composer, attach);
            NodeUpdater.setValue(iconMaterialized, composer, setModifier);
            ImagePainter painter = DecoderLike.painterResource(R.drawable.pd_control_v2_temperature, composer, 0);
            ColorFilterHolder tint = new ColorFilterHolder(5, colors.textPrimary);
            UiFunctions.image(painter, null, b.n(identity, compact ? 19 : 23), null, null, 0.0F, tint, composer, 56,
                    56);
            composer.end(true);
            Spacers.spacer(composer, b.r(identity, 12));
            long titleSize = compact ? TextSizes.sp(17) : TextSizes.sp(20);
            androidx.compose.ui.text.font.FontWeight semiBold = TextWeight.SEMI_BOLD;
            AppButton.renderText("温度总览", null, colors.textPrimary, titleSize, semiBold, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 196614,
                    3072, 122834);
            Spacers.spacer(composer, b.r(identity, 16));
            float dotSize = 8;
            androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(ShapeHelpers.clip(b.n(identity, dotSize), Shapes.CIRCLE), online ? colors.positive : colors.muted, rectangle), composer, 0);
            Spacers.spacer(composer, b.r(identity, dotSize));
            // Offline hides the counts, and nozzlesOnly leaves out the component count.
            String status = !online ? "离线"
                    : nozzlesOnly ? Checks.concatOne("在线 · ", nozzleCount, " 喷嘴")
                    : Checks.concatTwo("在线 · ", nozzleCount, " 个喷嘴 · ", componentCount, " 个组件");
            long statusSize = compact ? TextSizes.sp(12) : TextSizes.sp(14);
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            AppButton.renderText(status, new LayoutWeightElement(1.0F, true), colors.textSecondary, statusSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120816);
            composer.startReplaceGroup(-1589223496);
            if (hiddenCount > 0) {
                Modifier moreModifier = SizeModifiers.paddingSymmetric(Widgets.clickable(b.i(identity, 48, 0.0F, 2), enabled, null, PE0.box(0),
                        onRefresh, 10), 10, 0.0F, 2);
                MeasurePolicy morePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int moreKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap moreLocals = composer.getCompositionContext();
                Modifier moreMaterialized = DecoderLike.materialize(composer, moreModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.setValue(morePolicy, composer, setPolicy);
                NodeUpdater.setValue(moreLocals, composer, setLocals);
                ComposeHelpers.setCompositeKeyHash(moreKeyHash, composer, setKeyHash, composer, attach);
                NodeUpdater.setValue(moreMaterialized, composer, setModifier);
                String moreText = "+" + hiddenCount;
                long moreSize = TextSizes.sp(13);
                AppButton.renderText(moreText, null, colors.accent, moreSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                composer.end(true);
            }
            composer.end(false);
            MeasurePolicy rangePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TOP_START, false);
            int rangeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap rangeLocals = composer.getCompositionContext();
            Modifier rangeMaterialized = DecoderLike.materialize(composer, identity);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(rangePolicy, composer, setPolicy);
            NodeUpdater.setValue(rangeLocals, composer, setLocals);
            ComposeHelpers.setCompositeKeyHash(rangeKeyHash, composer, setKeyHash, composer, attach);
            NodeUpdater.setValue(rangeMaterialized, composer, setModifier);
            Modifier rangeBox = ShapeHelpers.clip(b.t(b.i(identity, 48, 0.0F,
                    2), 104, 0.0F, 2), shape);
            Role role = ComposeHelpers.createGroupHolder(0, composer, 721027261);
            Object rememberedOpen = composer.rememberedValue();
            if (rememberedOpen == empty) {
                rememberedOpen = new StateUpdater2(menuState, 18);
                composer.updateRememberedValue(rememberedOpen);
            }
            ValueProvider openMenu = (ValueProvider) rememberedOpen;
            composer.end(false);
            Modifier rangeModifier = SizeModifiers.paddingSymmetric(Widgets.clickable(rangeBox, enabled, null, role, openMenu, 10), 10, 0.0F, 2);
            MeasurePolicy rangeRowPolicy = BoxPolicies.box(Arrangements.END, centerVertically, composer, 54);
            int rangeRowKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap rangeRowLocals = composer.getCompositionContext();
            Modifier rangeRowMaterialized = DecoderLike.materialize(composer, rangeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(rangeRowPolicy, composer, setPolicy);
            NodeUpdater.setValue(rangeRowLocals, composer, setLocals);
            ComposeHelpers.setCompositeKeyHash(rangeRowKeyHash, composer, setKeyHash, composer, attach);
            NodeUpdater.setValue(rangeRowMaterialized, composer, setModifier);
            String rangeText = rangeMinutes + " 分钟";
            long rangeSize = TextSizes.sp(13);
            AppButton.renderText(rangeText, null, colors.textSecondary, rangeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            Spacers.spacer(composer, b.r(identity, 4));
            IconView.icon(ShapeHelpers.dropDownIcon(), "选择时间范围", b.n(identity, 20), colors.textSecondary,
                    composer, 432, 0);
            composer.end(true);
            boolean menuExpanded = (Boolean) menuState.getValue();
            composer.startReplaceGroup(721048574);
            Object rememberedClose = composer.rememberedValue();
            if (rememberedClose == empty) {
                rememberedClose = new StateUpdater2(menuState, 19);
                composer.updateRememberedValue(rememberedClose);
            }
            ValueProvider closeMenu = (ValueProvider) rememberedClose;
            composer.end(false);
            Menus.dropdown(menuExpanded, closeMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                    ComposeKit.composableLambda(1822366893, new TimeRangeMenuContent(onTimeRangeChange, rangeMinutes, colors, menuState), composer), composer, 48, 2044);
            composer.end(true);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new HeaderSummaryContent(online, nozzleCount, componentCount, rangeMinutes, compact, nozzlesOnly, enabled, hiddenCount, onTimeRangeChange, onRefresh, changed);
        }
    }




    /**
     * Renders a row with a toggle; the test tag carries the item name, so names must be unique for
     * tags to be distinct.
     */
    public static final void renderSensorItem(SyncRequest item, long color, boolean checked, boolean enabled, boolean showTemperature, Callback onCheckedChange, UiComposer composer, int changed) {
        composer.startRestartGroup(-1729960367);
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(color) ? 32 : 16) | (composer.changed(checked) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024)
                | (composer.changed(showTemperature) ? 16384 : 8192) | (composer.changedInstance(onCheckedChange) ? 131072 : 65536);
        if ((0x12493 & dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier identity = Modifier.Companion;
            Modifier rowHeight = b.i(b.e(identity, 1.0F), 64, 0.0F,
                    2);
            String name = item.name;
            Modifier toggleModifier = ToggleHelpers.toggleable(androidx.compose.ui.platform.TestTagKt.testTag(rowHeight, "temperature-overview-sensor:" + name), checked, enabled, PE0.box(1), onCheckedChange, 8);
            composer.startReplaceGroup(670486451);
            int enabledBits = dirty & 0x1c00;
            // The semantics block is rebuilt when checked or enabled changes.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | (enabledBits == 2048 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == SentinelValue.EMPTY) {
                remembered = new SensorItemToggle(checked, enabled);
                composer.updateRememberedValue(remembered);
            }
            Callback semanticsBlock = (Callback) remembered;
            composer.end(false);
            Modifier semanticModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(toggleModifier, false, semanticsBlock);
            float padding = 6;
            Modifier paddedModifier = SizeModifiers.paddingHV(semanticModifier, padding, padding);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = BoxPolicies.box(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, paddedModifier);
            NodeFactory factory = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateAction setPolicy = PrinterDefaults.defaultLabelFont;
            NodeUpdater.setValue(rowPolicy, composer, setPolicy);
            UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
            NodeUpdater.setValue(locals, composer, setLocals);
            Integer boxedKeyHash = keyHash;
            UpdateAction setKeyHash = PrinterDefaults.defaultCaptionFont;
            NodeUpdater.setInt(composer, boxedKeyHash, setKeyHash);
            ActionSelector attach = PrinterDefaults.defaultTypography;
            NodeUpdater.setBlock(composer, attach);
            UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
            NodeUpdater.setValue(materialized, composer, setModifier);
            androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(b.g(b.r(identity, 24), 4), color,
                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
            Spacers.spacer(composer, b.r(identity, 12));
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            LayoutWeightElement textWeight = new LayoutWeightElement(1.0F, true);
            ColumnMeasurePolicy textPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
            int textKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap textLocals = composer.getCompositionContext();
            Modifier textMaterialized = DecoderLike.materialize(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(textPolicy, composer, setPolicy);
            NodeUpdater.setValue(textLocals, composer, setLocals);
            ComposeHelpers.setCompositeKeyHash(textKeyHash, composer, setKeyHash, composer, attach);
            NodeUpdater.setValue(textMaterialized, composer, setModifier);
            long labelColor = enabled ? colors.textPrimary : colors.muted;
            long labelSize = TextSizes.sp(14);
            androidx.compose.ui.text.font.FontWeight medium = TextWeight.MEDIUM;
            AppButton.renderText(item.label, null, labelColor, labelSize, medium, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
            // Ordinals 0 to 2 map to fixed words. Ordinal 3 is split by component kind. Any other
            // ordinal or kind throws.
            int roleOrdinal = item.role.ordinal();
            String kind;
            if (roleOrdinal != 0) {
                if (roleOrdinal != 1) {
                    if (roleOrdinal != 2) {
                        if (roleOrdinal != 3) {
                            throw new RetryException(0);
                        }
                        int kindOrdinal = item.component.kind.ordinal();
                        if (kindOrdinal != 0) {
                            if (kindOrdinal != 1) {
                                if (kindOrdinal != 2) {
                                    throw new RetryException(0);
                                }
                                kind = "温度风扇";
                            } else {
                                kind = "温度传感器";
                            }
                        } else {
                            kind = "加热器";
                        }
                    } else {
                        kind = "机箱";
                    }
                } else {
                    kind = "热床";
                }
            } else {
                kind = "喷嘴";
            }
            String subtitle = ComposeHelpers.joinThree(kind, " · ", name);
            long subtitleSize = TextSizes.sp(11);
            AppButton.renderText(subtitle, null, colors.textSecondary, subtitleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
            composer.end(true);
            // A reading is shown only when showTemperature is set and a state exists; otherwise
            // "--°C" appears in the secondary color.
            String temperatureText = "--°C";
            SyncCallback state = item.state;
            if (showTemperature && state != null) {
                String formatted = ComposeHelpers.appendIntString(new StringBuilder(), state.temperature, "°C");
                if (formatted != null) {
                    temperatureText = formatted;
                }
            }
            long temperatureColor = showTemperature && state != null ? color : colors.textSecondary;
            androidx.compose.ui.text.font.FontFamily mono = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
            AppButton.renderText(temperatureText, null, temperatureColor, TextSizes.sp(14), TextWeight.SEMI_BOLD, mono, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 130962);
            Spacers.spacer(composer, b.r(identity, 8));
            long primary = colors.primary;
            // The disabled track uses primary at 45% alpha.
            long disabledTrack = ColorValue.withAlpha(0.45F, primary);
            long outline = colors.outline;
            long divider = colors.divider;
            Switches.switchControl(checked, null, null, enabled, SwitchColorsFactory.colors(primary, colors.onPrimary, outline, disabledTrack, divider, composer, 32), composer,
                    dirty >> 6 & 0xe | 0x30 | enabledBits, 36);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SensorItemContent(item, color, checked, enabled, showTemperature, onCheckedChange, changed);
        }
    }



}
