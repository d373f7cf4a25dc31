/*
 * All work runs under holder.lock and tracks nesting through depth. Only the outermost call
 * snapshots stateFlow into savedState, and in finally it publishes that snapshot back, so nested
 * calls share one save and one publish.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

/**
 * 若持有者中与 mode 对应的任务字段仍指向 token，则在受保护的状态快照中将其清空。
 */
public final class StateReleaser implements Callback {
    public final int mode;
    public final Connection holder;
    public final Job token;
    public StateReleaser(Connection holder, Job token, int mode) { this.mode=mode; this.holder=holder; this.token=token; }
    @Override
    public Object invoke(Object cause) {
        Connection h = holder; Job t = token;
        synchronized(h.lock) {
            // A depth of 0 means no enclosing call already holds a snapshot.
            boolean isFirst = (h.depth == 0);
            if (isFirst) {
                h.savedState = (PrinterSessionState) h.stateFlow.getValue();
            }
            h.depth++;
            try {
                switch (mode) {
                    // Comparison is by identity, so a newer job stored in the field is left alone.
                    // Mode 0 clears secondJob, 1 activeJob, 2 selectedJob, and any other value
                    // closingJob.
                    case 0: { if(h.secondJob == t) h.secondJob = null; break; }
                    case 1: { if(h.activeJob == t) h.activeJob = null; break; }
                    case 2: { if(h.selectedJob == t) h.selectedJob = null; break; }
                    default: { if(h.closingJob == t) h.closingJob = null; break; }
                }
            } finally {
                h.depth--;
                if (isFirst) {
                    PrinterSessionState pending = h.savedState;
                    // If savedState has been cleared by the time the outermost call ends, this
                    // throws IllegalArgumentException, with depth already decremented.
                    if(pending==null) throw new IllegalArgumentException("Required value was null.");
                    h.savedState = null;
                    MutableStateFlow stRef = h.stateFlow;
                    // Retries until the swap succeeds, replacing whatever value is current with
                    // the saved snapshot.
                    while(true){
                        Object current = stRef.getValue();
                        if(stRef.compareAndSet(current, pending)) break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
