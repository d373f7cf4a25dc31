/*
 * Cancels every tracked task by walking an int-keyed map of task entry lists. For each entry it
 * cancels the coroutine job, drops the job reference, marks the owning task state cancelled and
 * not running, and then notifies it. The map entries themselves stay in place.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class TaskCancelAll extends TaskBase {

    public final IntObjectMap activeJobs;

    public TaskCancelAll() {
        IntObjectMap sharedMap = JobPools.sharedMap;
        this.activeJobs = new IntObjectMap();
    }

    @Override
    public final void cancelAll() {
        BaseIntObjectMap intObjectMap = this.activeJobs;
        int[] iArr = intObjectMap.keys;
        Object[] objArr = intObjectMap.values;
        long[] jArr = intObjectMap.metadata;
        // The metadata holds one long per group of eight slots, and length is the index of the
        // last group scanned.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            // Walk the metadata groups and visit every occupied slot
            while (true) {
                long slots = jArr[i];
                if (((~slots << 7) & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // A full group visits 8 slots, but the last group (i == length) visits 7,
                    // because (~(i - length)) >>> 31 is 1 only there.
                    int i3 = 8 - ((~(i - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        // A metadata byte below 128 marks an occupied slot at index group * 8 +
                        // position; for example, group 1, position 3 is slot 11.
                        if ((255L & slots) < 128L) {
                            int i5 = (i << 3) + i4;
                            int i6 = iArr[i5];
                            TaskEntryList entry = (TaskEntryList) objArr[i5];
                            Object[] taskEntries = entry.entries;
                            int size = entry.count;
                            for (int i7 = 0; i7 < size; i7++) {
                                TaskEntry taskEntry = (TaskEntry) taskEntries[i7];
                                Job cancellable = taskEntry.job;
                                if (cancellable != null) {
                                    cancellable.cancel();
                                }
                                // The job is cleared even when it was already null, so a later
                                // pass finds nothing to cancel.
                                taskEntry.job = null;
                                TaskState taskState = (TaskState) taskEntry.owner.taskState;
                                taskState.cancelled = true;
                                taskState.running = false;
                                taskState.notifyCancelled();
                            }
                        }
                        slots >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }
}
