// The rest of class SpoolScreensKt: the members whose names are not joined yet. Each moves back into SpoolScreensKt.java
// once what it uses is in the build.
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

public abstract class SpoolScreensKt {








    /**
     * Builds one ToolRackTool per toolchanger entry, in entry order. It selects the first active
     * tool; failing that, the tool whose number equals activeToolIndex; a negative index means no
     * selection.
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
            for (ToolchangerTool entry : (Iterable<ToolchangerTool>) trays) {
                int toolNumber = entry.index;
                SpoolmanSpool spool = entry.spool;
                String rawColor;
                String colorHex;
                // A missing spool, a missing color or a null stripped value falls back to a fixed
                // hex value. parseHexColor adds its own '#', so stored colors may carry one or
                // not.
                if (spool == null || (rawColor = spool.filament.colorHex) == null
                        || (colorHex = StringUtils.removePrefix(rawColor, '#')) == null) {
                    colorHex = "8d8d8d";
                }
                long resolvedColor = parseHexColor(colorHex);
                Integer remainingPercent = entry.getPercentRemaining();
                String materialName;
                if (spool == null || (materialName = spool.filament.name) == null) {
                    materialName = "\u672a\u77e5";
                }
                String subtitle;
                if (spool != null) {
                    ListBuilder subtitleParts = CollectionsKt.createListBuilder();
                    // The initial weight comes from the spool, or from its filament when the spool
                    // has none. The weight pair is shown only when both it and the remaining
                    // weight are known.
                    Double initialWeight = spool.initialWeight;
                    if (initialWeight == null) {
                        initialWeight = spool.filament.weight;
                    }
                    Double remainingWeight = spool.remainingWeight;
                    if (remainingWeight != null && initialWeight != null) {
                        subtitleParts.add(BlendModeUtils.roundToTenth(remainingWeight.doubleValue()) + "g / "
                                + BlendModeUtils.roundToTenth(initialWeight.doubleValue()) + "g");
                    }
                    Number lengthMm = spool.remainingLength;
                    if (lengthMm != null) {
                        // The length is divided by 1000 before the m suffix, so 2500 is passed on
                        // as 2.5.
                        subtitleParts.add(BlendModeUtils.roundToTenth(lengthMm.doubleValue() / 1000.0) + "m");
                    }
                    // Parts are joined with " | ". When neither part is known, the blank result is
                    // replaced by a fixed placeholder.
                    subtitle = ListUtils.joinToString(CollectionsKt.build(subtitleParts), " | ", null, null, null, 62);
                    if (StringUtils.isBlankText(subtitle)) {
                        subtitle = "\u672a\u77e5\u4f59\u91cf";
                    }
                } else {
                    // A tool with no spool gets its own placeholder, distinct from a spool whose
                    // amounts are unknown.
                    subtitle = "\u672a\u7ed1\u5b9a\u6599\u76d8";
                }
                ContinuationGroup continuation = entry.group;
                String groupColor;
                androidx.compose.ui.graphics.Color channelValue;
                // A channel color exists only when the tool's continuation group carries a color;
                // otherwise it stays null.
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
            Iterator iterator = items.iterator();
            Object candidate;
            // When several tools report active, the first in list order wins.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ToolRackTool) candidate).current);
            ToolRackTool selectedTool = (ToolRackTool) candidate;
            if (selectedTool == null) {
                // This fallback compares activeToolIndex with the tool number, not the list
                // position. When no tool matches, nothing is selected.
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
            // The scroll modifier is a composable call made only when not compact. It sits in its
            // own replaceable group so that later slots stay aligned whichever branch runs.
            composer.startReplaceGroup(17542247);
            Modifier contentModifier = !compact ? DeckComponents.scrolled(0, 1, composer, identity) : identity;
            composer.endReplaceGroup(false);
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
