/*
 * Holds the suspended state of PrinterConnectionManager.reconcileTransports: the public fields
 * keep its locals (iterator, current and previous item, timings, refs) between suspensions, and
 * invokeSuspend re-enters that method with this object.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Ref;

public final class BatchContinuation extends AbstractCoroutineState {
    public Object input;
    public int flags;
    public final PrinterConnectionManager owner;
    public PrinterConnectionManager source;
    public AgentConfig target;
    public Ref.BooleanRef channel;
    public Ref.ObjectRef buffer;
    public int count;
    public long startTime;
    public int index;
    public List items;
    public Iterator iterator;
    public Object previousItem;
    public Object currentItem;
    public long endTime;
    public Object pending;
    public Object cache;

    public BatchContinuation(PrinterConnectionManager printerConnectionManager, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = printerConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of flags before re-entry, the Kotlin coroutine marker that this object
        // is a resumed continuation rather than a fresh call.
        this.flags |= Integer.MIN_VALUE;
        return PrinterConnectionManager.reconcileTransports(this.owner, null, 0L, false, this);
    }
}
