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

    public static final List spacingSteps = Lists.asList(new Integer[]{5, 10, 20});
    /**
     * Keep this list ascending. The first entry is both the minimum step and the first candidate
     * tried, and the last entry is the fallback when nothing fits.
     */
    public static final List niceTickSteps = Lists.asList(new Double[]{5.0d, 10.0d, 20.0d, 25.0d, 50.0d, 100.0d, 200.0d, 250.0d, 500.0d, 1000.0d});
    public static final List sensorPalette;

    static {
        // Colors are chosen by position in this list, so reordering entries or changing the count
        // changes the color of every item. pickItemColor also repeats two entries as fixed role
        // colors.
        sensorPalette = Lists.asList(new androidx.compose.ui.graphics.Color[]{
                ColorValue.box(PrinterUtils.shiftColorBits(4294231362L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4294940223L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4294142525L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4286566764L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4283417521L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4283809000L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4283400950L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4288400229L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4292897454L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4289301224L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4290231746L)),
                ColorValue.box(PrinterUtils.shiftColorBits(4293455080L))
        });
    }

    /**
     * Accepts finite values in (0, 2000]. NaN and infinities fail the abs check, and null, zero or
     * negative values map to null.
     */
    public static final Double validPositiveTemp(Double value) {
        if (value != null) {
            double doubleValue = value.doubleValue();
            if (Math.abs(doubleValue) <= Double.MAX_VALUE && doubleValue > 0.0 && doubleValue <= 2000.0) {
                return value;
            }
        }
        return null;
    }

    /**
     * Maps a value to a y position. The fraction (value - scale.min) / range is clamped to 0..1,
     * so values outside the axis pin to the bottom or top edge. The range comes from the caller
     * and is not read from scale. Example: min 190, range 30, value 205 gives 0.5, which is bottom
     * - height / 2.
     */
    public static final float scaleYToPixel(float bottom, ChartScale scale, double range, float height, double value) {
        return bottom - (float) MathUtils.coerceIn((value - scale.min) / range, 0.0, 1.0) * height;
    }

    /**
     * The message depends only on connected.
     */
    public static final void renderNoSensorHint(int changed, UiComposer composer, boolean connected) {
        composer.startRestartGroup(-1938381493);
        if ((((composer.changed(connected) ? 4 : 2) | changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier fillMaxSize = b.c;
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignments.CENTER, false);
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
            NodeUpdater.setValue(boxPolicy, composer, PrinterDefaults.defaultLabelFont);
            NodeUpdater.setValue(locals, composer, PrinterDefaults.defaultTitleFont);
            NodeUpdater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            NodeUpdater.setBlock(composer, PrinterDefaults.defaultTypography);
            NodeUpdater.setValue(materialized, composer, PrinterDefaults.defaultBodyFont);
            String message = connected ? "未检测到温度组件"
                    : "等待打印机连接";
            long messageSize = TextSizes.sp(14);
            AppButton.renderText(message, null, colors.textSecondary, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new NoSensorHintContent(changed, connected);
        }
    }

    /**
     * There are no parameters, so the hint skips only when changed is 0.
     */
    public static final void renderNoSelectionHint(int changed, UiComposer composer) {
        composer.startRestartGroup(-141086371);
        if (changed == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            Modifier hintModifier = androidx.compose.ui.platform.TestTagKt.testTag(b.c, "temperature-overview-no-selection");
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignments.CENTER, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, hintModifier);
            NodeFactory factory = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(boxPolicy, composer, PrinterDefaults.defaultLabelFont);
            NodeUpdater.setValue(locals, composer, PrinterDefaults.defaultTitleFont);
            NodeUpdater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            NodeUpdater.setBlock(composer, PrinterDefaults.defaultTypography);
            NodeUpdater.setValue(materialized, composer, PrinterDefaults.defaultBodyFont);
            long messageSize = TextSizes.sp(14);
            AppButton.renderText("未选择温度曲线", null, colors.textSecondary, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3078, 0, 131058);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new NoSelectionHintContent(changed, 9);
        }
    }

    /**
     * Returns the accent color when the printer is online, the component is writable and supports
     * a target, the target is above 0 and the reading is within 2 degrees of it. If those hold
     * except for the closeness, the item color is returned. In every other case, including a null
     * state, the secondary text color is returned. The replace group opened first is closed on
     * each return path.
     */
    public static final long pickItemTint(SyncRequest item, boolean online, long color, UiComposer composer) {
        composer.startReplaceGroup(-2005912460);
        ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
        long secondary = colors.textSecondary;
        SyncCallback state = item.state;
        if (state == null) {
            composer.end(false);
            return secondary;
        }
        if (online && item.component.isWritable() && item.targetAvailable) {
            int target = state.target;
            if (target > 0) {
                long tint = Math.abs(target - state.temperature) <= 2 ? colors.accent : color;
                composer.end(false);
                return tint;
            }
        }
        composer.end(false);
        return secondary;
    }

    /**
     * The color depends on the role ordinal. Ordinal 0 picks from the palette by tool index, or by
     * fallbackIndex when there is none. Ordinals 1 and 2 get fixed values equal to palette entries
     * 6 and 10. Ordinal 3 uses the hash of the name, so such an item keeps its color whatever its
     * position. Any other ordinal throws.
     */
    public static final long pickItemColor(SyncRequest item, int fallbackIndex) {
        int ordinal = item.role.ordinal();
        List palette = TemperatureOverviewKt.sensorPalette;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new RetryException(0);
                    }
                    // floorMod keeps negative hash codes inside 0..size-1.
                    return ColorValue.unbox(palette.get(Math.floorMod(item.name.hashCode(), palette.size())));
                }
                return PrinterUtils.shiftColorBits(4290231746L);
            }
            return PrinterUtils.shiftColorBits(4283400950L);
        }
        Integer toolIndex = item.toolIndex;
        // The tool index wins over fallbackIndex. With the 12-entry palette, tool 13 gets entry 1
        // and shares a color with tool 1, and -1 gets entry 11.
        int index = toolIndex != null ? toolIndex.intValue() : fallbackIndex;
        int size = palette.size();
        int remainder = index % size;
        // Floor modulo, so negative indices still map into the palette.
        return ColorValue.unbox(palette.get(remainder + (size & ((remainder ^ size) & (-remainder | remainder)) >> 31)));
    }

    /**
     * Builds one path from the points in list order. A point whose y is null ends the current run,
     * and the next valid point starts a new sub-path with moveTo, so gaps stay open instead of
     * being bridged. A single valid point yields a path holding only a moveTo. Null is returned
     * when no lineTo happened and the last point had no y.
     */
    public static final Path buildLinePath(List points, Callback xOf, Callback yOf) {
        Path path = PathFactory.create();
        Iterator iterator = points.iterator();
        int drawing = 0;
        int hasSegment = 0;
        while (iterator.hasNext()) {
            TemperatureHistoryPoint point = (TemperatureHistoryPoint) iterator.next();
            Float y = (Float) yOf.invoke(point);
            if (y == null) {
                drawing = 0;
                continue;
            }
            if (drawing == 0) {
                path.moveTo(((Number) xOf.invoke(point)).floatValue(), y);
                drawing = 1;
                continue;
            }
            path.lineTo(((Number) xOf.invoke(point)).floatValue(), y);
            hasSegment = 1;
        }
        if (drawing == 0 && hasSegment == 0) {
            return null;
        }
        return path;
    }

    /**
     * Offline always yields "离线", even when a cached state exists. Online with no state yields
     * "暂无数据". Read-only, no target support and a target of 0 or less each return a fixed word
     * before any phase is computed.
     */
    public static final String describeStatus(SyncRequest item, boolean online) {
        SyncCallback state = item.state;
        if (state == null) {
            if (online) {
                return "暂无数据";
            }
        } else if (online) {
            if (!item.component.isWritable()) {
                return "只读";
            }
            if (!item.targetAvailable) {
                return "等待目标";
            }
            int target = state.target;
            if (target <= 0) {
                return "待机";
            }
            Integer powerPercent = null;
            Double power = state.power;
            if (power != null) {
                // Non-finite power is ignored. Finite power is clamped to 0..1 and shown as a
                // rounded percent, so 0.456 becomes 46.
                if (!(Math.abs(power.doubleValue()) <= Double.MAX_VALUE)) {
                    power = null;
                }
                if (power != null) {
                    powerPercent = FlowBuilder.roundToInt(MathUtils.coerceIn(power, 0.0, 1.0) * 100);
                }
            }
            // The hold band is target ± 2, inclusive. For target 200, below 198 is heating, above
            // 202 is cooling, and anything between is holding.
            int lowerBound = target - 2;
            int temperature = state.temperature;
            String phase;
            if (temperature < lowerBound) {
                phase = "加热";
            } else {
                // target is reused as the upper bound from here on and no longer holds the target.
                target += 2;
                if (temperature > target) {
                    phase = "降温";
                } else {
                    phase = "保持";
                }
            }
            // The percent is appended for heating and holding but never for cooling, for example
            // "加热 46%".
            return powerPercent != null && !phase.equals("降温") ? phase + " " + powerPercent + "%" : phase;
        }
        return "离线";
    }

    /**
     * Accepts finite values from -273.15 to 2000 inclusive. Null, NaN and infinities map to null.
     */
    public static final Double validTemperature(Double value) {
        if (value != null) {
            double doubleValue = value.doubleValue();
            if (Math.abs(doubleValue) <= Double.MAX_VALUE && -273.15 <= doubleValue && doubleValue <= 2000.0) {
                return value;
            }
        }
        return null;
    }
}
