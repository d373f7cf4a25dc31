/*
 * Schedules a delayed task that belongs to at most one TaskHeap, ordered by delayNanos. _heap
 * holds either the owning heap or the DISPOSED_MARKER sentinel. Both tryAddTo and remove lock the
 * task first and the heap second, so they take locks in the same order. tryAddTo returns 0 when
 * the task is added, 1 when the blocker count is nonzero, and 2 once the task is disposed; setHeap
 * then refuses it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.DisposableHandle;

public abstract class DelayedTask2 implements Runnable, Comparable, DisposableHandle {

    /**
     * A time compared against nanotime values. tryAddTo may move it forward to the heap's
     * nextTime.
     */
    public long delayNanos;
    public int heapIndex;
    private volatile Object _heap;

    public DelayedTask2(long delayNanos) {
        this.delayNanos = delayNanos;
        // -1 marks a task that is not in any heap; remove passes this index to removeAt.
        this.heapIndex = -1;
    }

    @Override
    public final void remove() {
        synchronized (this) {
            Object heap = this._heap;
            Object disposed = AgentChecks.DISPOSED_MARKER;
            if (heap == disposed) {
                return;
            }

            // Any value that is not a TaskHeap, including null, counts as not enqueued.
            if (!(heap instanceof TaskHeap)) {
                heap = null;
            }

            if (heap != null) {
                synchronized (heap) {
                    // _heap is read again under the heap's lock, and removeAt runs only if the
                    // task is still attached at that point.
                    Object currentHeap = this._heap;
                    TaskHeap currentTaskHeap = null;
                    if (currentHeap instanceof TaskHeap) {
                        currentTaskHeap = (TaskHeap)currentHeap;
                    }

                    if (currentTaskHeap != null) {
                        ((TaskHeap)heap).removeAt(this.heapIndex);
                    }
                }
            }

            // The task is marked disposed even when it was never enqueued, so any later tryAddTo
            // returns 2.
            this._heap = disposed;
        }
    }

    public final int tryAddTo(long nanotime, TaskHeap taskHeap, TaskBlocker taskBlocker) {
        TaskBlocker blocker = taskBlocker;
        synchronized (this) {
            if (this._heap == AgentChecks.DISPOSED_MARKER) {
                return 2;
            }

            synchronized (taskHeap) {
                long blockedTime;
                DelayedTask2[] tasks = taskHeap.tasks;
                DelayedTask2 earliestTask = null;
                if (tasks != null) {
                    // Slot 0 holds the earliest task, or null when the heap is empty.
                    earliestTask = tasks[0];
                }

                AtomicReferenceFieldUpdater updater = TaskBlocker.blockerUpdater;
                // While the blocker count is nonzero, the task is not added and 1 is returned.
                if (TaskBlocker.blockerCountUpdater.get(blocker) != 0) {
                    return 1;
                }

                // An empty heap resets nextTime to nanotime. Otherwise nextTime becomes the later
                // of itself and the earlier of nanotime and the earliest task's time. For example,
                // nextTime 100, nanotime 150 and earliest 120 give 120. Comparisons use
                // differences so they still work across wraparound.
                if (earliestTask == null) {
                    taskHeap.nextTime = nanotime;
                } else {
                    long earliestDelay = earliestTask.delayNanos;
                    blockedTime = nanotime;
                    if (earliestDelay - nanotime < 0L) {
                        blockedTime = earliestDelay;
                    }

                    if (blockedTime - taskHeap.nextTime > 0L) {
                        taskHeap.nextTime = blockedTime;
                    }
                }

                blockedTime = this.delayNanos;
                nanotime = taskHeap.nextTime;
                // A task due before the heap's nextTime is moved up to it. For example, delayNanos
                // 90 with nextTime 120 becomes 120.
                if (blockedTime - nanotime < 0L) {
                    this.delayNanos = nanotime;
                }

                taskHeap.addTask(this);
                return 0;
            }
        }
    }

    @Override
    public int compareTo(Object other) {
        DelayedTask2 otherTask = (DelayedTask2)other;
        // The sign of the difference orders tasks, earliest first; equal times compare as 0.
        long delta = this.delayNanos - otherTask.delayNanos;
        if (delta > 0L) {
            return 1;
        }
        return delta < 0L ? -1 : 0;
    }

    public final void setHeap(TaskHeap heap) {
        // A disposed task cannot be attached to a heap again.
        if (this._heap == AgentChecks.DISPOSED_MARKER) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = heap;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.delayNanos + "]";
    }
}
