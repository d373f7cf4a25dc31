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





    public static final void renderTemperatureChart(List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean compact, ValueProvider onRetry, Modifier modifier,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-995314967);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(history) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(rangeMinutes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(online) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(compact) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onRetry) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        if ((dirty & 0x92493) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            ValueSequence timelines = ListUtils.asSequence((Iterable) history.timelines.values());
            composer.startReplaceGroup(2130535129);
            Object remembered = composer.rememberedValue();
            Object empty = SentinelValue.EMPTY;
            if (remembered == empty) {
                remembered = new ItemFlattenTransform(11);
                composer.updateRememberedValue(remembered);
            }
            Callback pointsOf = (Callback) remembered;
            composer.end(false);
            SequenceMarker marker = SequenceMarker.INSTANCE;
            TransformedIterable allPoints = new TransformedIterable(timelines, pointsOf);
            TransformedIterator pointIterator = new TransformedIterator(allPoints);
            // This is the newest timestamp across every timeline in history, including timelines
            // of names not in items. It is null when history holds no points.
            Long latest;
            if (!pointIterator.hasNext()) {
                latest = null;
            } else {
                latest = ((TemperatureHistoryPoint) pointIterator.next()).timestamp;
                while (pointIterator.hasNext()) {
                    Long candidate = ((TemperatureHistoryPoint) pointIterator.next()).timestamp;
                    if (((Comparable) latest).compareTo((Object) candidate) < 0) {
                        latest = candidate;
                    }
                }
            }
            // The window ends at the newest sample, but never more than 2000 ms before the current
            // time. Stale history therefore slides out of view instead of freezing the chart. With
            // no samples at all, the window ends now.
            long endTime;
            if (latest != null) {
                endTime = latest;
                long floor = System.currentTimeMillis() - 2000;
                if (endTime < floor) {
                    endTime = floor;
                }
            } else {
                endTime = System.currentTimeMillis();
            }
            // This is the window start in epoch milliseconds: a 20 minute range gives endTime
            // minus 1,200,000. The multiplier is a long, so the product is computed in long
            // arithmetic.
            long startTime = endTime - rangeMinutes * 60000L;
            int capacity = UiFunctions.mapCapacity(CollectionUtils.sizeOrDefault(items, 10));
            int initialCapacity = capacity >= 16 ? capacity : 16;
            LinkedHashMap seriesByItem = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                String name = ((SyncRequest) item).name;
                TemperatureTimeline timeline = (TemperatureTimeline) history.timelines.get(name);
                Iterable points;
                if (timeline != null) {
                    points = timeline.points;
                } else {
                    points = null;
                }
                if (points == null) {
                    points = EmptyValues.INSTANCE;
                }
                // Only points at or after startTime are kept. An item without a timeline still
                // gets an empty list, so every entry of items is a key of seriesByItem, in items
                // order.
                ArrayList recent = new ArrayList<>();
                for (Object point : points) {
                    if (((TemperatureHistoryPoint) point).timestamp >= startTime) {
                        recent.add(point);
                    }
                }
                seriesByItem.put(item, recent);
            }
            ValueSequence seriesSequence = ListUtils.asSequence((Iterable) seriesByItem.values());
            composer.startReplaceGroup(2130550162);
            Object rememberedFlatten = composer.rememberedValue();
            if (rememberedFlatten == empty) {
                rememberedFlatten = new ItemFlattenTransform(12);
                composer.updateRememberedValue(rememberedFlatten);
            }
            Callback seriesPointsOf = (Callback) rememberedFlatten;
            composer.end(false);
            SequenceMarker seriesMarker = SequenceMarker.INSTANCE;
            TransformedIterable recentPoints = new TransformedIterable(seriesSequence, seriesPointsOf);
            ArrayList temperatures = new ArrayList<>();
            ArrayList targets = new ArrayList<>();
            TransformedIterator recentIterator = new TransformedIterator(recentPoints);
            while (recentIterator.hasNext()) {
                TemperatureHistoryPoint point = (TemperatureHistoryPoint) recentIterator.next();
                // Readings that are non-finite or outside -273.15..2000 are dropped. Targets must
                // be above 0 and at most 2000, so a target of 0 never widens the axis.
                Number temperature = validTemperature(point.temperature);
                if (temperature != null) {
                    temperatures.add(Double.valueOf(temperature.doubleValue()));
                }
                Number target = validPositiveTemp(point.target);
                if (target != null) {
                    targets.add(Double.valueOf(target.doubleValue()));
                }
            }
            ChartScale scale;
            // Readings drive the range. Targets become the source only when the window holds no
            // valid reading. With neither, the fixed 0..100 axis below is used.
            if (!temperatures.isEmpty() || !targets.isEmpty()) {
                ArrayList source;
                if (temperatures.isEmpty()) {
                    source = targets;
                } else {
                    source = temperatures;
                }
                Double minValue = ListUtils.minOrNull(source);
                double min;
                if (minValue != null) {
                    min = minValue;
                } else {
                    min = 0.0;
                }
                Double maxValue = ListUtils.maxOrNull(source);
                double max;
                if (maxValue != null) {
                    max = maxValue;
                } else {
                    max = 0.0;
                }
                // Example: readings 200..210 give a span of 10, which is raised to the 20 minimum.
                // The center is 205 and the margin is max(2, 0.4) = 2, so lower is 193 and upper
                // is 217.
                double center = (min + max) / 2.0;
                double span = max - min;
                if (span < 20.0) {
                    span = 20.0;
                }
                double margin = Math.max(2.0, span * 0.02);
                double halfSpan = span / 2.0;
                double lower = center - halfSpan - margin;
                double upper = center + halfSpan + margin;
                // When both readings and targets exist, the range is only ever widened to take in
                // every target, never narrowed. For example, readings 25..30 with a target of 60
                // give lower 15.5 and upper 60.
                if (!temperatures.isEmpty() && !targets.isEmpty()) {
                    Double minTarget = ListUtils.minOrNull(targets);
                    double targetLower;
                    if (minTarget != null) {
                        targetLower = minTarget;
                    } else {
                        targetLower = lower;
                    }
                    lower = Math.min(lower, targetLower);
                    Double maxTarget = ListUtils.maxOrNull(targets);
                    upper = Math.max(upper, maxTarget != null ? maxTarget.doubleValue() : upper);
                }
                // The axis only starts at zero when no reading is negative.
                clampAtZero: {
                    if (!temperatures.isEmpty()) {
                        for (Number value : (ArrayList<Number>) temperatures) {
                            if (value.doubleValue() >= 0.0) {
                                continue;
                            }
                            break clampAtZero;
                        }
                    }
                    if (!targets.isEmpty()) {
                        for (Number value : (ArrayList<Number>) targets) {
                            if (value.doubleValue() >= 0.0) {
                                continue;
                            }
                            break clampAtZero;
                        }
                    }
                    if (lower < 0.0) {
                        lower = 0.0;
                    }
                }
                List steps = TemperatureOverviewKt.niceTickSteps;
                // A step must cover at least a fifth of the padded range. The first step, in list
                // order, that spans floor(lower)..ceil(upper) with at most 6 ticks wins. For
                // 193..217 the minimum is max(5, 4.8) = 5. Step 5 gives 190..220, which is 7
                // ticks, so it is rejected. Step 10 gives 4 ticks and is chosen.
                double minStep = Math.max(((Number) ListUtils.first(steps)).doubleValue(), (upper - lower) / 5);
                Iterator stepIterator = steps.iterator();
                Object chosen;
                while (true) {
                    if (!stepIterator.hasNext()) {
                        chosen = null;
                        break;
                    }
                    chosen = stepIterator.next();
                    double candidateStep = ((Number) chosen).doubleValue();
                    if (candidateStep >= minStep) {
                        double start = Math.floor(lower / candidateStep) * candidateStep;
                        if (FlowBuilder.roundToInt((Math.ceil(upper / candidateStep) * candidateStep - start) / candidateStep) + 1 <= 6) {
                            break;
                        }
                    }
                }
                Double chosenStep = (Double) chosen;
                double step;
                if (chosenStep != null) {
                    step = chosenStep;
                } else {
                    // If no candidate fits in 6 ticks, the largest step is used and the tick count
                    // may exceed 6.
                    step = ((Number) ListUtils.last(steps)).doubleValue();
                }
                // The axis bounds snap outward to multiples of the step. 193..217 with step 10
                // becomes 190..220, with ticks at 190, 200, 210 and 220.
                double axisMin = Math.floor(lower / step) * step;
                // A value within 1e-6 of zero is forced to exactly 0.0, so rounding error never
                // shows up as a tiny or negative zero tick.
                if (Math.abs(axisMin) < 1e-06) {
                    axisMin = 0.0;
                }
                double axisMax = Math.ceil(upper / step) * step;
                if (Math.abs(axisMax) < 1e-06) {
                    axisMax = 0.0;
                }
                int tickCount = FlowBuilder.roundToInt((axisMax - axisMin) / step) + 1;
                ArrayList ticks = new ArrayList<>(tickCount);
                for (int tick = 0; tick < tickCount; tick++) {
                    double tickValue = tick * step + axisMin;
                    if (Math.abs(tickValue) < 1e-06) {
                        tickValue = 0.0;
                    }
                    ticks.add(Double.valueOf(tickValue));
                }
                scale = new ChartScale(axisMin, axisMax, ticks);
            } else {
                // With no valid value at all, the axis is fixed at 0..100 with a tick every 25.
                List ticks = Lists.asList(new Double[]{0.0, 25.0, 50.0, 75.0, 100.0});
                scale = new ChartScale(0.0, 100.0, ticks);
            }
            Iterable seriesValues = (Iterable) seriesByItem.values();
            int hasData;
            // hasData is 1 only when some series holds a point with a valid temperature. Points
            // that carry only a target do not count.
            findData: {
                if (!(seriesValues instanceof Collection) || !((Collection) seriesValues).isEmpty()) {
                    series: for (List pointList : (Iterable<List>) seriesValues) {
                        if (pointList != null && pointList.isEmpty()) {
                            continue;
                        }
                        Iterator listIterator = pointList.iterator();
                        do {
                            if (!listIterator.hasNext()) {
                                continue series;
                            }
                        } while (validTemperature(((TemperatureHistoryPoint) listIterator.next()).temperature) == null);
                        hasData = 1;
                        break findData;
                    }
                }
                hasData = 0;
            }
            Modifier chartModifier = androidx.compose.ui.platform.TestTagKt.testTag(modifier, "temperature-overview-chart");
            composer.startReplaceGroup(2130558626);
            boolean itemsChanged = composer.changedInstance(items);
            Object rememberedSemantics = composer.rememberedValue();
            if (itemsChanged || rememberedSemantics == empty) {
                rememberedSemantics = new PrintStateCopier(7, items);
                composer.updateRememberedValue(rememberedSemantics);
            }
            Callback semanticsBlock = (Callback) rememberedSemantics;
            composer.end(false);
            Modifier semanticModifier = SemanticsHelpers.semantics(chartModifier, false, semanticsBlock);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, semanticModifier);
            NodeFactory factory = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateAction setPolicy = PrinterDefaults.defaultLabelFont;
            NodeUpdater.setValue(boxPolicy, composer, setPolicy);
            UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
            NodeUpdater.setValue(locals, composer, setLocals);
            Integer boxedKeyHash = keyHash;
            UpdateAction setKeyHash = PrinterDefaults.defaultCaptionFont;
            NodeUpdater.setInt(composer, boxedKeyHash, setKeyHash);
            ActionSelector attach = PrinterDefaults.defaultTypography;
            NodeUpdater.setBlock(composer, attach);
            UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
            NodeUpdater.setValue(materialized, composer, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier identity = Modifier.Companion;
            Modifier fillMaxSize = b.c;
            composer.startReplaceGroup(-1651130455);
            // The draw callback is rebuilt when any of these change: colors, compact (the 0xe000
            // slot), the scale, rangeMinutes (the 0x380 slot), items, the series map or startTime.
            boolean graphInvalid = composer.changed(colors) | (dirty & 0xe000) == 16384 | composer.changedInstance(scale) | (dirty & 0x380) == 256 | composer.changedInstance(items)
                    | composer.changedInstance(seriesByItem) | composer.changed(startTime);
            Object rememberedGraph = composer.rememberedValue();
            if (graphInvalid || rememberedGraph == empty) {
                TemperatureGraph graph = new TemperatureGraph(compact, scale, rangeMinutes, items, colors, seriesByItem, startTime);
                composer.updateRememberedValue(graph);
                rememberedGraph = graph;
            }
            Callback drawGraph = (Callback) rememberedGraph;
            composer.end(false);
            CanvasKit.canvas(fillMaxSize, drawGraph, composer, 6);
            composer.startReplaceGroup(-1650974918);
            if (hasData == 0) {
                String error = history.error;
                boolean canRetry;
                // Retry is offered only when history reports an error and the printer is online.
                // Otherwise the message is not clickable and onRetry is not attached as an active
                // handler.
                if (error != null && online) {
                    canRetry = true;
                } else {
                    canRetry = false;
                }
                Modifier messageModifier = SizeModifiers.paddingSymmetric(Widgets.clickable(b.i(boxScope.align(identity, Alignments.CENTER), 48, 0.0F, 2), canRetry, null,
                        canRetry ? PE0.box(0) : null, onRetry, 10), 12, 0.0F, 2);
                androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                MeasurePolicy messagePolicy = BoxPolicies.box(Arrangements.START, centerVertically, composer, 48);
                int messageKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap messageLocals = composer.getCompositionContext();
                Modifier messageMaterialized = DecoderLike.materialize(composer, messageModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.setValue(messagePolicy, composer, setPolicy);
                NodeUpdater.setValue(messageLocals, composer, setLocals);
                ComposeHelpers.setCompositeKeyHash(messageKeyHash, composer, setKeyHash, composer, attach);
                NodeUpdater.setValue(messageMaterialized, composer, setModifier);
                composer.startReplaceGroup(-79696999);
                if (canRetry) {
                    IconView.icon(CoreUtils.refreshIcon(), "重试", b.n(identity, 18), colors.textSecondary, composer, 432, 0);
                    Spacers.spacer(composer, b.r(identity, 6));
                }
                composer.end(false);
                // Message priority: loading first, then error, then online with no data, then
                // offline.
                String message = history.loading ? "正在载入温度曲线"
                        : error != null ? "曲线暂不可用"
                        : online ? "等待温度数据" : "暂无温度数据";
                long messageSize = compact ? TextSizes.sp(11) : TextSizes.sp(13);
                AppButton.renderText(message, null, colors.textSecondary, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TemperatureChartContent(items, history, rangeMinutes, online, compact, onRetry, modifier, changed);
        }
    }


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
     * Lays out two columns. The left 44% holds nozzles in two-per-row groups. The right 56% holds
     * the other items in rows of three, with the chart below. A 1-wide separator sits between
     * them, with a gap of 12 on each side.
     */
    public static final void renderNozzleSection(GroupedItems groups, List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean readOnly, boolean compact,
            SettingsContent onEdit, ValueProvider onRetry, UiComposer composer, int changed) {
        composer.startRestartGroup(1462993762);
        int dirty = changed | (composer.changedInstance(groups) ? 4 : 2) | (composer.changedInstance(items) ? 32 : 16) | (composer.changedInstance(history) ? 256 : 128)
                | (composer.changed(rangeMinutes) ? 2048 : 1024) | (composer.changed(online) ? 16384 : 8192) | (composer.changed(readOnly) ? 131072 : 65536)
                | (composer.changed(compact) ? 1048576 : 524288) | (composer.changedInstance(onEdit) ? 8388608 : 4194304) | (composer.changedInstance(onRetry) ? 67108864 : 33554432);
        if ((0x2492493 & dirty) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier identity = Modifier.Companion;
            Modifier fillMaxSize = b.c;
            MeasurePolicy rowPolicy = BoxPolicies.box(Arrangements.START, Alignments.TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, fillMaxSize);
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
            List nozzles = groups.nozzles;
            Modifier leftHeight = b.c(identity, 1.0F);
            float leftWeight = 0.44F;
            if (!(0.44F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            Modifier leftModifier = leftHeight.then(new LayoutWeightElement(0.44F > Float.MAX_VALUE ? Float.MAX_VALUE : leftWeight, true));
            float gap = 12;
            Modifier leftPadded = SizeModifiers.paddingEdges(leftModifier, 0.0F, 0.0F, gap, 0.0F, 11);
            int shifted9 = dirty >> 9;
            int shifted6 = dirty >> 6;
            // defaults 16 leaves singleLine at its default of false.
            renderItemGroups(nozzles, online, readOnly, compact, false, onEdit, leftPadded, composer, shifted9 & 0x1ff0 | shifted6 & 0x70000, 16);
            Modifier separator = b.r(b.c(identity, 1.0F), 1);
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(separator, colors.divider, rectangle), composer, 0);
            Modifier rightHeight = b.c(identity, 1.0F);
            float rightWeight = 0.56F;
            if (!(0.56F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            Modifier rightModifier = SizeModifiers.paddingEdges(rightHeight.then(new LayoutWeightElement(0.56F > Float.MAX_VALUE ? Float.MAX_VALUE : rightWeight, true)), gap, 0.0F, 0.0F, 0.0F,
                    14);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocals = composer.getCompositionContext();
            Modifier columnMaterialized = DecoderLike.materialize(composer, rightModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(columnPolicy, composer, setPolicy);
            NodeUpdater.setValue(columnLocals, composer, setLocals);
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, attach);
            NodeUpdater.setValue(columnMaterialized, composer, setModifier);
            composer.startReplaceGroup(-1280987808);
            List others = groups.others;
            if (!others.isEmpty()) {
                // The modifier is passed as null and marked defaulted (32), so renderNozzleRow
                // uses the identity modifier. The row and its divider are left out when there are
                // no other items.
                renderNozzleRow(others, online, readOnly, compact, onEdit, null, composer, shifted9 & 0xfff0, 32);
                Widgets.divider(null, 0.0F, colors.divider, composer, 0, 3);
            }
            composer.end(false);
            Modifier chartWidth = b.e(identity, 1.0F);
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            renderTemperatureChart(items, history, rangeMinutes, online, compact, onRetry, SizeModifiers.paddingEdges(ComposeHelpers.applyCustomModifier(1.0F, chartWidth, true), 0.0F, 6, 0.0F, 0.0F, 13), composer,
                    dirty >> 3 & 0x1ffe | shifted6 & 0xe000 | shifted9 & 0x70000);
            composer.end(true);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new NozzleSectionContent(groups, items, history, rangeMinutes, online, readOnly, compact, onEdit, onRetry, changed, 0);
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
            Modifier semanticModifier = SemanticsHelpers.semantics(toggleModifier, false, semanticsBlock);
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

    /**
     * Splits the width 36/64: every shown nozzle and other item in one list on the left, the chart
     * on the right.
     */
    public static final void renderTemperatureSection(GroupedItems groups, List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean readOnly, boolean compact,
            SettingsContent onEdit, ValueProvider onRetry, UiComposer composer, int changed) {
        composer.startRestartGroup(-152920469);
        int dirty = changed | (composer.changedInstance(groups) ? 4 : 2) | (composer.changedInstance(items) ? 32 : 16) | (composer.changedInstance(history) ? 256 : 128)
                | (composer.changed(rangeMinutes) ? 2048 : 1024) | (composer.changed(online) ? 16384 : 8192) | (composer.changed(readOnly) ? 131072 : 65536)
                | (composer.changed(compact) ? 1048576 : 524288) | (composer.changedInstance(onEdit) ? 8388608 : 4194304) | (composer.changedInstance(onRetry) ? 67108864 : 33554432);
        if ((0x2492493 & dirty) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            ArrayList allItems = ListUtils.plus(groups.nozzles, groups.others);
            Modifier identity = Modifier.Companion;
            Modifier fillMaxSize = b.c;
            MeasurePolicy rowPolicy = BoxPolicies.box(Arrangements.START, Alignments.TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, fillMaxSize);
            NodeFactory factory = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
            NodeUpdater.setValue(locals, composer, PrinterDefaults.defaultTitleFont);
            NodeUpdater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            NodeUpdater.setBlock(composer, PrinterDefaults.defaultTypography);
            NodeUpdater.setValue(materialized, composer, PrinterDefaults.defaultBodyFont);
            Modifier leftHeight = b.c(identity, 1.0F);
            float leftWeight = 0.36F;
            if (!(0.36F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            Modifier leftModifier = leftHeight.then(new LayoutWeightElement(0.36F > Float.MAX_VALUE ? Float.MAX_VALUE : leftWeight, true));
            float gap = 12;
            Modifier leftPadded = SizeModifiers.paddingEdges(leftModifier, 0.0F, 0.0F, gap, 0.0F, 11);
            int shifted9 = dirty >> 9;
            renderNozzleGroups(allItems, online, readOnly, compact, onEdit, leftPadded, composer, shifted9 & 0xfff0);
            Modifier separator = b.r(b.c(identity, 1.0F), 1);
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(separator, colors.divider, rectangle), composer, 0);
            Modifier rightHeight = b.c(identity, 1.0F);
            float rightWeight = 0.64F;
            if (!(0.64F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            renderTemperatureChart(items, history, rangeMinutes, online, compact, onRetry,
                    SizeModifiers.paddingEdges(rightHeight.then(new LayoutWeightElement(0.64F > Float.MAX_VALUE ? Float.MAX_VALUE : rightWeight, true)), gap, 0.0F, 0.0F, 0.0F,
                    14), composer, dirty >> 3 & 0x1ffe | dirty >> 6 & 0xe000 | shifted9 & 0x70000);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new NozzleSectionContent(groups, items, history, rangeMinutes, online, readOnly, compact, onEdit, onRetry, changed, 1);
        }
    }

    /**
     * Stacks the list above the chart. The list takes 64% of the height in single-line mode and
     * 52% otherwise; the chart takes the rest, 36% or 48%. Lists are always rendered compact; only
     * the chart follows the compact argument.
     */
    public static final void renderAdaptiveLayout(GroupedItems groups, List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean readOnly, boolean compact,
            boolean singleLine, SettingsContent onEdit, ValueProvider onRetry, UiComposer composer, int changed) {
        composer.startRestartGroup(824452504);
        int dirty = changed | (composer.changedInstance(groups) ? 4 : 2) | (composer.changedInstance(items) ? 32 : 16) | (composer.changedInstance(history) ? 256 : 128)
                | (composer.changed(rangeMinutes) ? 2048 : 1024) | (composer.changed(online) ? 16384 : 8192) | (composer.changed(readOnly) ? 131072 : 65536)
                | (composer.changed(compact) ? 1048576 : 524288) | (composer.changed(singleLine) ? 8388608 : 4194304) | (composer.changedInstance(onEdit) ? 67108864 : 33554432)
                | (composer.changedInstance(onRetry) ? 536870912 : 268435456);
        if ((0x12492493 & dirty) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            float listWeight;
            if (singleLine) {
                listWeight = 0.64F;
            } else {
                listWeight = 0.52F;
            }
            float chartWeight = 1.0F - listWeight;
            Modifier identity = Modifier.Companion;
            Modifier fillMaxSize = b.c;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, fillMaxSize);
            NodeFactory factory = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
            NodeUpdater.setValue(locals, composer, PrinterDefaults.defaultTitleFont);
            NodeUpdater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            NodeUpdater.setBlock(composer, PrinterDefaults.defaultTypography);
            NodeUpdater.setValue(materialized, composer, PrinterDefaults.defaultBodyFont);
            androidx.compose.foundation.layout.ColumnScopeInstance column = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            List nozzles = groups.nozzles;
            int nozzleCount = nozzles.size();
            List others = groups.others;
            // With more than two nozzles, nozzles get the two-per-row grid and others get their
            // own row of three below. Otherwise nozzles and others share one list, so no item is
            // drawn twice.
            if (nozzleCount > 2) {
                composer.startReplaceGroup(597664075);
                Modifier listModifier = column.weight(b.e(identity, 1.0F), listWeight, true);
                int shifted = dirty >> 9;
                // 0xc00 marks the literal compact value of true as a constant slot.
                renderItemGroups(nozzles, online, readOnly, true, singleLine, onEdit, listModifier, composer, shifted & 0x70 | 0xc00 | shifted & 0x380 | shifted & 0xe000 | shifted & 0x70000, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(598031828);
                ArrayList allItems = ListUtils.plus(nozzles, others);
                Modifier listModifier = column.weight(b.e(identity, 1.0F), listWeight, true);
                int shifted = dirty >> 9;
                renderNozzleGroups(allItems, online, readOnly, true, onEdit, listModifier, composer, shifted & 0x380 | (shifted & 0x70 | 0xc00) | dirty >> 12 & 0xe000);
                composer.end(false);
            }
            composer.startReplaceGroup(850586099);
            if (nozzles.size() > 2 && !others.isEmpty()) {
                Modifier othersModifier = b.h(identity, 40, 72);
                int shifted = dirty >> 9;
                renderNozzleRow(others, online, readOnly, true, onEdit, othersModifier, composer, shifted & 0x380 | (shifted & 0x70 | 0x30c00) | dirty >> 12 & 0xe000, 0);
            }
            composer.end(false);
            Widgets.divider(null, 0.0F, colors.divider, composer, 0, 3);
            renderTemperatureChart(items, history, rangeMinutes, online, compact, onRetry,
                    SizeModifiers.paddingEdges(column.weight(b.e(identity, 1.0F), chartWeight, true), 0.0F, 6, 0.0F, 0.0F, 13),
                    composer, dirty >> 3 & 0x1ffe | dirty >> 6 & 0xe000 | dirty >> 12 & 0x70000);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new GroupLayoutContent(groups, items, history, rangeMinutes, online, readOnly, compact, singleLine, onEdit, onRetry, changed);
        }
    }

}
