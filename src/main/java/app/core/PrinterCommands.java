/*
 * Helpers for printer commands. Two mappers turn a CommandOutcome into the results of the stop and
 * restore actions; they check the same outcome types in the same order and throw RetryException
 * for any other type. The class also builds MethodCommand objects with a new id and a deadline,
 * encodes lighting settings as a lighting.set command, and fills cached Spoolman spools into a
 * toolchanger snapshot.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Result.Failure;

public abstract class PrinterCommands {
    /**
     * Fourteen delays in milliseconds: 0, then 1000 doubling each step up to 32000, then 60000,
     * then 120000 for the last six entries.
     */
    public static final List BACKOFF_DELAYS = Lists.listOf(new Long[]{0L, 1000L, 2000L, 4000L, 8000L, 16000L, 32000L, 60000L, 120000L, 120000L, 120000L, 120000L, 120000L, 120000L});

    public static final SendStatus stopResult(CommandOutcome response) {
        if (response instanceof Succeeded) {
            return StopAccepted.INSTANCE;
        }
        if (response instanceof FailedResult) {
            String message = ((FailedResult) response).message;
            // A failure keeps its own message unless that message is blank, in which case a fixed
            // stop-specific text is used. The not-sent case below works the same way.
            return new NotSent(StringUtils.isBlank(message) ? "急停指令未执行" : message);
        }
        if (response instanceof NotSentOutcome) {
            String message2 = ((NotSentOutcome) response).message;
            return new NotSent(StringUtils.isBlank(message2) ? "急停指令未发送" : message2);
        }
        if (response instanceof ExpiredOutcome) {
            return new NotSent("急停指令已过期，未发送");
        }
        if (response instanceof UnknownResponse) {
            // An unknown response is reported as StopUnknown, separately from NotSent.
            return new StopUnknown();
        }
        throw new RetryException(0);
    }

    /**
     * Mirrors stopResult for the restore action. It returns RestoreAccepted, NotSent2 with a
     * restore-specific default text, or UnknownRecoveryState, and throws RetryException for any
     * other type.
     */
    public static final Marker6 restoreResult(CommandOutcome response) {
        if (response instanceof Succeeded) {
            return RestoreAccepted.INSTANCE;
        }
        if (response instanceof FailedResult) {
            String message = ((FailedResult) response).message;
            return new NotSent2(StringUtils.isBlank(message) ? "恢复指令未执行" : message);
        }
        if (response instanceof NotSentOutcome) {
            String message2 = ((NotSentOutcome) response).message;
            return new NotSent2(StringUtils.isBlank(message2) ? "恢复指令未发送" : message2);
        }
        if (response instanceof ExpiredOutcome) {
            return new NotSent2("恢复指令已过期，未发送");
        }
        if (response instanceof UnknownResponse) {
            return new UnknownRecoveryState();
        }
        throw new RetryException(0);
    }

    /**
     * Bit 2 of mask swaps params for an empty map, bit 4 drops the reference, and other bits are
     * ignored. The id comes from Utils.newUuidString, and the deadline is now plus 5000 ms, so a
     * command built at time T expires at T + 5000.
     */
    public static PrinterCommand createCommand$default(String method, Map params, String reference, int mask) {
        Map map = (mask & 2) != 0 ? EmptyMapHolder.EMPTY : params;
        String str = (mask & 4) != 0 ? null : reference;
        return new MethodCommand(Utils.newUuidString("toString(...)"), method, map, 5000 + System.currentTimeMillis(), str);
    }

    public static final PrinterCommand lightingCommand(LightingComponent lightingComponent, boolean value, LightingColor lightingColor) {
        LightingComponent component = lightingComponent;
        LightingColor color = lightingColor;
        Pair2[] pairArr = new Pair2[7];
        String str = component.objectName;
        pairArr[0] = new Pair2("component", StringUtils.substringAfterLast(str, ' ', str));
        // Components that are not output pins are sent with kind "led"; output pins are sent as
        // "pin".
        pairArr[1] = new Pair2("kind", component.isNotOutputPin() ? "led" : "pin");
        pairArr[2] = new Pair2("enabled", value);
        pairArr[3] = new Pair2("red", color.red);
        pairArr[4] = new Pair2("green", color.green);
        pairArr[5] = new Pair2("blue", color.blue);
        pairArr[6] = new Pair2("white", color.white);
        // Mask 4 keeps the seven-entry parameter map and leaves the reference null.
        return createCommand$default("lighting.set", MapUtils.mapOf(pairArr), null, 4);
    }

    public static final ToolchangerSnapshot withSpoolCache(ToolchangerSnapshot snapshot, Map spoolCache) {
        ProfileInstallerUtils.checkNotNullParameter(snapshot, "snapshot");
        ProfileInstallerUtils.checkNotNullParameter(spoolCache, "spoolCache");
        // If the cache or the tool list is empty, the same snapshot instance is returned
        // unchanged.
        if (!spoolCache.isEmpty()) {
            List tools = snapshot.tools;
            if (!tools.isEmpty()) {
                ArrayList newTools = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tools, 10));
                for (ToolchangerTool tool : (List<ToolchangerTool>) tools) {
                    // Only tools without a spool are rebuilt, using their spoolId to look up the
                    // cache. A spoolId missing from the cache leaves spool null, and tools that
                    // already have a spool are kept as they are.
                    if (tool.spool == null) {
                        SpoolmanSpool spool = (SpoolmanSpool) spoolCache.get(tool.spoolId);
                        tool = new ToolchangerTool(tool.index, tool.loaded, tool.spoolId, spool, tool.isCurrent, tool.isSwapTarget, tool.isRunoutTool, tool.group);
                    }
                    newTools.add(tool);
                }
                boolean hasSpool;
                // The spoolman flag stays true if it was already true. Otherwise it becomes true
                // as soon as one rebuilt tool has a spool.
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
                snapshot = ToolchangerSnapshot.copy(snapshot, newTools, hasSpool, -9);
            }
        }
        return snapshot;
    }
}
