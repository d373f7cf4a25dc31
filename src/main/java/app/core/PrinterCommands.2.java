// The rest of class PrinterCommands: the members whose names are not joined yet. Each moves back into
// PrinterCommands.java once what it uses is in the build.
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Result.Failure;

public abstract class PrinterCommands {
    public static final PrinterCommand lightingCommand(LightingComponent lightingComponent, boolean value, LightingColor lightingColor) {
        LightingComponent component = lightingComponent;
        LightingColor color = lightingColor;
        Pair2[] pairArr = new Pair2[7];
        String str = component.objectName;
        // Keeps the part after the last space, or the whole name if there is none, e.g. "led
        // chamber" gives "chamber".
        pairArr[0] = new Pair2("component", StringUtils.substringAfterLast(str, ' ', str));
        pairArr[1] = new Pair2("kind", component.isNotOutputPin() ? "led" : "pin");
        pairArr[2] = new Pair2("enabled", value);
        pairArr[3] = new Pair2("red", color.red);
        pairArr[4] = new Pair2("green", color.green);
        pairArr[5] = new Pair2("blue", color.blue);
        pairArr[6] = new Pair2("white", color.white);
        // Mask 4 leaves the reference null while keeping the given params.
        return createCommand$default("lighting.set", MapUtils.mapOf(pairArr), null, 4);
    }

    /**
     * Anything other than a Failure value counts as available.
     */
    public static final PrinterActionResult toAvailability(CommandReply result) {
        boolean z = false;
        if (!(result.value instanceof Failure)) {
            z = true;
        }
        return new PrinterActionResult(z, result.detail);
    }

    // Appends the message numbered after the highest sequence and keeps the last 200.
    public static List appendMessage(List current, ConsoleMessage message) {
        ProfileInstallerUtils.checkNotNullParameter(current, "current");
        ProfileInstallerUtils.checkNotNullParameter(message, "message");
        Iterator iterator = current.iterator();
        Long maxSequence;
        if (!iterator.hasNext()) {
            maxSequence = null;
        } else {
            maxSequence = ((ConsoleMessage) iterator.next()).sequence;
            while (iterator.hasNext()) {
                Long sequence = ((ConsoleMessage) iterator.next()).sequence;
                if (maxSequence.compareTo(sequence) < 0) {
                    maxSequence = sequence;
                }
            }
        }
        // The new sequence is the highest present plus one, or 1 for an empty list, e.g. 3, 7, 5
        // gives 8.
        ConsoleMessage copy = ConsoleMessage.copy$default(message, null, (maxSequence != null ? maxSequence.longValue() : 0L) + 1L, 7);
        return ListUtils.takeLast(200, ListUtils.plus(current, copy));
    }

    public static final ToolchangerSnapshot withSpoolCache(ToolchangerSnapshot snapshot, Map spoolCache) {
        ProfileInstallerUtils.checkNotNullParameter(snapshot, "snapshot");
        ProfileInstallerUtils.checkNotNullParameter(spoolCache, "spoolCache");
        // An empty cache or an empty tool list returns the snapshot unchanged.
        if (!spoolCache.isEmpty()) {
            List tools = snapshot.tools;
            if (!tools.isEmpty()) {
                ArrayList newTools = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tools, 10));
                for (ToolchangerTool tool : (List<ToolchangerTool>) tools) {
                    // Tools that already have a spool keep it. A cache miss leaves spool null.
                    if (tool.spool == null) {
                        SpoolmanSpool spool = (SpoolmanSpool) spoolCache.get(tool.spoolId);
                        tool = new ToolchangerTool(tool.index, tool.loaded, tool.spoolId, spool, tool.isCurrent, tool.isSwapTarget, tool.isRunoutTool, tool.group);
                    }
                    newTools.add(tool);
                }
                boolean hasSpool;
                // Spoolman stays available if it already was, or becomes so once any tool now has
                // a spool.
                if (snapshot.spoolmanAvailable) {
                    hasSpool = true;
                } else {
                    hasSpool = false;
                    for (Object item : newTools) {
                        if (((ToolchangerTool) item).spool != null) {
                            hasSpool = true;
                            break;
                        }
                    }
                }
                snapshot = ToolchangerSnapshot.copy$default(snapshot, newTools, hasSpool, -9);
            }
        }
        return snapshot;
    }
}
