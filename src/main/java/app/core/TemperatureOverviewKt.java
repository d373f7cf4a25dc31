/*
 * Turns a printer snapshot and its connection layout into a list of temperature items, then draws
 * them as an overview card with item lists, a history chart and two dialogs. buildItemList puts
 * nozzles first, then the bed, the chamber and name-sorted extra sensors, and drops repeated
 * object names. groupItemsByRole and buildFilteredGroups split that list into shown nozzles (at
 * most 12), shown other components (at most 3 or 6, by size class) and overflow, or they apply a
 * user selection capped at 18. renderTemperatureCard remembers each derived value under its own
 * keys, launches effects keyed on edit mode and on printer, history source, online state and
 * visible names, and opens the dialog that a nullable dialog state picks. The layout composables
 * place the lists beside or above renderTemperatureChart, which cuts history to a time window and
 * fits a y axis of at most six ticks.
 */
package app.core;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.collections.builders.ListBuilder;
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
     * Candidate y-axis tick spacings that renderTemperatureChart tries in ascending order. The
     * first entry, 5, is also the smallest step the chart accepts. The last entry, 1000, is the
     * fallback when no candidate fits within six ticks.
     */
    public static final List niceTickSteps = Lists.asList(new Double[]{5.0d, 10.0d, 20.0d, 25.0d, 50.0d, 100.0d, 200.0d, 250.0d, 500.0d, 1000.0d});
    /**
     * Twelve colors cycled by pickItemColor. Nozzles index the palette by tool number and
     * auxiliary sensors by a hash of their name, so a tool or a sensor name keeps the same color
     * from one composition to the next.
     */
    public static final List sensorPalette;

    static {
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
     * Returns the value only when it is finite and lies in (0, 2000]. The abs comparison rejects
     * NaN and both infinities. The chart filters targets through this, so a zero target, which
     * describeStatus reports as standby, never widens the axis.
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
     * Maps a temperature to a canvas y coordinate. The value's fraction of the scale is clamped to
     * [0, 1], so out-of-range readings stick to the chart's top or bottom edge. Example: scale.min
     * 0, range 100, height 200, bottom 300: value 50 gives 300 - 0.5 * 200 = 200, and value 150
     * clamps to fraction 1 and gives 100.
     */
    public static final float scaleYToPixel(float bottom, ChartScale scale, double range, float height, double value) {
        return bottom - (float) MathUtils.coerceIn((value - scale.min) / range, 0.0, 1.0) * height;
    }

    /**
     * Draws one centered line of secondary-colored 14sp text in a box. When connected is true the
     * line says no temperature component was detected; otherwise it says the app is waiting for
     * the printer connection.
     */
    public static final void renderNoSensorHint(int changed, UiComposer composer, boolean connected) {
        composer.startRestartGroup(-1938381493);
        // connected is the only tracked parameter. The body is skipped only when bit 1 is set and
        // bit 0 is clear in changed, combined with 4 (changed) or 2 (unchanged) from the composer,
        // and the composer is skipping.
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
            // startReusableNode is paired with the composer.end(true) below. createNode runs only
            // while inserting; on later passes useNode reuses the existing node. The NodeUpdater
            // calls then push the measure policy, composition locals, key hash and materialized
            // modifier into the node, in that order.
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
        // endRestartGroup returns null when nothing read in this pass can invalidate the group.
        // Otherwise the scope gets a block built from the same changed and connected values.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new NoSensorHintContent(changed, connected);
        }
    }

    /**
     * Same centered-box layout as renderNoSensorHint, with a fixed message that no temperature
     * curve is selected. The box is tagged temperature-overview-no-selection so UI tests can find
     * it.
     */
    public static final void renderNoSelectionHint(int changed, UiComposer composer) {
        composer.startRestartGroup(-141086371);
        // There are no tracked parameters, so the body is skipped whenever changed is 0 and the
        // composer is skipping.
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
     * Chooses the status-text color for an item. The accent color means "at target": the printer
     * is online, the component is writable, a target is available, the target is positive and the
     * reading is within 2 degrees of it. Any other positive-target case gets the caller's color,
     * and everything else gets the theme's secondary text color.
     */
    public static final long pickItemTint(SyncRequest item, boolean online, long color, UiComposer composer) {
        composer.startReplaceGroup(-2005912460);
        ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
        long secondary = colors.textSecondary;
        SyncCallback state = item.state;
        // Each return path must close the replace group opened above; that is why
        // composer.end(false) appears before all three returns.
        if (state == null) {
            composer.end(false);
            return secondary;
        }
        if (online && item.component.isWritable() && item.targetAvailable) {
            int target = state.target;
            if (target > 0) {
                // Example: target 210 with a reading of 209 or 212 gives accent. A reading of 200
                // gives the item color.
                long tint = Math.abs(target - state.temperature) <= 2 ? colors.accent : color;
                composer.end(false);
                return tint;
            }
        }
        composer.end(false);
        return secondary;
    }

    /**
     * Picks a swatch color by role ordinal. Ordinal 0 (nozzles) cycles the palette by tool index.
     * Ordinals 1 and 2 get fixed constants that equal two of the palette entries. Ordinal 3 hashes
     * the item name into the palette. Any other ordinal throws RetryException.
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
                    // String.hashCode may be negative, and floorMod keeps the result in 0..11 for
                    // the 12-entry palette.
                    return ColorValue.unbox(palette.get(Math.floorMod(item.name.hashCode(), palette.size())));
                }
                return PrinterUtils.shiftColorBits(4290231746L);
            }
            return PrinterUtils.shiftColorBits(4283400950L);
        }
        Integer toolIndex = item.toolIndex;
        // fallbackIndex is used only for nozzles without a tool index. Callers pass the position
        // within their own row or list.
        int index = toolIndex != null ? toolIndex.intValue() : fallbackIndex;
        int size = palette.size();
        // Worked case: index -1 with size 12 gives remainder -1. (-1 ^ 12) & (1 | -1) is negative,
        // so the shift yields -1, and 12 & -1 = 12, giving -1 + 12 = 11. For index 5, both sign
        // tests are non-negative, the shift yields 0, and the result stays 5.
        int remainder = index % size;
        // Floor modulo, so negative indices still map into the palette.
        return ColorValue.unbox(palette.get(remainder + (size & ((remainder ^ size) & (-remainder | remainder)) >> 31)));
    }

    /**
     * Builds one Path through the points, using xOf and yOf for coordinates. It returns null when
     * no lineTo was ever drawn and the last point had no y. A path holding only moveTo calls is
     * still returned if the final point has a y.
     */
    public static final Path buildLinePath(List points, Callback xOf, Callback yOf) {
        Path path = PathFactory.create();
        Iterator iterator = points.iterator();
        int drawing = 0;
        int hasSegment = 0;
        while (iterator.hasNext()) {
            TemperatureHistoryPoint point = (TemperatureHistoryPoint) iterator.next();
            Float y = (Float) yOf.invoke(point);
            // A point whose y is null ends the current run. The next valid point starts a fresh
            // subpath with moveTo, so missing data shows as a gap instead of a bridging line.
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
     * Builds the short status label for a row. The possible labels are 离线 (offline); 暂无数据 (no
     * data) when online without state; 只读 (read-only) for non-writable components; 等待目标 (waiting
     * for target); 待机 (standby) for a target of 0 or below; otherwise a heating, cooling or
     * holding phase.
     */
    public static final String describeStatus(SyncRequest item, boolean online) {
        SyncCallback state = item.state;
        // With no state and the printer offline, the code falls through to the final offline
        // label.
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
                // A NaN or infinite power value is discarded, so no percentage is appended.
                if (!(Math.abs(power.doubleValue()) <= Double.MAX_VALUE)) {
                    power = null;
                }
                if (power != null) {
                    // Power is treated as a 0..1 fraction. Example: 0.456 becomes 46, and 1.3
                    // clamps to 100.
                    powerPercent = FlowBuilder.roundToInt(MathUtils.coerceIn(power, 0.0, 1.0) * 100);
                }
            }
            // A band of ±2 degrees around the target counts as holding. Example with target 200:
            // 197 is heating, 198 to 202 is holding, and 203 is cooling. The target variable is
            // reused as the upper bound.
            int lowerBound = target - 2;
            int temperature = state.temperature;
            String phase;
            if (temperature < lowerBound) {
                phase = "加热";
            } else {
                target += 2;
                if (temperature > target) {
                    phase = "降温";
                } else {
                    phase = "保持";
                }
            }
            // Example: heating at power 0.456 returns "加热 46%". Cooling never shows the
            // percentage, even when power is present.
            return powerPercent != null && !phase.equals("降温") ? phase + " " + powerPercent + "%" : phase;
        }
        return "离线";
    }

    /**
     * Accepts a finite reading between absolute zero (-273.15) and 2000 inclusive and returns it
     * unchanged. NaN, infinities and anything outside that range become null.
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

    /**
     * Shows the dialog for picking which temperature objects appear on the chart. The set of
     * available names, the automatic flag and the working selection are all remembered. The
     * automatic flag and the selection reset when expectedPrinterId changes. The count of selected
     * names that are still available decides whether the panel is at its 18-item limit. defaults
     * bit 0x80 marks the message as not supplied, and it is then treated as null.
     */
    public static final void renderObjectSelectionDialog(List items, TreeSet automaticObjectNames, Set selectedObjectNames, String expectedPrinterId, boolean online, ValueProvider onDismiss,
            ComposeContentAction onSave, String message, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-993608737);
        int dirty;
        // Each parameter owns a three-bit slot starting at bit 1: items at bits 1-3,
        // automaticObjectNames at 4-6, and so on. If the caller already filled a slot in changed,
        // it is kept. Otherwise the composer is asked, and 4 (changed) or 2 (unchanged) is shifted
        // into that slot.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(automaticObjectNames) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(selectedObjectNames) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(expectedPrinterId) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(online) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onSave) ? 1048576 : 524288;
        }
        int messageDefault = defaults & 0x80;
        String resolvedMessage;
        if (messageDefault != 0) {
            // When message is defaulted, bits 22 and 23 are set, so its slot reads as unchanged in
            // the skip test below.
            dirty |= 0xc00000;
            resolvedMessage = message;
        } else if ((0xc00000 & changed) == 0) {
            resolvedMessage = message;
            dirty |= composer.changed(message) ? 8388608 : 4194304;
        } else {
            resolvedMessage = message;
        }
        // The mask keeps bit 0 plus the "unchanged" bit of each of the eight slots. The result
        // equals 0x492492 only when bit 0 is clear and every slot reports unchanged; only then,
        // with the composer skipping, is the dialog body skipped.
        if ((0x492493 & dirty) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (messageDefault != 0) {
                resolvedMessage = null;
            }
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            RoundedCornerShape shape = CornerSizes.rounded(tokens.shapes.radius);
            Palette palette = DeckComponents.buttonColors(ButtonStyle.PRIMARY, composer);
            // The available names form a sorted set of item names. It is rebuilt only when the
            // items list changes.
            composer.startReplaceGroup(265691970);
            boolean itemsChanged = composer.changed(items);
            Object remembered = composer.rememberedValue();
            Object empty = SentinelValue.EMPTY;
            if (itemsChanged || remembered == empty) {
                TreeSet available = SetUtils.sortedSetOf(new String[0]);
                remembered = available;
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    available.add(((SyncRequest) iterator.next()).name);
                }
                composer.updateRememberedValue(remembered);
            }
            TreeSet availableNames = (TreeSet) remembered;
            composer.end(false);
            composer.startReplaceGroup(265694728);
            // A slot value of 2048 means expectedPrinterId was reported changed. The automatic
            // flag and the selection below are then discarded and rebuilt for the new printer.
            int printerBits = dirty & 0x1c00;
            int printerChanged = printerBits == 2048 ? 1 : 0;
            Object rememberedAutomatic = composer.rememberedValue();
            if (printerChanged != 0 || rememberedAutomatic == empty) {
                // The automatic flag starts true only when the caller has no explicit selection.
                rememberedAutomatic = StateFactory.mutableStateOf(selectedObjectNames == null);
                composer.updateRememberedValue(rememberedAutomatic);
            }
            MutableState automaticState = (MutableState) rememberedAutomatic;
            composer.end(false);
            composer.startReplaceGroup(265697696);
            int printerChangedAgain = printerBits == 2048 ? 1 : 0;
            Object rememberedSelection = composer.rememberedValue();
            if (printerChangedAgain != 0 || rememberedSelection == empty) {
                // The starting selection is the explicit selection, or the automatic names when
                // there is none, limited to names that still exist among the items.
                rememberedSelection = StateFactory.mutableStateOf(ListUtils.intersect((Iterable) (selectedObjectNames == null ? automaticObjectNames : selectedObjectNames), availableNames));
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableState selectionState = (MutableState) rememberedSelection;
            composer.end(false);
            // Counts only selected names that are still available. Example: selection {a, b, x}
            // with available {a, b, c} gives 2. The negative check guards against int overflow of
            // the counter.
            Iterable selection = (Set) selectionState.getValue();
            int selectedCount;
            if (selection instanceof Collection && ((Collection) selection).isEmpty()) {
                selectedCount = 0;
            } else {
                selectedCount = 0;
                for (String name : (Iterable<String>) selection) {
                    if (availableNames.contains(name) && ++selectedCount < 0) {
                        Lists.throwCountOverflow();
                        throw null;
                    }
                }
            }
            float width = 360;
            float height = 520;
            // Passes true once 18 names are selected. That is the same cap buildFilteredGroups
            // applies, so the panel can stop further picks.
            TemperatureSettingsPanel content = new TemperatureSettingsPanel(resolvedMessage, selectedCount, onDismiss, colors, selectedCount >= 18, automaticState, shape, items, online, selectionState,
                    automaticObjectNames, availableNames, onSave, expectedPrinterId, palette);
            // The dialog gets fraction 0.36 with sizes 360 by 520. dirty >> 15 & 0xe moves
            // onDismiss's slot (bits 16-18) into slot 0, matching onDismiss as the first argument.
            Dialogs.adaptiveDialog(onDismiss, false, 0.36F, width, height, 0L, ComposeKit.composableLambda(80298630, content, composer), composer, dirty >> 15 & 0xe | 0x186d80, 34);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ObjectSelectionContentHolder(items, automaticObjectNames, selectedObjectNames, expectedPrinterId, online, onDismiss, onSave, resolvedMessage, changed, defaults);
        }
    }

    /**
     * Builds the complete item list in display order: one item per tool index, then the bed, the
     * chamber and any extra sensors. Later entries are skipped when their object name was already
     * used. Each item carries its state only when the snapshot reports the object as available,
     * and an accessibility flag taken separately from the snapshot.
     */
    public static final ArrayList buildItemList(PrinterSnapshot snapshot, ConnectionSettings layout, int activeTool) {
        Map extruders = layout.extruders;
        Set configuredTools = extruders.keySet();
        Map nozzleStates = snapshot.nozzles;
        // Tool indices are the sorted union of configured extruders and indices that have nozzle
        // readings. Example: configured {0, 1} and readings {0, 2} give 0, 1, 2. A reading without
        // configuration still gets a row.
        Iterable toolIndices = ListUtils.sorted(SetUtils.union(configuredTools, (Iterable) nozzleStates.keySet()));
        int capacity = CollectionUtils.sizeOrDefault(toolIndices, 10);
        ArrayList nozzleItems = new ArrayList<>(capacity);
        Iterator iterator = toolIndices.iterator();
        Map namedStates;
        // namedStates is assigned inside the loop but read again after the loop ends, which is why
        // the loop is written as while(true) with the break placed after that assignment.
        while (true) {
            boolean hasNext = iterator.hasNext();
            SyncCallback state = null;
            namedStates = snapshot.temperatureReadings;
            if (!hasNext) {
                break;
            }
            int toolIndex = ((Number) iterator.next()).intValue();
            HeaterConfig config = (HeaterConfig) extruders.get(toolIndex);
            // A tool without configuration gets a synthetic HeaterConfig. It is named extruder for
            // tool 0, and for any other tool the name is built by ComposeHelpers.appendInt from
            // extruder and the index.
            if (config == null) {
                String defaultName = "extruder";
                String name = toolIndex == 0 ? "extruder" : ComposeHelpers.appendInt("extruder", toolIndex);
                if (toolIndex != 0) {
                    defaultName = ComposeHelpers.appendInt("extruder", toolIndex);
                }
                config = new HeaterConfig(name, defaultName, null, null);
            }
            String label = Checks.concatOne("T", toolIndex, " 喷嘴");
            ItemRole role = ItemRole.NOZZLE;
            String configName = config.objectName;
            HeaterComponent component = new HeaterComponent(configName, config, null, null, 12);
            String objectName = config.objectName;
            // State precedence: the named reading for the object name, then the per-index nozzle
            // reading, then snapshot.nozzle only for tool 0. When the object is unavailable the
            // state stays null and the row shows placeholders.
            if (snapshot.isObjectAvailable(objectName)) {
                SyncCallback candidate = (SyncCallback) namedStates.get(objectName);
                if (candidate == null) {
                    candidate = (SyncCallback) nozzleStates.get(toolIndex);
                    if (candidate == null) {
                        if (toolIndex == 0) {
                            state = snapshot.nozzle;
                        }
                    } else {
                        state = candidate;
                    }
                } else {
                    state = candidate;
                }
            }
            // Accessibility is looked up even when the object is unavailable, so a row can be
            // accessible while having no state.
            boolean accessible = snapshot.isObjectAccessible(objectName);
            Integer boxedTool = toolIndex;
            boolean isActive = toolIndex == activeTool;
            String itemName = config.objectName;
            nozzleItems.add(new SyncRequest(itemName, label, role, component, state, accessible, boxedTool, isActive));
        }
        // Records the names taken by nozzles, so the bed, chamber and sensors cannot produce a
        // second row under a name already in use.
        LinkedHashSet usedNames = new LinkedHashSet<>();
        for (SyncRequest nozzle : (ArrayList<SyncRequest>) nozzleItems) {
            usedNames.add(nozzle.name);
        }
        ListBuilder extras = Widgets.newListBuilder();
        HeaterConfig bed = layout.bed;
        if (bed != null) {
            // Set.add returns false for a name already present, which drops the bed row.
            if (!usedNames.add(bed.objectName)) {
                bed = null;
            }
            if (bed != null) {
                ItemRole role = ItemRole.BED;
                String name = bed.objectName;
                HeaterComponent component = new HeaterComponent(name, bed, null, null, 12);
                String objectName = bed.objectName;
                SyncCallback state;
                if (snapshot.isObjectAvailable(objectName)) {
                    SyncCallback named = (SyncCallback) namedStates.get(objectName);
                    // The bed falls back to snapshot.bed only when no named reading exists. The
                    // chamber uses snapshot.chamber the same way.
                    state = named == null ? snapshot.bed : named;
                } else {
                    state = null;
                }
                boolean accessible = snapshot.isObjectAccessible(objectName);
                extras.add(new SyncRequest(name, "热床", role, component, state, accessible, null, false));
            }
        }
        HeaterConfig chamber = layout.chamber;
        if (chamber != null) {
            if (!usedNames.add(chamber.objectName)) {
                chamber = null;
            }
            if (chamber != null) {
                ItemRole role = ItemRole.CHAMBER;
                String name = chamber.objectName;
                HeaterComponent component = new HeaterComponent(name, chamber, null, null, 12);
                String objectName = chamber.objectName;
                SyncCallback state;
                if (snapshot.isObjectAvailable(objectName)) {
                    SyncCallback named = (SyncCallback) namedStates.get(objectName);
                    state = named == null ? snapshot.chamber : named;
                } else {
                    state = null;
                }
                boolean accessible = snapshot.isObjectAccessible(objectName);
                extras.add(new SyncRequest(name, "机箱", role, component, state, accessible, null, false));
            }
        }
        ArrayList extraComponents = new ArrayList<>();
        Iterator componentIterator = layout.sensors.iterator();
        while (componentIterator.hasNext()) {
            Object next = componentIterator.next();
            // The same check also drops a sensor repeated inside layout.sensors, not only one that
            // clashes with a nozzle, the bed or the chamber.
            if (usedNames.add(((HeaterComponent) next).name)) {
                extraComponents.add(next);
            }
        }
        ValueComparator byName = new ValueComparator(12);
        ChainedComparator chained = new ChainedComparator(23, byName);
        for (HeaterComponent component : (List<HeaterComponent>) ListUtils.sortedWith(extraComponents, new ChainedComparator(22, chained))) {
            String name = component.name;
            String label = NameFormatter.displayName(name);
            ItemRole role = ItemRole.AUXILIARY;
            String objectName = component.name;
            SyncCallback named = (SyncCallback) namedStates.get(objectName);
            // Auxiliary sensors have no snapshot-wide fallback. Their state is non-null only with
            // a named reading and an available object.
            SyncCallback state = named != null && snapshot.isObjectAvailable(objectName) ? named : null;
            boolean accessible = snapshot.isObjectAccessible(objectName);
            extras.add(new SyncRequest(name, label, role, component, state, accessible, null, false));
        }
        // The result is nozzles first, then the bed, the chamber and the sorted sensors, in the
        // order they were added.
        return ListUtils.plus(nozzleItems, Widgets.build(extras));
    }

    /**
     * Returns the grouping for the card summary together with the items the chart should plot. A
     * null selection means automatic mode. In that mode the chart plots exactly the grouped
     * nozzles and others, and the overflow items are not plotted.
     */
    public static final TemperatureOverviewPresentation buildFilteredGroups(List items, DashboardSize size, Set selectedNames) {
        GroupedItems automatic = groupItemsByRole(items, size);
        List visible;
        if (selectedNames == null) {
            visible = ListUtils.plus(automatic.nozzles, automatic.others);
        } else {
            // Selected items keep the order of the items list, not the selection's order. Names
            // that match nothing are ignored.
            ArrayList selected = new ArrayList<>();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (selectedNames.contains(((SyncRequest) next).name)) {
                    selected.add(next);
                }
            }
            // At most 18 selected items are plotted. Example: 20 matching names leave the last 2
            // in list order out.
            visible = ListUtils.take(selected, 18);
        }
        // With a selection, the visible items are regrouped. The summary then shows only selected
        // items, and any unselected nozzle or component goes to overflow.
        return new TemperatureOverviewPresentation(selectedNames != null ? groupItemsByRole(visible, size) : automatic, visible);
    }

    /**
     * Splits items into shown nozzles, shown other components and an overflow list. Nozzles are
     * capped at 12. Others are capped at 6 when size.sizeClass is at least 4, otherwise at 3.
     * Hidden nozzles come before surplus others in the overflow.
     */
    public static final GroupedItems groupItemsByRole(List items, DashboardSize size) {
        ArrayList nozzles = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((SyncRequest) next).role == ItemRole.NOZZLE) {
                nozzles.add(next);
            }
        }
        ListBuilder ordered = Widgets.newListBuilder();
        Iterator nozzleIterator = nozzles.iterator();
        Object activeObject;
        // Finds the first nozzle flagged active. A second nozzle flagged active is neither placed
        // here nor in the inactive list, so it ends up in the overflow.
        do {
            if (!nozzleIterator.hasNext()) {
                activeObject = null;
                break;
            }
            activeObject = nozzleIterator.next();
        } while (!((SyncRequest) activeObject).active);
        SyncRequest activeNozzle = (SyncRequest) activeObject;
        if (activeNozzle != null) {
            ordered.add(activeNozzle);
        }
        ArrayList inactive = new ArrayList<>();
        for (Object nozzle : nozzles) {
            if (!((SyncRequest) nozzle).active) {
                inactive.add(nozzle);
            }
        }
        ordered.addAll(inactive);
        // Putting the active nozzle first only decides which 12 survive the cut; the survivors are
        // then re-sorted with ValueComparator(13). Example: 14 nozzles T0..T13 with T13 active
        // keep T13 and T0..T10, and T11 and T12 go to the overflow.
        List shownNozzles = ListUtils.sortedWith(ListUtils.take(Widgets.build(ordered), 12), new ValueComparator(13));
        int otherLimit;
        if (size.sizeClass >= 4) {
            otherLimit = 6;
        } else {
            otherLimit = 3;
        }
        ArrayList others = new ArrayList<>();
        Iterator otherIterator = items.iterator();
        while (otherIterator.hasNext()) {
            Object next = otherIterator.next();
            if (((SyncRequest) next).role == ItemRole.NOZZLE) {
                continue;
            }
            others.add(next);
        }
        List shownOthers = ListUtils.take(others, otherLimit);
        ArrayList hiddenNozzles = new ArrayList<>();
        // Hidden nozzles are found by name comparison against the shown list, not by identity, so
        // the overflow keeps their original order.
        candidates: for (Object nozzle : nozzles) {
            SyncRequest candidate = (SyncRequest) nozzle;
            if (!shownNozzles.isEmpty()) {
                Iterator shownIterator = shownNozzles.iterator();
                while (shownIterator.hasNext()) {
                    if (CoreUtils.areEqual(((SyncRequest) shownIterator.next()).name, candidate.name)) {
                        continue candidates;
                    }
                }
            }
            hiddenNozzles.add(nozzle);
        }
        ArrayList overflow = ListUtils.plus(hiddenNozzles, ListUtils.drop(otherLimit, others));
        return new GroupedItems(shownNozzles, shownOthers, overflow);
    }

    /**
     * Renders the compact overview card. It derives the item list from the snapshot, the layout
     * and the current tool, groups the items for the size, and hands both, together with the first
     * shown item and its state, to the container's content. The eight parameters use slots 0-7 of
     * changed.
     */
    public static final void renderTemperatureOverview(PrinterSnapshot snapshot, ConnectionSettings layout, ToolchangerSnapshot toolchanger, DashboardSize size, boolean online, float width, float height,
            Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1763105431);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(snapshot) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(layout) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(toolchanger) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(size) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(online) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(width) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(height) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        if ((0x492493 & dirty) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A negative currentTool is treated as no tool and replaced by 0, so tool 0 is marked
            // active.
            int activeTool = toolchanger.currentTool;
            Integer validTool = activeTool;
            if (activeTool < 0) {
                validTool = null;
            }
            int toolIndex;
            if (validTool != null) {
                toolIndex = validTool;
            } else {
                toolIndex = 0;
            }
            composer.startReplaceGroup(1194509300);
            // The item list is rebuilt only when snapshot, layout or the resolved tool index
            // changes.
            boolean itemsInvalid = composer.changed(snapshot) | composer.changed(layout) | composer.changed(toolIndex);
            Object remembered = composer.rememberedValue();
            Object empty = SentinelValue.EMPTY;
            if (itemsInvalid || remembered == empty) {
                remembered = buildItemList(snapshot, layout, toolIndex);
                composer.updateRememberedValue(remembered);
            }
            List items = (List) remembered;
            composer.end(false);
            composer.startReplaceGroup(1194513914);
            // Groups depend on the items and the size. The size slot (bits 10-12) equal to 2048
            // means size was reported changed.
            boolean groupsInvalid = composer.changed(items) | (dirty & 0x1c00) == 2048;
            Object rememberedGroups = composer.rememberedValue();
            if (groupsInvalid || rememberedGroups == empty) {
                rememberedGroups = groupItemsByRole(items, size);
                composer.updateRememberedValue(rememberedGroups);
            }
            GroupedItems groups = (GroupedItems) rememberedGroups;
            composer.end(false);
            // The first shown item is a nozzle when any exist, otherwise the first other
            // component. Both it and its state may be null.
            SyncRequest first = (SyncRequest) ListUtils.firstOrNull(ListUtils.plus(groups.nozzles, groups.others));
            SyncCallback firstState = first != null ? first.state : null;
            ComposableContent2 content = ComposeKit.composableLambda(447996340, new TemperatureOverviewLambda(online, items, groups, firstState, first), composer);
            int shifted12 = dirty >> 12;
            // dirty >> 9 & 0xe moves size into slot 0. The shifts by 12 move width, height and
            // modifier into slots 1-3. 0xc00000 marks the container's content slot (slot 7) as
            // unchanged.
            CardContainer.container(size, width, height, modifier, null, null, null, content, composer,
                    dirty >> 9 & 0xe | 0xc00000 | shifted12 & 0x70 | shifted12 & 0x380 | shifted12 & 0x1c00, 112);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DeferredComposable2(snapshot, layout, toolchanger, size, online, width, height, modifier, changed);
        }
    }

    /**
     * Lays out items in rows of three equal-width cells, each with a swatch, a label, the current
     * temperature and, outside compact mode, a target arrow. defaults bit 0x20 replaces the
     * modifier with the identity modifier.
     */
    public static final void renderNozzleRow(List items, boolean online, boolean readOnly, boolean compact, SettingsContent onEdit, Modifier modifier, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-846940728);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(online) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(readOnly) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(compact) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEdit) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 0x20;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            resolvedModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        } else {
            resolvedModifier = modifier;
        }
        // The six tracked slots are items, online, readOnly, compact, onEdit and modifier. The
        // body is skipped when bit 0 is clear and all six report unchanged.
        if ((dirty & 0x12493) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier identity = Modifier.Companion;
            if (modifierDefault != 0) {
                resolvedModifier = identity;
            }
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            // ListUtils.chunked(3, items) groups the items three per row; only the last row can be
            // short.
            ArrayList rows = ListUtils.chunked(3, items);
            float rowHeight = compact ? 34 : 44;
            // The column height is fixed to the row height times the row count. Example: 7 items
            // make 3 rows, giving 132 at normal size and 102 in compact mode.
            Modifier columnModifier = b.g(b.e(resolvedModifier, 1.0F), rowHeight * rows.size());
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, columnModifier);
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
            composer.startReplaceGroup(998757552);
            for (List row : (ArrayList<List>) rows) {
                Modifier rowWidth = b.e(identity, 1.0F);
                double weight = 1.0F;
                if (!(weight > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero");
                }
                Modifier rowModifier = ComposeHelpers.applyCustomModifier(1.0F, rowWidth, true);
                MeasurePolicy rowPolicy = BoxPolicies.box(Arrangements.START, Alignments.TOP, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap rowLocals = composer.getCompositionContext();
                Modifier rowMaterialized = DecoderLike.materialize(composer, rowModifier);
                NodeFactory rowFactory = PrinterDefaults.defaultWeight;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.setValue(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                NodeUpdater.setValue(rowLocals, composer, PrinterDefaults.defaultTitleFont);
                NodeUpdater.setInt(composer, rowKeyHash, PrinterDefaults.defaultCaptionFont);
                NodeUpdater.setBlock(composer, PrinterDefaults.defaultTypography);
                NodeUpdater.setValue(rowMaterialized, composer, PrinterDefaults.defaultBodyFont);
                composer.startReplaceGroup(-1444787961);
                Iterator iterator = row.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    SyncRequest item = (SyncRequest) next;
                    SyncCallback state = item.state;
                    // A cell responds to taps only when editing is allowed, the printer is online,
                    // a state exists and the component is writable.
                    boolean clickable = !readOnly && online && state != null && item.component.isWritable();
                    Modifier cellHeight = b.c(identity, 1.0F);
                    if (!(1.0F > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    Modifier cellModifier = cellHeight.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                    Role role = ComposeHelpers.createGroupHolder(0, composer, -1047134605);
                    // The click handler is rebuilt when onEdit's slot (bits 13-15) reads 16384,
                    // meaning changed, or when the item or its state is a new instance. Otherwise
                    // the remembered SyncTask is reused.
                    boolean invalid = (dirty & 0xe000) == 16384 | composer.changedInstance(item) | composer.changedInstance(state);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == SentinelValue.EMPTY) {
                        remembered = new SyncTask(onEdit, item, state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueProvider onClick = (ValueProvider) remembered;
                    composer.end(false);
                    Modifier clickableModifier = Widgets.clickable(cellModifier, clickable, null, role, onClick, 10);
                    float horizontalPadding = 8;
                    float verticalPadding = 4;
                    Modifier paddedModifier = SizeModifiers.paddingHV(clickableModifier, horizontalPadding, verticalPadding);
                    androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                    MeasurePolicy cellPolicy = BoxPolicies.box(Arrangements.START, centerVertically, composer, 48);
                    int cellKeyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap cellLocals = composer.getCompositionContext();
                    Modifier cellMaterialized = DecoderLike.materialize(composer, paddedModifier);
                    NodeFactory cellFactory = PrinterDefaults.defaultWeight;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(cellFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.setValue(cellPolicy, composer, PrinterDefaults.defaultLabelFont);
                    NodeUpdater.setValue(cellLocals, composer, PrinterDefaults.defaultTitleFont);
                    NodeUpdater.setInt(composer, cellKeyHash, PrinterDefaults.defaultCaptionFont);
                    NodeUpdater.setBlock(composer, PrinterDefaults.defaultTypography);
                    NodeUpdater.setValue(cellMaterialized, composer, PrinterDefaults.defaultBodyFont);
                    // The color index is the position within the row. Nozzles without a tool index
                    // therefore cycle the palette from 0 again in every row.
                    long color = pickItemColor(item, index);
                    Modifier swatch = b.g(b.r(identity, 20), verticalPadding);
                    androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(swatch, color, rectangle), composer, 0);
                    Spacers.spacer(composer, b.r(identity, horizontalPadding));
                    long labelSize = compact ? TextSizes.sp(10) : TextSizes.sp(12);
                    if (!(weight > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement labelWeight = new LayoutWeightElement(1.0F, true);
                    AppButton.renderText(item.label, labelWeight, colors.textPrimary, labelSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120816);
                    String temperatureText;
                    // "--" stands in when there is no state or the formatter returned null.
                    if (state == null || (temperatureText = ComposeHelpers.appendIntString(new StringBuilder(), state.temperature, "°")) == null) {
                        temperatureText = "--";
                    }
                    long temperatureColor = state == null ? colors.textSecondary : color;
                    androidx.compose.ui.text.font.FontFamily mono = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
                    AppButton.renderText(temperatureText, null, temperatureColor, compact ? TextSizes.sp(12) : TextSizes.sp(16), TextWeight.BOLD, mono, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            196608, 0, 130962);
                    composer.startReplaceGroup(-649369446);
                    // The target appears only when not compact, a state exists, a target is
                    // available and the target is positive.
                    if (!compact && state != null && item.targetAvailable) {
                        int target = state.target;
                        if (target > 0) {
                            Spacers.spacer(composer, b.r(identity, 6));
                            String targetText = "→" + target + "°";
                            long targetSize = TextSizes.sp(11);
                            AppButton.renderText(targetText, null, colors.textSecondary, targetSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                                    131058);
                        }
                    }
                    composer.end(false);
                    composer.end(true);
                    composer.startReplaceGroup(-1444724801);
                    // A divider goes between cells, never after the last cell of a row.
                    if (index != Lists.lastIndex(row)) {
                        androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(b.r(b.c(identity, 1.0F), 1), colors.divider, rectangle), composer, 0);
                    }
                    composer.end(false);
                    index = nextIndex;
                }
                composer.end(false);
                composer.startReplaceGroup(-1444720338);
                // Filler spacers with weight 1 occupy the empty slots, so a short last row keeps
                // cells at one third of the width. Example: 2 items get 1 spacer.
                int missing = 3 - row.size();
                for (int slot = 0; slot < missing; slot++) {
                    if (!(1.0F > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    Spacers.spacer(composer, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                }
                composer.end(false);
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new NozzleRowContent(items, online, readOnly, compact, onEdit, resolvedModifier, changed, defaults);
        }
    }

    /**
     * Draws one nozzle entry either as a single line (swatch, title, temperature) or as two lines.
     * The two-line form has a top row with swatch, title, temperature and optional target, and a
     * bottom row with the status label from describeStatus tinted by pickItemTint. The row is
     * clickable only under the same conditions as renderNozzleRow's cells.
     */
    public static final void renderItemRow(SyncRequest item, long color, boolean online, boolean readOnly, boolean compact, boolean singleLine, SettingsContent onEdit, Modifier modifier, UiComposer composer,
            int changed) {
        composer.startRestartGroup(852988871);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(online) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(readOnly) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(compact) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(singleLine) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onEdit) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        // There are eight tracked slots, item through modifier. The mask and the expected value
        // are the same as in renderObjectSelectionDialog.
        if ((0x492493 & dirty) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            SyncCallback state = item.state;
            boolean clickable;
            if (!readOnly && online && state != null && item.component.isWritable()) {
                clickable = true;
            } else {
                clickable = false;
            }
            composer.startReplaceGroup(320023686);
            androidx.compose.ui.text.font.FontFamily mono = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
            String temperatureText = "--";
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            Modifier identity = Modifier.Companion;
            Object empty = SentinelValue.EMPTY;
            boolean active = item.active;
            String label = item.label;
            long secondary = colors.textSecondary;
            // The single-line branch finishes its own groups and its own restart scope and
            // returns. The shared tail at the end of the method must not run a second time.
            if (singleLine) {
                Role role = ComposeHelpers.createGroupHolder(0, composer, 320026441);
                boolean invalid = (dirty & 0x380000) == 1048576 | composer.changedInstance(item) | composer.changedInstance(state);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new SyncTask(onEdit, item, state, 2);
                    composer.updateRememberedValue(remembered);
                }
                ValueProvider onClick = (ValueProvider) remembered;
                composer.end(false);
                // Padding is 6 horizontal and 2 vertical. The two-line form uses 10 or 6
                // horizontal and 3 vertical.
                Modifier rowModifier = SizeModifiers.paddingHV(Widgets.clickable(modifier, clickable, null, role, onClick, 10), 6, 2);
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
                NodeUpdater.setValue(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                NodeUpdater.setValue(locals, composer, PrinterDefaults.defaultTitleFont);
                NodeUpdater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
                NodeUpdater.setBlock(composer, PrinterDefaults.defaultTypography);
                NodeUpdater.setValue(materialized, composer, PrinterDefaults.defaultBodyFont);
                androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(b.g(b.r(identity, 18), 4), color, rectangle), composer, 0);
                Spacers.spacer(composer, b.r(identity, 7));
                // The title is the item label with a nozzle suffix added by
                // StringUtils.appendSuffix. The active item is shown in bold, the others in medium
                // weight.
                String title = StringUtils.appendSuffix(label, " 喷嘴");
                long titleSize = TextSizes.sp(11);
                androidx.compose.ui.text.font.FontWeight titleWeight = active ? TextWeight.BOLD : TextWeight.MEDIUM;
                if (!(1.0F > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero");
                }
                AppButton.renderText(title, new LayoutWeightElement(1.0F, true), colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072,
                        122832);
                String valueText;
                if (state == null || (valueText = ComposeHelpers.appendIntString(new StringBuilder(), state.temperature, "°")) == null) {
                    valueText = "--";
                }
                AppButton.renderText(valueText, null, state == null ? secondary : color, TextSizes.sp(15), TextWeight.BOLD, mono, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680,
                        0, 130962);
                composer.end(true);
                composer.end(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new ItemRowContent(item, color, online, readOnly, compact, singleLine, onEdit, modifier, changed, 0);
                    return;
                }
                return;
            }
            // Closes the replace group opened before the branch. The single-line path closes it
            // inside its own branch instead.
            composer.end(false);
            Role role = PE0.box(0);
            composer.startReplaceGroup(320061569);
            boolean invalid = (dirty & 0x380000) == 1048576 | composer.changedInstance(item) | composer.changedInstance(state);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new SyncTask(onEdit, item, state, 3);
                composer.updateRememberedValue(remembered);
            }
            ValueProvider onClick = (ValueProvider) remembered;
            composer.end(false);
            Modifier columnModifier = SizeModifiers.paddingHV(Widgets.clickable(modifier, clickable, null, role, onClick, 10), compact ? (float) 6 : 10, 3);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, columnModifier);
            NodeFactory factory = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateAction setPolicy = PrinterDefaults.defaultLabelFont;
            NodeUpdater.setValue(columnPolicy, composer, setPolicy);
            UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
            NodeUpdater.setValue(locals, composer, setLocals);
            Integer boxedKeyHash = keyHash;
            UpdateAction setKeyHash = PrinterDefaults.defaultCaptionFont;
            NodeUpdater.setInt(composer, boxedKeyHash, setKeyHash);
            ActionSelector attach = PrinterDefaults.defaultTypography;
            NodeUpdater.setBlock(composer, attach);
            UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
            NodeUpdater.setValue(materialized, composer, setModifier);
            Modifier topWidth = b.e(identity, 1.0F);
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            Modifier topModifier = topWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            androidx.compose.ui.Alignment.Vertical bottom = Alignments.BOTTOM;
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = Arrangements.START;
            MeasurePolicy topPolicy = BoxPolicies.box(startArrangement, bottom, composer, 48);
            int topKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap topLocals = composer.getCompositionContext();
            Modifier topMaterialized = DecoderLike.materialize(composer, topModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(topPolicy, composer, setPolicy);
            NodeUpdater.setValue(topLocals, composer, setLocals);
            ComposeHelpers.setCompositeKeyHash(topKeyHash, composer, setKeyHash, composer, attach);
            NodeUpdater.setValue(topMaterialized, composer, setModifier);
            // The swatch width and the spacer after it (18 + 7 or 26 + 10) set where the title
            // starts.
            androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(b.g(b.r(identity, compact ? 18 : 26), 4), color, rectangle), composer, 0);
            Spacers.spacer(composer, b.r(identity, compact ? 7 : 10));
            String title = StringUtils.appendSuffix(label, " 喷嘴");
            long titleSize = compact ? TextSizes.sp(11) : TextSizes.sp(14);
            androidx.compose.ui.text.font.FontWeight titleWeight = active ? TextWeight.BOLD : TextWeight.MEDIUM;
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            AppButton.renderText(title, new LayoutWeightElement(1.0F, true), colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122832);
            if (state != null) {
                String formatted = ComposeHelpers.appendIntString(new StringBuilder(), state.temperature, "°");
                if (formatted != null) {
                    temperatureText = formatted;
                }
            }
            long temperatureColor = state == null ? secondary : color;
            AppButton.renderText(temperatureText, null, temperatureColor, compact ? TextSizes.sp(15) : TextSizes.sp(19), TextWeight.BOLD, mono, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                    130962);
            composer.startReplaceGroup(1909786887);
            // The target arrow is left out in compact mode, when no target is available, and for
            // targets of 0 or less.
            if (!compact && (state != null && item.targetAvailable)) {
                int target = state.target;
                if (target > 0) {
                    Spacers.spacer(composer, b.r(identity, 8));
                    String targetText = "→ " + target + "°";
                    long targetSize = TextSizes.sp(12);
                    AppButton.renderText(targetText, null, colors.textSecondary, targetSize, null, mono, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994);
                }
            }
            composer.end(false);
            composer.end(true);
            Modifier bottomWidth = b.e(identity, 1.0F);
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            Modifier bottomModifier = bottomWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            MeasurePolicy bottomPolicy = BoxPolicies.box(startArrangement, Alignments.TOP, composer, 48);
            int bottomKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap bottomLocals = composer.getCompositionContext();
            Modifier bottomMaterialized = DecoderLike.materialize(composer, bottomModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(bottomPolicy, composer, setPolicy);
            NodeUpdater.setValue(bottomLocals, composer, setLocals);
            ComposeHelpers.setCompositeKeyHash(bottomKeyHash, composer, setKeyHash, composer, attach);
            NodeUpdater.setValue(bottomMaterialized, composer, setModifier);
            // The indent matches the swatch plus spacer above (18 + 7 = 25 compact, 26 + 10 = 36
            // otherwise), so the status text lines up under the title.
            Spacers.spacer(composer, b.r(identity, compact ? 25 : 36));
            AppButton.renderText(describeStatus(item, online), null, pickItemTint(item, online, color, composer), compact ? TextSizes.sp(9) : TextSizes.sp(11), null, null, 0L, null, 0L, 2, false, 1, 0,
                    null, composer, 0, 3120, 120818);
            composer.end(true);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ItemRowContent(item, color, online, readOnly, compact, singleLine, onEdit, modifier, changed, 1);
        }
    }

    /**
     * Lays out items two per row by calling renderItemRow, with a vertical separator after each
     * first cell and a divider between rows. defaults bit 0x10 forces singleLine to false.
     */
    public static final void renderItemGroups(List items, boolean online, boolean readOnly, boolean compact, boolean singleLine, SettingsContent onEdit, Modifier modifier, UiComposer composer, int changed,
            int defaults) {
        composer.startRestartGroup(530721819);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(online) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(readOnly) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(compact) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 0x10;
        if (singleLineDefault != 0) {
            // A defaulted singleLine marks its slot with bits 13 and 14, so it reads as unchanged
            // in the skip test.
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(singleLine) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onEdit) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        // Seven tracked slots, items through modifier.
        if ((0x92493 & dirty) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (singleLineDefault != 0) {
                singleLine = false;
            }
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            ArrayList rows = ListUtils.chunked(2, items);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, modifier);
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
            composer.startReplaceGroup(-1515896521);
            int rowIndex = 0;
            for (Object rowObject : rows) {
                int nextRowIndex = rowIndex + 1;
                if (rowIndex < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                List row = (List) rowObject;
                Modifier identity = Modifier.Companion;
                Modifier rowWidth = b.e(identity, 1.0F);
                if (!(1.0F > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero");
                }
                Modifier rowModifier = ComposeHelpers.applyCustomModifier(1.0F, rowWidth, true);
                MeasurePolicy rowPolicy = BoxPolicies.box(Arrangements.START, Alignments.TOP, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap rowLocals = composer.getCompositionContext();
                Modifier rowMaterialized = DecoderLike.materialize(composer, rowModifier);
                NodeFactory rowFactory = PrinterDefaults.defaultWeight;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.setValue(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                NodeUpdater.setValue(rowLocals, composer, PrinterDefaults.defaultTitleFont);
                NodeUpdater.setInt(composer, rowKeyHash, PrinterDefaults.defaultCaptionFont);
                NodeUpdater.setBlock(composer, PrinterDefaults.defaultTypography);
                NodeUpdater.setValue(rowMaterialized, composer, PrinterDefaults.defaultBodyFont);
                composer.startReplaceGroup(-1189213112);
                Iterator iterator = row.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    SyncRequest item = (SyncRequest) next;
                    Integer toolIndex = item.toolIndex;
                    // The color uses the item's tool index, or 0 when there is none. Non-nozzle
                    // roles ignore this index inside pickItemColor.
                    long color = pickItemColor(item, toolIndex != null ? toolIndex.intValue() : 0);
                    Modifier cellHeight = b.c(identity, 1.0F);
                    if (!(1.0F > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    // dirty << 3 moves slots 1-5 (online, readOnly, compact, singleLine, onEdit)
                    // up one slot, into renderItemRow's slots 2-6, because renderItemRow has a
                    // color parameter at slot 1. The mask 0x3fff80 keeps only those five slots.
                    renderItemRow(item, color, online, readOnly, compact, singleLine, onEdit, cellHeight.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)),
                            composer, dirty << 3 & 0x3fff80);
                    composer.startReplaceGroup(-1189196483);
                    // The separator follows the first cell of every row, including a row with a
                    // single item.
                    if (index == 0) {
                        Modifier separator = b.r(b.c(identity, 1.0F), 1);
                        androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                        androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(separator, colors.divider, rectangle), composer, 0);
                    }
                    composer.end(false);
                    index = nextIndex;
                }
                composer.end(false);
                composer.startReplaceGroup(-1189192367);
                // A one-item row gets a weight-1 spacer so its cell keeps half the width.
                if (row.size() == 1) {
                    if (!(1.0F > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    Spacers.spacer(composer, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                }
                composer.end(false);
                composer.end(true);
                composer.startReplaceGroup(-1515869778);
                if (rowIndex != Lists.lastIndex(rows)) {
                    Widgets.divider(null, 0.0F, colors.divider, composer, 0, 3);
                }
                composer.end(false);
                rowIndex = nextRowIndex;
            }
            composer.end(false);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ItemGroupsContent(items, online, readOnly, compact, singleLine, onEdit, modifier, changed, defaults);
        }
    }

    /**
     * Stacks items one per row with renderNozzleItem and puts a divider between rows. Each item's
     * color comes from its list position when it has no tool index.
     */
    public static final void renderNozzleGroups(ArrayList items, boolean online, boolean readOnly, boolean compact, SettingsContent onEdit, Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1858503395);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(online) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(readOnly) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(compact) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEdit) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        // Six tracked slots, items through modifier.
        if ((0x12493 & dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = DecoderLike.materialize(composer, modifier);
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
            composer.startReplaceGroup(-99607585);
            int index = 0;
            for (Object element : items) {
                int nextIndex = index + 1;
                if (index < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                SyncRequest item = (SyncRequest) element;
                long color = pickItemColor(item, index);
                Modifier rowWidth = b.e(Modifier.Companion, 1.0F);
                if (!(1.0F > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero");
                }
                // dirty << 3 & 0x7ff80 moves online, readOnly, compact and onEdit into
                // renderNozzleItem's slots 2-5, past its color slot at 1.
                renderNozzleItem(item, color, online, readOnly, compact, onEdit, ComposeHelpers.applyCustomModifier(1.0F, rowWidth, true), composer, dirty << 3 & 0x7ff80);
                composer.startReplaceGroup(-99595288);
                if (index != Lists.lastIndex(items)) {
                    Widgets.divider(null, 0.0F, colors.divider, composer, 0, 3);
                }
                composer.end(false);
                index = nextIndex;
            }
            composer.end(false);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new NozzleGroupsContent(items, online, readOnly, compact, onEdit, modifier, changed);
        }
    }

    /**
     * Draws a larger nozzle row with a swatch, a label over a status line, the temperature and the
     * target. Here taps also require item.targetAvailable, so a writable heater still waiting for
     * its target does not respond.
     */
    public static final void renderNozzleItem(SyncRequest item, long color, boolean online, boolean readOnly, boolean compact, SettingsContent onEdit, Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1611397126);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(online) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(readOnly) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(compact) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onEdit) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        if ((0x92493 & dirty) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            SyncCallback state = item.state;
            boolean targetAvailable = item.targetAvailable;
            boolean clickable = !readOnly && online && state != null && item.component.isWritable() && targetAvailable;
            Role role = ComposeHelpers.createGroupHolder(0, composer, -1097237892);
            // The click handler is rebuilt when onEdit's slot (bits 16-18) reads changed (131072),
            // or when the item or its state is a new instance.
            boolean invalid = (dirty & 0x70000) == 131072 | composer.changedInstance(item) | composer.changedInstance(state);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == SentinelValue.EMPTY) {
                remembered = new SyncTask(onEdit, item, state, 0);
                composer.updateRememberedValue(remembered);
            }
            ValueProvider onClick = (ValueProvider) remembered;
            composer.end(false);
            Modifier rowModifier = SizeModifiers.paddingHV(Widgets.clickable(modifier, clickable, null, role, onClick, 10), 8, compact ? 3 : 6);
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
            Modifier identity = Modifier.Companion;
            androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(b.g(b.r(identity,
                    compact ? (float) 24 : 32), 4), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
            Spacers.spacer(composer, b.r(identity, compact ? (float) 9 : 12));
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
            long labelSize = compact ? TextSizes.sp(12) : TextSizes.sp(15);
            androidx.compose.ui.text.font.FontWeight labelWeight = item.active ? TextWeight.BOLD : TextWeight.MEDIUM;
            String label = item.label;
            long primary = colors.textPrimary;
            int largeSize = 24;
            AppButton.renderText(label, null, primary, labelSize, labelWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120786);
            AppButton.renderText(describeStatus(item, online), null, pickItemTint(item, online, color, composer), compact ? TextSizes.sp(10) : TextSizes.sp(12), null, null, 0L, null, 0L, 0, false, 1, 0,
                    null, composer, 0, 3072, 122866);
            composer.end(true);
            String temperatureText;
            if (state == null || (temperatureText = ComposeHelpers.appendIntString(new StringBuilder(), state.temperature, "°")) == null) {
                temperatureText = "--";
            }
            long temperatureColor;
            if (state == null) {
                temperatureColor = colors.textSecondary;
            } else {
                temperatureColor = color;
            }
            androidx.compose.ui.text.font.FontFamily mono = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
            // Temperature text is 18sp in compact mode and 24sp otherwise. It is drawn in a
            // monospace bold font, so the width stays steady as digits change.
            AppButton.renderText(temperatureText, null, temperatureColor, TextSizes.sp(compact ? 18 : largeSize), TextWeight.BOLD, mono, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 130962);
            composer.startReplaceGroup(1216925363);
            // Unlike renderItemRow, the target is shown in compact mode too, only smaller (11sp
            // against 14sp).
            if (state != null && targetAvailable) {
                int target = state.target;
                if (target > 0) {
                    Spacers.spacer(composer, b.r(identity, 12));
                    String targetText = "→ " + target + "°";
                    long targetSize = TextSizes.sp(compact ? 11 : 14);
                    AppButton.renderText(targetText, null, colors.textSecondary, targetSize, null, mono, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 130994);
                }
            }
            composer.end(false);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposeContent(item, color, online, readOnly, compact, onEdit, modifier, changed);
        }
    }

    /**
     * Composes the full temperature card. It derives items, the selection-aware presentation, the
     * automatic names, the visible and shown name sets, and the hidden, nozzle and component
     * counts. It keeps a range state (20 minutes) and a dialog state per printer, and runs a reset
     * effect keyed on edit mode and a sync effect keyed on printer, history source, online state,
     * history support and visible names. After drawing the card it shows the history dialog or the
     * selection dialog, whichever the dialog state selects.
     */
    public static final void renderTemperatureCard(ControlUiState settings, PrinterController actions, PrinterSnapshot snapshot, ConnectionSettings layout, ToolchangerSnapshot toolchanger,
            TemperatureHistoryState history, DashboardSize size, boolean online, boolean editMode, float elevation, Modifier modifier, SettingsContent onEdit, ValueProvider onClick,
            UiComposer composer, int changed, int changed1) {
        composer.startRestartGroup(354689688);
        // Each of the ten leading parameters is compared on every pass, and its slot bits are ORed
        // into changed. modifier, onEdit and onClick go into the separate changed1 word.
        int dirtySettings = changed | (composer.changedInstance(settings) ? 4 : 2);
        boolean actionsChanged = composer.changedInstance(actions);
        int unchangedLambda = 16;
        int dirtyActions = dirtySettings | (actionsChanged ? 32 : 16);
        boolean snapshotChanged = composer.changedInstance(snapshot);
        int unchangedCallback = 128;
        int dirty = dirtyActions | (snapshotChanged ? 256 : 128) | (composer.changedInstance(layout) ? 2048 : 1024)
                | (composer.changedInstance(toolchanger) ? 16384 : 8192) | (composer.changedInstance(history) ? 131072 : 65536)
                | (composer.changed(size) ? 1048576 : 524288) | (composer.changed(online) ? 8388608 : 4194304)
                | (composer.changed(editMode) ? 67108864 : 33554432) | (composer.changed(elevation) ? 536870912 : 268435456);
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onEdit) ? 32 : unchangedLambda;
        }
        int dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(onClick) ? 256 : unchangedCallback) : dirty1;
        // The skip test needs all ten slots of dirty and the three slots of dirty2 to report
        // unchanged, with bit 0 clear in both.
        if ((dirty & 0x12492493) == 306783378 && (dirty2 & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            // As in renderTemperatureOverview, a negative tool becomes 0.
            int activeTool = toolchanger.currentTool;
            Integer validTool = activeTool;
            if (activeTool < 0) {
                validTool = null;
            }
            int toolIndex;
            if (validTool != null) {
                toolIndex = validTool;
            } else {
                toolIndex = 0;
            }
            composer.startReplaceGroup(-1876479540);
            boolean itemsInvalid = composer.changed(snapshot) | composer.changed(layout) | composer.changed(toolIndex);
            Object remembered = composer.rememberedValue();
            Object empty = SentinelValue.EMPTY;
            if (itemsInvalid || remembered == empty) {
                remembered = buildItemList(snapshot, layout, toolIndex);
                composer.updateRememberedValue(remembered);
            }
            List items = (List) remembered;
            composer.end(false);
            ControlCardPreferences preferences = settings.controlCardPreferences;
            Set selected = preferences.selectedTags;
            composer.startReplaceGroup(-1876471837);
            boolean itemsChanged = composer.changed(items);
            int sizeBits = dirty & 0x380000;
            // The presentation is rebuilt when the items change, when the size slot (bits 19-21)
            // reads changed, or when the stored selection changes.
            boolean presentationInvalid = itemsChanged | sizeBits == 1048576 | composer.changed(selected);
            Object rememberedPresentation = composer.rememberedValue();
            if (presentationInvalid || rememberedPresentation == empty) {
                rememberedPresentation = buildFilteredGroups(items, size, selected);
                composer.updateRememberedValue(rememberedPresentation);
            }
            TemperatureOverviewPresentation presentation = (TemperatureOverviewPresentation) rememberedPresentation;
            composer.end(false);
            composer.startReplaceGroup(-1876467079);
            boolean automaticInvalid = sizeBits == 1048576 | composer.changed(items);
            Object rememberedAutomatic = composer.rememberedValue();
            if (automaticInvalid || rememberedAutomatic == empty) {
                // Automatic mode is computed even while a selection exists. Its chart names seed
                // the selection dialog when the user has never chosen.
                TemperatureOverviewPresentation automatic = buildFilteredGroups(items, size, null);
                TreeSet names = SetUtils.sortedSetOf(new String[0]);
                Iterator iterator = automatic.chartItems.iterator();
                while (iterator.hasNext()) {
                    names.add(((SyncRequest) iterator.next()).name);
                }
                composer.updateRememberedValue(names);
                rememberedAutomatic = names;
            }
            TreeSet automaticNames = (TreeSet) rememberedAutomatic;
            composer.end(false);
            GroupedItems groups = presentation.summary;
            composer.startReplaceGroup(-1876459256);
            // visibleNames is kept as a remembered list, so the sync effect's key changes only
            // when the visible items change.
            List visibleItems = presentation.chartItems;
            boolean visibleChanged = composer.changed(visibleItems);
            Object rememberedVisibleNames = composer.rememberedValue();
            if (visibleChanged || rememberedVisibleNames == empty) {
                ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(visibleItems, 10));
                rememberedVisibleNames = names;
                Iterator iterator = visibleItems.iterator();
                while (iterator.hasNext()) {
                    names.add(((SyncRequest) iterator.next()).name);
                }
                composer.updateRememberedValue(rememberedVisibleNames);
            }
            List visibleNames = (List) rememberedVisibleNames;
            composer.end(false);
            composer.startReplaceGroup(-1876456414);
            boolean groupsChanged = composer.changed(groups);
            Object rememberedShown = composer.rememberedValue();
            List nozzles = groups.nozzles;
            if (groupsChanged || rememberedShown == empty) {
                ArrayList shown = ListUtils.plus(nozzles, groups.others);
                HashSet shownSet = new HashSet<>();
                for (SyncRequest shownItem : (ArrayList<SyncRequest>) shown) {
                    shownSet.add(shownItem.name);
                }
                composer.updateRememberedValue(shownSet);
                rememberedShown = shownSet;
            }
            HashSet shownNames = (HashSet) rememberedShown;
            composer.end(false);
            // Counts items whose names are not shown in the summary groups. Example: 20 items with
            // 12 nozzles and 3 others shown give 5. With a selection, every unselected item counts
            // as hidden.
            int hiddenCount;
            if (items != null && items.isEmpty()) {
                hiddenCount = 0;
            } else {
                Iterator iterator = items.iterator();
                hiddenCount = 0;
                while (iterator.hasNext()) {
                    if (!shownNames.contains(((SyncRequest) iterator.next()).name) && ++hiddenCount < 0) {
                        Lists.throwCountOverflow();
                        throw null;
                    }
                }
            }
            int hasSelection;
            if (selected != null) {
                hasSelection = 1;
            } else {
                hasSelection = 0;
            }
            // With a selection, nozzles are counted among the visible items. Without one, the
            // count is the shown nozzles, so it never exceeds 12.
            int nozzleCount;
            if (hasSelection != 0) {
                if (visibleItems.isEmpty()) {
                    nozzleCount = 0;
                } else {
                    Iterator iterator = visibleItems.iterator();
                    nozzleCount = 0;
                    while (iterator.hasNext()) {
                        if (((SyncRequest) iterator.next()).role == ItemRole.NOZZLE && ++nozzleCount < 0) {
                            Lists.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            } else {
                nozzleCount = nozzles.size();
            }
            // Without a selection, every non-nozzle item is counted, overflow included. The
            // component count is therefore not limited by the others cap the way the nozzle count
            // is.
            int componentCount;
            if (hasSelection != 0) {
                if (!visibleItems.isEmpty()) {
                    Iterator iterator = visibleItems.iterator();
                    componentCount = 0;
                    while (iterator.hasNext()) {
                        if (((SyncRequest) iterator.next()).role != ItemRole.NOZZLE && ++componentCount < 0) {
                            Lists.throwCountOverflow();
                            throw null;
                        }
                    }
                } else {
                    componentCount = 0;
                }
            } else if (items == null || !items.isEmpty()) {
                Iterator iterator = items.iterator();
                componentCount = 0;
                while (iterator.hasNext()) {
                    if (((SyncRequest) iterator.next()).role != ItemRole.NOZZLE && ++componentCount < 0) {
                        Lists.throwCountOverflow();
                        throw null;
                    }
                }
            } else {
                componentCount = 0;
            }
            composer.startReplaceGroup(-1876436473);
            // The chart range starts at 20 minutes and resets to 20 whenever the active printer id
            // changes.
            String printerId = settings.activePrinterId;
            boolean printerChanged = composer.changed(printerId);
            Object rememberedRange = composer.rememberedValue();
            if (printerChanged || rememberedRange == empty) {
                rememberedRange = StateFactory.mutableStateOf(20);
                composer.updateRememberedValue(rememberedRange);
            }
            MutableState rangeState = (MutableState) rememberedRange;
            // The dialog state is recreated as null under the printer-id condition, so a dialog
            // left open closes when the printer changes.
            boolean dialogInvalid = ComposeHelpers.changedKeyGroup(composer, false, -1876433948, printerId);
            Object rememberedDialog = composer.rememberedValue();
            if (dialogInvalid || rememberedDialog == empty) {
                rememberedDialog = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState dialogState = (MutableState) rememberedDialog;
            composer.end(false);
            // The coroutine scope is created once and then kept for the life of this composition
            // group.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = Effects.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) rememberedScope;
            boolean historyEnabled = settings.transportCapabilities.features.temperatureHistory;
            Boolean editModeKey = editMode;
            composer.startReplaceGroup(-1876426243);
            // The reset effect is rebuilt when the editMode slot (bits 25-27) reads changed
            // (67108864) or when dialogState changes. Effects.launched runs it under the editMode
            // key.
            boolean resetInvalid = (dirty & 0xe000000) == 67108864 | composer.changed(dialogState);
            Object rememberedReset = composer.rememberedValue();
            if (resetInvalid || rememberedReset == empty) {
                rememberedReset = new ResetStateCoroutine(editMode, dialogState, null);
                composer.updateRememberedValue(rememberedReset);
            }
            ComposeContentAction resetEffect = (ComposeContentAction) rememberedReset;
            composer.end(false);
            Effects.launched(editModeKey, composer, resetEffect);
            // Five keys (printer id, history source key, online, history support, visible names)
            // restart the sync effect when any of them changes.
            Object[] keys = new Object[5];
            keys[0] = printerId;
            Boolean onlineKey = online;
            Boolean historyKey = historyEnabled;
            keys[1] = history.sourceKey;
            keys[2] = onlineKey;
            keys[3] = historyKey;
            keys[4] = visibleNames;
            composer.startReplaceGroup(-1876421245);
            // The online slot (bits 22-24) reading 8388608 means online changed.
            boolean syncInvalid = (dirty & 0x1c00000) == 8388608 | composer.changed(historyEnabled) | composer.changedInstance(visibleNames) | composer.changedInstance(actions);
            Object rememberedSync = composer.rememberedValue();
            if (syncInvalid || rememberedSync == empty) {
                SelectionSyncEffect sync = new SelectionSyncEffect(online, historyEnabled, visibleNames, actions, null);
                composer.updateRememberedValue(sync);
                rememberedSync = sync;
            }
            ComposeContentAction syncEffect = (ComposeContentAction) rememberedSync;
            composer.end(false);
            Effects.launchedKeys(keys, syncEffect, composer);
            composer.startReplaceGroup(-1876412261);
            ValueProvider cardClick;
            // In edit mode the card takes no taps. Otherwise a caller-supplied onClick wins, and
            // without one a tap sets the dialog state through StateUpdater2.
            if (!editMode) {
                if (onClick == null) {
                    composer.startReplaceGroup(-1876410624);
                    boolean openInvalid = composer.changed(dialogState);
                    Object rememberedOpen = composer.rememberedValue();
                    if (openInvalid || rememberedOpen == empty) {
                        rememberedOpen = new StateUpdater2(dialogState, 20);
                        composer.updateRememberedValue(rememberedOpen);
                    }
                    cardClick = (ValueProvider) rememberedOpen;
                    composer.end(false);
                } else {
                    cardClick = onClick;
                }
            } else {
                cardClick = null;
            }
            composer.end(false);
            // The clickable card is tagged temperature-overview-card. Its click label, 设置温度曲线,
            // names the action of setting temperature curves.
            ComposeKit.card(androidx.compose.ui.platform.TestTagKt.testTag(DeckComponents.clickableCard(modifier, elevation, 0L, null, cardClick, "设置温度曲线", 14),
                    "temperature-overview-card"), null, false,
                    ComposeKit.composableLambda(1724456194,
                            new TemperatureCardBody(online, nozzleCount, componentCount, editMode, hiddenCount, rangeState, dialogState, colors, items, visibleItems, groups, history, onEdit, scope,
                                    actions, visibleNames), composer), composer, 3072,
                    6);
            // The dialog state is dispatched through the switch map: null shows nothing, case 1
            // shows the history dialog, case 2 shows the selection dialog, and any other value
            // throws.
            OverviewTab tab = (OverviewTab) dialogState.getValue();
            int tabCase;
            if (tab == null) {
                tabCase = -1;
            } else {
                tabCase = OverviewTabSwitchMap.$SwitchMap$app$core$OverviewTab[tab.ordinal()];
            }
            if (tabCase != -1) {
                if (tabCase != 1) {
                    if (tabCase != 2) {
                        throw ComposeHelpers.noWhenBranchMatched(-1876297142, composer, false);
                    }
                    composer.startReplaceGroup(1964775811);
                    // The selection dialog is suppressed in edit mode even if the dialog state
                    // still points at it.
                    if (!editMode) {
                        Set currentSelection = preferences.selectedTags;
                        composer.startReplaceGroup(-1876271197);
                        boolean dismissInvalid = composer.changed(dialogState);
                        Object rememberedDismiss = composer.rememberedValue();
                        if (dismissInvalid || rememberedDismiss == empty) {
                            rememberedDismiss = new StateUpdater2(dialogState, 22);
                            composer.updateRememberedValue(rememberedDismiss);
                        }
                        ValueProvider onDismiss = (ValueProvider) rememberedDismiss;
                        composer.end(false);
                        composer.startReplaceGroup(-1876269480);
                        boolean saveInvalid = composer.changedInstance(actions) | composer.changed(dialogState);
                        Object rememberedSave = composer.rememberedValue();
                        if (saveInvalid || rememberedSave == empty) {
                            rememberedSave = new PrinterSelectionHandler(actions, dialogState, 1);
                            composer.updateRememberedValue(rememberedSave);
                        }
                        ComposeContentAction onSave = (ComposeContentAction) rememberedSave;
                        composer.end(false);
                        // dirty >> 9 & 0xe000 moves the card's online slot (bits 22-24) into the
                        // dialog's online slot (bits 13-15). defaults 128 marks the message as not
                        // supplied.
                        renderObjectSelectionDialog(items, automaticNames, currentSelection, settings.activePrinterId, online, onDismiss, onSave, null, composer, dirty >> 9 & 0xe000, 128);
                    }
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1876295950);
                    composer.startReplaceGroup(-1876291421);
                    boolean dismissInvalid = composer.changed(dialogState);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (dismissInvalid || rememberedDismiss == empty) {
                        rememberedDismiss = new StateUpdater2(dialogState, 21);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    ValueProvider onDismiss = (ValueProvider) rememberedDismiss;
                    // The edit handler is rebuilt when dialogState changes or when onEdit's slot
                    // in dirty2 (bits 4-6) reads changed (32).
                    boolean editInvalid = Checks.changedInGroup(composer, false, -1876289916, dialogState) | (dirty2 & 0x70) == 32;
                    Object rememberedEdit = composer.rememberedValue();
                    if (editInvalid || rememberedEdit == empty) {
                        rememberedEdit = new EditHandler(onEdit, dialogState);
                        composer.updateRememberedValue(rememberedEdit);
                    }
                    SettingsContent onEditItem = (SettingsContent) rememberedEdit;
                    composer.end(false);
                    // dirty >> 18 & 0x3f0 moves online and editMode (slots 7 and 8) into the
                    // history dialog's slots 1 and 2.
                    renderHistoryDialog(items, online, editMode, onDismiss, onEditItem, composer, dirty >> 18 & 0x3f0);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(-1876260909);
                composer.end(false);
            }
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SpoolLayoutContent(settings, actions, snapshot, layout, toolchanger, history, size, online, editMode, elevation, modifier, onEdit, onClick, changed, changed1);
        }
    }

    /**
     * Opens a dialog (fraction 0.36, 360 by 520, the same sizes as the selection dialog) whose
     * content gets the items, online and edit flags, the edit callback, the theme colors and a
     * rounded shape from the theme radius.
     */
    public static final void renderHistoryDialog(List items, boolean online, boolean editMode, ValueProvider onDismiss, SettingsContent onEdit, UiComposer composer, int changed) {
        composer.startRestartGroup(-1741702912);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(online) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(editMode) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEdit) ? 16384 : 8192;
        }
        // Five tracked slots, items through onEdit.
        if ((dirty & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            androidx.compose.foundation.shape.RoundedCornerShape shape = CornerSizes.rounded(tokens.shapes.radius);
            DeckComponents.dialog(onDismiss, false, 0.36F, 360, 520, 0L, ComposeKit.composableLambda(-1771333319, new HistoryDialogContent(onDismiss, colors, shape, items, online, editMode, onEdit), composer),
                    composer, dirty >> 9 & 0xe | 0x186d80, 34);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ArgsInvoker(items, online, editMode, onDismiss, onEdit, changed, 2);
        }
    }

    /** renderTemperatureCard under the name PrinterCard calls it by (the editor callback as an HR, the tap as an AR). */
    public static final void TemperatureOverviewCard(ControlUiState settings, PrinterController actions, PrinterSnapshot snapshot, ConnectionSettings layout,
            ToolchangerSnapshot toolchanger, TemperatureHistoryState history, DashboardSize size, boolean online, boolean editMode, float elevation,
            Modifier modifier, HR onEdit, AR onClick, UiComposer composer, int changed, int changed1) {
        // A null onClick stays null. renderTemperatureCard then falls back to opening its own
        // dialog on tap outside edit mode.
        renderTemperatureCard(settings, actions, snapshot, layout, toolchanger, history, size, online, editMode, elevation, modifier, onEdit,
                onClick == null ? null : onClick::b, composer, changed, changed1);
    }

    /**
     * Plots the recent history of the given items on a canvas. The window ends at the newest
     * sample or 2 s before now, whichever is later, and reaches back rangeMinutes. A y scale is
     * fitted to valid temperatures and targets. If no series has a valid temperature, a centered
     * message appears, and it offers retry when an error occurred while online.
     */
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
        // Seven tracked slots, items through modifier.
        if ((dirty & 0x92493) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            // The newest timestamp is taken from every timeline in the history, not only from the
            // items being drawn.
            kotlin.sequences.Sequence timelines = ListUtils.asSequence((Iterable) history.timelines.values());
            composer.startReplaceGroup(2130535129);
            // The point-extracting transform has no keys, so it is created once and reused.
            Object remembered = composer.rememberedValue();
            Object empty = SentinelValue.EMPTY;
            if (remembered == empty) {
                remembered = new ItemFlattenTransform(11);
                composer.updateRememberedValue(remembered);
            }
            Callback pointsOf = (Callback) remembered;
            composer.end(false);
            kotlin.sequences.Sequence allPoints = kotlin.sequences.SequencesKt.flatMapIterable(timelines, pointsOf);
            Iterator pointIterator = allPoints.iterator();
            Long latest;
            if (!pointIterator.hasNext()) {
                latest = null;
            } else {
                latest = ((TemperatureHistoryPoint) pointIterator.next()).timestampMillis;
                while (pointIterator.hasNext()) {
                    Long candidate = ((TemperatureHistoryPoint) pointIterator.next()).timestampMillis;
                    if (((Comparable) latest).compareTo((Object) candidate) < 0) {
                        latest = candidate;
                    }
                }
            }
            // Example: if the newest sample is 10 s old, endTime becomes now - 2000 ms, so the
            // window keeps moving while data is stale. A newer sample keeps its own timestamp as
            // the end.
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
            // Example: a range of 20 minutes gives a window of 1,200,000 ms. The int range is
            // widened to long before the multiplication.
            long startTime = endTime - rangeMinutes * 60000L;
            // The map capacity is derived from the item count (10 when the size is unknown) and is
            // never smaller than 16.
            int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(items, 10));
            int initialCapacity = capacity >= 16 ? capacity : 16;
            LinkedHashMap seriesByItem = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                String name = ((SyncRequest) item).name;
                // Timelines are looked up by item name. An item with no timeline gets an empty
                // list, so every item still has an entry in the map.
                TemperatureTimeline timeline = (TemperatureTimeline) history.timelines.get(name);
                Iterable points;
                if (timeline != null) {
                    points = timeline.points;
                } else {
                    points = null;
                }
                if (points == null) {
                    points = EmptyEntries.INSTANCE;
                }
                ArrayList recent = new ArrayList<>();
                for (Object point : points) {
                    if (((TemperatureHistoryPoint) point).timestampMillis >= startTime) {
                        recent.add(point);
                    }
                }
                // The map is keyed by item object, and its insertion order follows the items list.
                seriesByItem.put(item, recent);
            }
            kotlin.sequences.Sequence seriesSequence = ListUtils.asSequence((Iterable) seriesByItem.values());
            composer.startReplaceGroup(2130550162);
            Object rememberedFlatten = composer.rememberedValue();
            if (rememberedFlatten == empty) {
                rememberedFlatten = new ItemFlattenTransform(12);
                composer.updateRememberedValue(rememberedFlatten);
            }
            Callback seriesPointsOf = (Callback) rememberedFlatten;
            composer.end(false);
            kotlin.sequences.Sequence recentPoints = kotlin.sequences.SequencesKt.flatMapIterable(seriesSequence, seriesPointsOf);
            ArrayList temperatures = new ArrayList<>();
            ArrayList targets = new ArrayList<>();
            Iterator recentIterator = recentPoints.iterator();
            while (recentIterator.hasNext()) {
                TemperatureHistoryPoint point = (TemperatureHistoryPoint) recentIterator.next();
                // Invalid readings are skipped individually, so one bad sample does not drop the
                // rest of its series.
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
            // The scale is fitted only when at least one valid temperature or target exists.
            // Otherwise a fixed scale of 0 to 100 in steps of 25 is used.
            if (!temperatures.isEmpty() || !targets.isEmpty()) {
                ArrayList source;
                // Temperatures set the center and span. Targets are used only when there is no
                // temperature at all.
                if (temperatures.isEmpty()) {
                    source = targets;
                } else {
                    source = temperatures;
                }
                Double minValue = (Double) ListUtils.minOrNull(source);
                double min;
                if (minValue != null) {
                    min = minValue;
                } else {
                    min = 0.0;
                }
                Double maxValue = (Double) ListUtils.maxOrNull(source);
                double max;
                if (maxValue != null) {
                    max = maxValue;
                } else {
                    max = 0.0;
                }
                // Example: temperatures from 20 to 210 give center 115 and span 190. The margin is
                // max(2, 3.8) = 3.8, so lower is 115 - 95 - 3.8 = 16.2 and upper is 213.8.
                double center = (min + max) / 2.0;
                double span = max - min;
                // The span is at least 20 degrees, so flat data still gets a readable axis.
                // Example: readings of 25 and 26 give lower 13.5 and upper 37.5.
                if (span < 20.0) {
                    span = 20.0;
                }
                double margin = Math.max(2.0, span * 0.02);
                double halfSpan = span / 2.0;
                double lower = center - halfSpan - margin;
                double upper = center + halfSpan + margin;
                // When both kinds exist, targets can widen the range but never narrow it. Example:
                // a target of 250 over temperatures from 20 to 210 raises upper from 213.8 to 250.
                if (!temperatures.isEmpty() && !targets.isEmpty()) {
                    Double minTarget = (Double) ListUtils.minOrNull(targets);
                    double targetLower;
                    if (minTarget != null) {
                        targetLower = minTarget;
                    } else {
                        targetLower = lower;
                    }
                    lower = Math.min(lower, targetLower);
                    Double maxTarget = (Double) ListUtils.maxOrNull(targets);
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
                    // Example: readings of 1 and 5 give center 3, span 20 and margin 2, so lower
                    // is 3 - 10 - 2 = -9, which is raised to 0.
                    if (lower < 0.0) {
                        lower = 0.0;
                    }
                }
                List steps = TemperatureOverviewKt.niceTickSteps;
                // minStep keeps five intervals or fewer and never goes below the first candidate,
                // 5. Example: 16.2 to 213.8 gives max(5, 39.52) = 39.52.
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
                        // A candidate is taken only if its rounded-out axis has at most 6 ticks.
                        // Example: step 50 rounds 16.2 to 213.8 out to 0..250, giving 5 intervals
                        // and 6 ticks, so 50 is chosen. For 13.5 to 37.5, step 5 needs 7 ticks, so
                        // step 10 (10..40, 4 ticks) wins.
                        if (FlowBuilder.roundToInt((Math.ceil(upper / candidateStep) * candidateStep - start) / candidateStep) + 1 <= 6) {
                            break;
                        }
                    }
                }
                // When no candidate fits, the largest step, 1000, is used.
                Double chosenStep = (Double) chosen;
                double step;
                if (chosenStep != null) {
                    step = chosenStep;
                } else {
                    step = ((Number) ListUtils.last(steps)).doubleValue();
                }
                // Axis ends are multiples of the step. Values within 1e-6 of zero are snapped to
                // exactly 0 so the zero label is not a tiny or negative number.
                double axisMin = Math.floor(lower / step) * step;
                if (Math.abs(axisMin) < 1e-06) {
                    axisMin = 0.0;
                }
                double axisMax = Math.ceil(upper / step) * step;
                if (Math.abs(axisMax) < 1e-06) {
                    axisMax = 0.0;
                }
                // The tick count is rounded instead of truncated, so floating-point error in the
                // division cannot lose the last tick.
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
                List ticks = Lists.asList(new Double[]{0.0, 25.0, 50.0, 75.0, 100.0});
                scale = new ChartScale(0.0, 100.0, ticks);
            }
            Iterable seriesValues = (Iterable) seriesByItem.values();
            int hasData;
            // Only a valid temperature counts as data. Series holding nothing but targets still
            // show the empty-state message over the graph.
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
            // The semantics block is rebuilt only when the items instance changes.
            boolean itemsChanged = composer.changedInstance(items);
            Object rememberedSemantics = composer.rememberedValue();
            if (itemsChanged || rememberedSemantics == empty) {
                rememberedSemantics = new PrintStateCopier(7, items);
                composer.updateRememberedValue(rememberedSemantics);
            }
            Callback semanticsBlock = (Callback) rememberedSemantics;
            composer.end(false);
            Modifier semanticModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(chartModifier, false, semanticsBlock);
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
            // The draw callback is rebuilt when colors, scale, items, series or startTime change,
            // when the compact slot (bits 13-15) reads 16384, or when the rangeMinutes slot (bits
            // 7-9) reads 256.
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
            androidx.compose.foundation.CanvasKt.Canvas(fillMaxSize, drawGraph, composer, 6);
            composer.startReplaceGroup(-1650974918);
            // The message sits over the canvas, which is still drawn, so axes stay visible while
            // data is missing.
            if (hasData == 0) {
                String error = history.error;
                boolean canRetry;
                // Retry is offered only for a history error while online; the message box is
                // clickable only in that case.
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
                    IconView.icon(ProfileInstallerUtils.getFilledRefresh(), "重试", b.n(identity, 18), colors.textSecondary, composer, 432, 0);
                    Spacers.spacer(composer, b.r(identity, 6));
                }
                composer.end(false);
                // Precedence: loading (正在载入温度曲线), then error (曲线暂不可用), then waiting for data while
                // online (等待温度数据), then no data while offline (暂无温度数据).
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
            restartScope.block = new LambdaAdapter(items, history, rangeMinutes, online, compact, onRetry, modifier, changed);
        }
    }

    /**
     * Side-by-side layout for many nozzles. The left 44% shows nozzles two per row through
     * renderItemGroups. The right 56% shows the other components in one row above the chart. A
     * 1-wide divider separates the halves, with 12 of padding on each side.
     */
    public static final void renderNozzleSection(GroupedItems groups, List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean readOnly, boolean compact,
            SettingsContent onEdit, ValueProvider onRetry, UiComposer composer, int changed) {
        composer.startRestartGroup(1462993762);
        int dirty = changed | (composer.changedInstance(groups) ? 4 : 2) | (composer.changedInstance(items) ? 32 : 16) | (composer.changedInstance(history) ? 256 : 128)
                | (composer.changed(rangeMinutes) ? 2048 : 1024) | (composer.changed(online) ? 16384 : 8192) | (composer.changed(readOnly) ? 131072 : 65536)
                | (composer.changed(compact) ? 1048576 : 524288) | (composer.changedInstance(onEdit) ? 8388608 : 4194304) | (composer.changedInstance(onRetry) ? 67108864 : 33554432);
        // Nine tracked slots, groups through onRetry. The mask checks bit 0 and each slot's
        // unchanged bit.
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
            // dirty >> 9 moves online, readOnly and compact (slots 4-6) into slots 1-3. dirty >> 6
            // moves onEdit (slot 7) into slot 5. defaults 16 marks singleLine as defaulted.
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
            // The others row and its divider appear only when there is at least one non-nozzle
            // item. The chart then takes the remaining height.
            if (!others.isEmpty()) {
                // A null modifier with defaults 32 makes renderNozzleRow use the identity
                // modifier.
                renderNozzleRow(others, online, readOnly, compact, onEdit, null, composer, shifted9 & 0xfff0, 32);
                Widgets.divider(null, 0.0F, colors.divider, composer, 0, 3);
            }
            composer.end(false);
            Modifier chartWidth = b.e(identity, 1.0F);
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            // The chart receives items, history, range and online from slots 1-4 (>> 3), compact
            // from slot 6 (>> 6) and onRetry from slot 8 (>> 9).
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
     * Side-by-side layout for few nozzles. The left 36% stacks every shown item, nozzles then
     * others, with renderNozzleGroups. The right 64% holds the chart.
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
            // online, readOnly, compact and onEdit move from slots 4-7 into renderNozzleGroups'
            // slots 1-4.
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
     * Vertical layout. The list area takes 64% of the height in single-line mode and 52%
     * otherwise, and the chart takes the rest. More than two nozzles switch to the two-per-row
     * grid plus a separate row for other components; with two or fewer, every shown item goes in
     * one stacked list.
     */
    public static final void renderAdaptiveLayout(GroupedItems groups, List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean readOnly, boolean compact,
            boolean singleLine, SettingsContent onEdit, ValueProvider onRetry, UiComposer composer, int changed) {
        composer.startRestartGroup(824452504);
        int dirty = changed | (composer.changedInstance(groups) ? 4 : 2) | (composer.changedInstance(items) ? 32 : 16) | (composer.changedInstance(history) ? 256 : 128)
                | (composer.changed(rangeMinutes) ? 2048 : 1024) | (composer.changed(online) ? 16384 : 8192) | (composer.changed(readOnly) ? 131072 : 65536)
                | (composer.changed(compact) ? 1048576 : 524288) | (composer.changed(singleLine) ? 8388608 : 4194304) | (composer.changedInstance(onEdit) ? 67108864 : 33554432)
                | (composer.changedInstance(onRetry) ? 536870912 : 268435456);
        // Ten tracked slots, groups through onRetry.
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
            if (nozzleCount > 2) {
                composer.startReplaceGroup(597664075);
                Modifier listModifier = column.weight(b.e(identity, 1.0F), listWeight, true);
                int shifted = dirty >> 9;
                // compact is passed as the constant true and marked with 0xc00, so its slot reads
                // as unchanged in the callee's skip test.
                renderItemGroups(nozzles, online, readOnly, true, singleLine, onEdit, listModifier, composer, shifted & 0x70 | 0xc00 | shifted & 0x380 | shifted & 0xe000 | shifted & 0x70000, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(598031828);
                ArrayList allItems = ListUtils.plus(nozzles, others);
                Modifier listModifier = column.weight(b.e(identity, 1.0F), listWeight, true);
                int shifted = dirty >> 9;
                // With two or fewer nozzles, the others join the same list, which is why the
                // separate others row below is not needed.
                renderNozzleGroups(allItems, online, readOnly, true, onEdit, listModifier, composer, shifted & 0x380 | (shifted & 0x70 | 0xc00) | dirty >> 12 & 0xe000);
                composer.end(false);
            }
            composer.startReplaceGroup(850586099);
            // Other components get their own row only in the grid case, so they are never drawn
            // twice.
            if (nozzles.size() > 2 && !others.isEmpty()) {
                Modifier othersModifier = b.h(identity, 40, 72);
                int shifted = dirty >> 9;
                renderNozzleRow(others, online, readOnly, true, onEdit, othersModifier, composer, shifted & 0x380 | (shifted & 0x70 | 0x30c00) | dirty >> 12 & 0xe000, 0);
            }
            composer.end(false);
            Widgets.divider(null, 0.0F, colors.divider, composer, 0, 3);
            // onRetry moves from slot 9 (bits 28-30) into the chart's slot 5 via >> 12.
            renderTemperatureChart(items, history, rangeMinutes, online, compact, onRetry,
                    SizeModifiers.paddingEdges(column.weight(b.e(identity, 1.0F), chartWeight, true), 0.0F, 6, 0.0F, 0.0F, 13),
                    composer, dirty >> 3 & 0x1ffe | dirty >> 6 & 0xe000 | dirty >> 12 & 0x70000);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LayoutLambda(groups, items, history, rangeMinutes, online, readOnly, compact, singleLine, onEdit, onRetry, changed);
        }
    }

    /**
     * Draws the card header: an icon tile, the title 温度总览, an online dot with a status line, an
     * optional +N chip for hidden items, and a time-range button that opens a dropdown. The
     * dropdown's open flag lives in a remembered state private to this header.
     */
    public static final void renderHeaderSummary(boolean online, int nozzleCount, int componentCount, int rangeMinutes, boolean compact, boolean nozzlesOnly, boolean enabled, int hiddenCount,
            Callback onTimeRangeChange, ValueProvider onRefresh, UiComposer composer, int changed) {
        composer.startRestartGroup(-1221575468);
        // All ten value and callback parameters are compared each pass. The skip needs bit 0 clear
        // and every slot unchanged.
        if (((changed | (composer.changed(online) ? 4 : 2) | (composer.changed(nozzleCount) ? 32 : 16) | (composer.changed(componentCount) ? 256 : 128) | (composer.changed(rangeMinutes) ? 2048 : 1024)
                | (composer.changed(compact) ? 16384 : 8192) | (composer.changed(nozzlesOnly) ? 131072 : 65536) | (composer.changed(enabled) ? 1048576 : 524288)
                | (composer.changed(hiddenCount) ? 8388608 : 4194304) | (composer.changedInstance(onTimeRangeChange) ? 67108864 : 33554432) | (composer.changedInstance(onRefresh) ? 536870912 : 268435456))
                & 0x12492493) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            RoundedCornerShape shape = CornerSizes.rounded(tokens.shapes.radius);
            composer.startReplaceGroup(-971555378);
            Object remembered = composer.rememberedValue();
            Object empty = SentinelValue.EMPTY;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState menuState = (MutableState) remembered;
            composer.end(false);
            // The row height is 48 in compact mode and 58 otherwise; the horizontal padding is 10
            // and 14 respectively.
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
            Modifier iconBox = ClipModifiers.clip(b.n(identity, compact ? 32 : 38), shape);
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
            androidx.compose.ui.graphics.painter.Painter painter = DecoderLike.painterResource(R.drawable.pd_control_v2_temperature, composer, 0);
            androidx.compose.ui.graphics.ColorFilter tint = ColorValue.tint(colors.textPrimary);
            androidx.compose.foundation.ImageKt.Image(painter, null, b.n(identity, compact ? 19 : 23), null, null, 0.0F, tint, composer, 56,
                    56);
            composer.end(true);
            Spacers.spacer(composer, b.r(identity, 12));
            long titleSize = compact ? TextSizes.sp(17) : TextSizes.sp(20);
            androidx.compose.ui.text.font.FontWeight semiBold = TextWeight.SEMI_BOLD;
            AppButton.renderText("温度总览", null, colors.textPrimary, titleSize, semiBold, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 196614,
                    3072, 122834);
            Spacers.spacer(composer, b.r(identity, 16));
            float dotSize = 8;
            // The status dot uses the positive color when online and the muted color when offline.
            androidx.compose.foundation.layout.BoxKt.Box(FlowBuilder.background(ClipModifiers.clip(b.n(identity, dotSize), CornerSizes.CIRCLE), online ? colors.positive : colors.muted, rectangle), composer, 0);
            Spacers.spacer(composer, b.r(identity, dotSize));
            // The status line is 离线 when offline. Otherwise it shows the nozzle count, plus the
            // component count unless nozzlesOnly is set.
            String status = !online ? "离线"
                    : nozzlesOnly ? Checks.concatOne("在线 · ", nozzleCount, " 喷嘴")
                    : Checks.concatTwo("在线 · ", nozzleCount, " 个喷嘴 · ", componentCount, " 个组件");
            long statusSize = compact ? TextSizes.sp(12) : TextSizes.sp(14);
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            AppButton.renderText(status, new LayoutWeightElement(1.0F, true), colors.textSecondary, statusSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120816);
            composer.startReplaceGroup(-1589223496);
            // The +N chip appears only when items are hidden. It is clickable only when enabled,
            // and a tap calls onRefresh.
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
            Modifier rangeBox = ClipModifiers.clip(b.t(b.i(identity, 48, 0.0F,
                    2), 104, 0.0F, 2), shape);
            // The menu opener is remembered once, since it only writes menuState.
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
            // The button shows the current range followed by 分钟 (minutes). The dropdown content
            // receives onTimeRangeChange and the current range to mark the choice.
            String rangeText = rangeMinutes + " 分钟";
            long rangeSize = TextSizes.sp(13);
            AppButton.renderText(rangeText, null, colors.textSecondary, rangeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            Spacers.spacer(composer, b.r(identity, 4));
            IconView.icon(ShapeHelpers.dropDownIcon(), "选择时间范围", b.n(identity, 20), colors.textSecondary,
                    composer, 432, 0);
            composer.end(true);
            // The dropdown is shown while menuState is true. The remembered closer resets it.
            boolean menuExpanded = (Boolean) menuState.getValue();
            composer.startReplaceGroup(721048574);
            Object rememberedClose = composer.rememberedValue();
            if (rememberedClose == empty) {
                rememberedClose = new StateUpdater2(menuState, 19);
                composer.updateRememberedValue(rememberedClose);
            }
            ValueProvider closeMenu = (ValueProvider) rememberedClose;
            composer.end(false);
            MaterialCallsKt.dropdownMenu(menuExpanded, closeMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                    ComposeKit.composableLambda(1822366893, new TimeRangeMenuContent(onTimeRangeChange, rangeMinutes, colors, menuState), composer), composer, 48, 0, 2044);
            composer.end(true);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new HeaderSummaryContent(online, nozzleCount, componentCount, rangeMinutes, compact, nozzlesOnly, enabled, hiddenCount, onTimeRangeChange, onRefresh, changed);
        }
    }




    /**
     * One row of the sensor picker: a color swatch, the label over a kind and name subtitle, the
     * optional temperature, and a switch. The whole row is a toggleable element tagged with the
     * sensor name, so toggling anywhere calls onCheckedChange.
     */
    public static final void renderSensorItem(SyncRequest item, long color, boolean checked, boolean enabled, boolean showTemperature, Callback onCheckedChange, UiComposer composer, int changed) {
        composer.startRestartGroup(-1729960367);
        // Six tracked slots, item through onCheckedChange.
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
            Modifier toggleModifier = Clickables.toggleable(androidx.compose.ui.platform.TestTagKt.testTag(rowHeight, "temperature-overview-sensor:" + name), checked, enabled, PE0.box(1), onCheckedChange, 8);
            composer.startReplaceGroup(670486451);
            // The semantics block depends on checked and enabled. It is rebuilt when the checked
            // slot (bits 7-9) reads 256 or the enabled slot (bits 10-12) reads 2048.
            int enabledBits = dirty & 0x1c00;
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
            // Disabled rows use the muted color for the label, while the subtitle stays secondary.
            long labelColor = enabled ? colors.textPrimary : colors.muted;
            long labelSize = TextSizes.sp(14);
            androidx.compose.ui.text.font.FontWeight medium = TextWeight.MEDIUM;
            AppButton.renderText(item.label, null, labelColor, labelSize, medium, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
            // The role ordinal picks the kind label: 0 nozzle (喷嘴), 1 bed (热床), 2 chamber (机箱).
            // For 3, the component kind decides: heater (加热器), temperature sensor (温度传感器) or
            // temperature fan (温度风扇). Any other ordinal throws.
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
            // The subtitle joins the kind and the object name with a dot separator, so two sensors
            // that share a label can still be told apart.
            String subtitle = ComposeHelpers.joinThree(kind, " · ", name);
            long subtitleSize = TextSizes.sp(11);
            AppButton.renderText(subtitle, null, colors.textSecondary, subtitleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
            composer.end(true);
            // The temperature is shown only when showTemperature is set and a state exists;
            // otherwise the row shows --°C in the secondary color.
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
            // The disabled checked track is the primary color at 45% alpha.
            long disabledTrack = ColorValue.withAlpha(0.45F, primary);
            long outline = colors.outline;
            long divider = colors.divider;
            // dirty >> 6 & 0xe moves the checked slot into slot 0, and enabledBits stays in slot
            // 3. That matches checked as the first argument and enabled as the fourth in this
            // call.
            MaterialCallsKt.materialSwitch(checked, null, null, enabled, SwitchColorsFactory.colors(primary, colors.onPrimary, outline, disabledTrack, divider, composer, 32), composer,
                    dirty >> 6 & 0xe | 0x30 | enabledBits);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SensorItemContent(item, color, checked, enabled, showTemperature, onCheckedChange, changed);
        }
    }
}
