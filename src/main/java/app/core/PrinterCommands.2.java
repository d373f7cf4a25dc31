// The rest of class PrinterCommands: the members whose names are not joined yet. Each moves back into
// PrinterCommands.java once what it uses is in the build.
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Result.Failure;

public abstract class PrinterCommands {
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
}
