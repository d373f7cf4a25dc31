/*
 * Immutable record of one print task seen at one moment: task and printer identity, file, status,
 * optional progress and observation time. Only taskId and state are checked for non-null at
 * construction; printerId, printerName, filename and progressPercent may be null. equals, hashCode
 * and toString use all seven fields.
 */
package app.core;

public final class TrackedPrintTask {
    public final String taskId;
    public final String printerId;
    public final String printerName;
    public final String filename;
    public final PrintStatus state;
    /**
     * May be null, and hashCode counts a null as 0.
     */
    public final Integer progressPercent;
    public final long observedAtMillis;

    public TrackedPrintTask(String taskId, String printerId, String printerName, String filename, PrintStatus state, Integer progressPercent, long observedAtMillis) {
        ProfileInstallerUtils.checkNotNullParameter(taskId, "taskId");
        ProfileInstallerUtils.checkNotNullParameter(state, "state");
        this.taskId = taskId;
        this.printerId = printerId;
        this.printerName = printerName;
        this.filename = filename;
        this.state = state;
        this.progressPercent = progressPercent;
        this.observedAtMillis = observedAtMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackedPrintTask)) {
            return false;
        }
        TrackedPrintTask trackedPrintTask = (TrackedPrintTask) obj;
        String otherTaskId = trackedPrintTask.taskId;
        String ownTaskId = this.taskId;
        // Nullable fields are compared through ProfileInstallerUtils.safeEquals, and the
        // comparison stops at the first field that differs.
        if (!ProfileInstallerUtils.safeEquals(ownTaskId, otherTaskId)) {
            return false;
        }
        String ownPrinterId = this.printerId;
        String otherPrinterId = trackedPrintTask.printerId;
        if (!ProfileInstallerUtils.safeEquals(ownPrinterId, otherPrinterId)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.printerName, trackedPrintTask.printerName)) {
            return false;
        }
        String ownFilename = this.filename;
        String otherFilename = trackedPrintTask.filename;
        if (!ProfileInstallerUtils.safeEquals(ownFilename, otherFilename)) {
            return false;
        }
        // state is compared by reference with !=, so two tasks match only when they hold the same
        // PrintStatus instance.
        if (this.state != trackedPrintTask.state) {
            return false;
        }
        Integer otherProgress = trackedPrintTask.progressPercent;
        Integer ownProgress = this.progressPercent;
        if (!ProfileInstallerUtils.safeEquals(ownProgress, otherProgress)) {
            return false;
        }
        long ownObservedAt = this.observedAtMillis;
        long otherObservedAt = trackedPrintTask.observedAtMillis;
        // Two snapshots of the same task with different observedAtMillis are unequal, even when
        // every other field matches.
        return ownObservedAt == otherObservedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between steps.
        // taskId.hashCode() is called directly because the constructor rejects a null taskId.
        int hashString = HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(this.taskId.hashCode() * 31, this.printerId, 31), this.printerName, 31), this.filename, 31);
        int withState = (this.state.hashCode() + hashString) * 31;
        Integer num = this.progressPercent;
        // With progress 50 and withState s this gives (s + 50) * 31, since Integer.hashCode
        // returns the value itself; a null progress adds 0.
        int withProgress = (withState + (num == null ? 0 : num.hashCode())) * 31;
        return Long.hashCode(this.observedAtMillis) + withProgress;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackedPrintTask(taskId=");
        sb.append(this.taskId);
        sb.append(", printerId=");
        sb.append(this.printerId);
        sb.append(", printerName=");
        sb.append(this.printerName);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", progressPercent=");
        sb.append(this.progressPercent);
        sb.append(", observedAtMillis=");
        // observedAtMillis and the closing ")" go to Checks.appendLongAndClose together with sb to
        // finish the string.
        return Checks.appendLongAndClose(this.observedAtMillis, ")", sb);
    }
}
