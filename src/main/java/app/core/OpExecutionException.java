/*
 * Reports a failed operation by its number, with a trace gathered from a FailureFlow over this
 * exception. The original exception is kept as the cause. The buffers and the operation are stored
 * for reference, but getMessage reads none of them.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public final class OpExecutionException extends RuntimeException {
    public final HitPathTracker sourceBuffer;
    public final HitPathTracker targetBuffer;
    public final Operation operation;
    public final int opNumber;

    public OpExecutionException(HitPathTracker sourceBuffer, HitPathTracker targetBuffer, Operation operation, int opNumber, Exception exception) {
        super(exception);
        this.sourceBuffer = sourceBuffer;
        this.targetBuffer = targetBuffer;
        this.operation = operation;
        this.opNumber = opNumber;
    }

    @Override
    public final String getMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n            |Failed to execute op number ");
        stringBuilder.append(this.opNumber);
        stringBuilder.append(":\n            |");
        // The flow items are drained into a list. No items give an empty list, one item gives a
        // singleton, and more give an ArrayList.
        Iterator lazyFlow = PackedPair.collectFlow(new FailureFlow(this, null));
        List list;
        if (!lazyFlow.hasNext()) {
            list = EmptyList.INSTANCE;
        } else {
            Object next = lazyFlow.next();
            if (!lazyFlow.hasNext()) {
                list = ListHelpers.singletonList(next);
            } else {
                List arrayList = new ArrayList();
                arrayList.add(next);
                while (lazyFlow.hasNext()) {
                    arrayList.add(lazyFlow.next());
                }
                list = arrayList;
            }
        }
        // Keeps at most the last 50 lines, so 120 collected entries print only entries 71 to 120,
        // joined by newlines.
        stringBuilder.append(ListUtils.joinToString(ListUtils.takeLast(50, list), "\n", null, null, null, 62));
        stringBuilder.append("\n            ");
        // The margin markers and indentation in the literals are passed to trimIndent, which
        // strips common indentation.
        return StringUtils.trimIndent(stringBuilder.toString());
    }
}
