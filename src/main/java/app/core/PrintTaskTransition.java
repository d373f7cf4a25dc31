/*
 * Immutable record of one print-task change: an optional visible task, an optional removed printer
 * id and an optional result pair. Any of the three may be null, and equals, hashCode and toString
 * all handle that.
 */
package app.core;

public final class PrintTaskTransition {
    public final TrackedPrintTask visibleTask;
    public final String removedPrinterId;
    public final Pair2 result;

    /**
     * i is a mask of omitted arguments: bit 1 forces visibleTask to null, bit 2 forces
     * removedPrinterId to null and bit 4 forces result to null, whatever was passed; for example,
     * i = 6 keeps only the task and i = 0 keeps all three.
     */
    public PrintTaskTransition(TrackedPrintTask trackedPrintTask, String str, Pair2 pair2, int i) {
        pair2 = (i & 4) != 0 ? null : pair2;
        this.visibleTask = (i & 1) != 0 ? null : trackedPrintTask;
        this.removedPrinterId = (i & 2) != 0 ? null : str;
        this.result = pair2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrintTaskTransition)) {
            return false;
        }
        PrintTaskTransition printTaskTransition = (PrintTaskTransition) obj;
        TrackedPrintTask trackedPrintTask = printTaskTransition.visibleTask;
        if (!ProfileInstallerUtils.safeEquals(this.visibleTask, trackedPrintTask)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.removedPrinterId, printTaskTransition.removedPrinterId)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.result, printTaskTransition.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TrackedPrintTask trackedPrintTask = this.visibleTask;
        // Null fields count as 0, and the 31 multipliers make field order matter: with only the
        // task set, the hash is the task's hash × 961.
        int iHashCode = (trackedPrintTask == null ? 0 : trackedPrintTask.hashCode()) * 31;
        String str = this.removedPrinterId;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Pair2 pair2 = this.result;
        return iHashCode2 + (pair2 != null ? pair2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PrintTaskTransition(visibleTask=" + this.visibleTask + ", removedPrinterId=" + this.removedPrinterId + ", result=" + this.result + ")";
    }
}
