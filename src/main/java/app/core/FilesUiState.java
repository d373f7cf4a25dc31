/*
 * Immutable state for the files screen of the active printer. It holds connection details, a busy
 * flag and four data sets (files, timelapses, job queue, print history), each with a load state
 * and an optional error. Change revisions for the job queue and print history and an operation
 * generation are kept alongside. Equality and hashing cover every field, so a bump in any revision
 * or in the generation alone makes two states unequal. toSummary pairs the printer id with the
 * generation as an operation context.
 */
package app.core;

import java.util.List;

public final class FilesUiState {
    public final String activePrinterId;
    public final boolean busy;
    public final ConnectionRoute connectionRoute;
    /**
     * A raw List; the constructor rejects null, and List equality in equals compares the elements
     * in order.
     */
    public final List files;
    public final AnnouncementLoadState filesLoadState;
    public final String filesError;
    public final JobQueue jobQueue;
    public final AnnouncementLoadState jobQueueLoadState;
    public final String jobQueueError;
    public final long jobQueueChangeRevision;
    public final long operationGeneration;
    public final PrintHistory printHistory;
    public final AnnouncementLoadState printHistoryLoadState;
    public final String printHistoryError;
    public final long printHistoryChangeRevision;
    /**
     * snapshot, route, capabilities, job queue, print history and the four error strings may be
     * null. Only the printer id, the two lists and the four load states are null-checked.
     */
    public final PrinterSnapshot snapshot;
    public final List timelapses;
    public final AnnouncementLoadState timelapsesLoadState;
    public final TransportCapabilities transportCapabilities;
    public final String timelapsesError;

    /**
     * The seven null checks run before any field is assigned. References, lists included, are
     * stored as given, with no copy made here.
     */
    public FilesUiState(String activePrinterId, PrinterSnapshot snapshot, ConnectionRoute connectionRoute, TransportCapabilities transportCapabilities, boolean busy, List files, AnnouncementLoadState filesLoadState, String filesError, List timelapses, AnnouncementLoadState timelapsesLoadState, String timelapsesError, JobQueue jobQueue, AnnouncementLoadState jobQueueLoadState, String jobQueueError, long jobQueueChangeRevision, PrintHistory printHistory, AnnouncementLoadState printHistoryLoadState, String printHistoryError, long printHistoryChangeRevision, long operationGeneration) {
        ProfileInstallerUtils.checkNotNullParameter(activePrinterId, "activePrinterId");
        ProfileInstallerUtils.checkNotNullParameter(files, "files");
        ProfileInstallerUtils.checkNotNullParameter(filesLoadState, "filesLoadState");
        ProfileInstallerUtils.checkNotNullParameter(timelapses, "timelapses");
        ProfileInstallerUtils.checkNotNullParameter(timelapsesLoadState, "timelapsesLoadState");
        ProfileInstallerUtils.checkNotNullParameter(jobQueueLoadState, "jobQueueLoadState");
        ProfileInstallerUtils.checkNotNullParameter(printHistoryLoadState, "printHistoryLoadState");
        this.activePrinterId = activePrinterId;
        this.snapshot = snapshot;
        this.connectionRoute = connectionRoute;
        this.transportCapabilities = transportCapabilities;
        this.busy = busy;
        this.files = files;
        this.filesLoadState = filesLoadState;
        this.filesError = filesError;
        this.timelapses = timelapses;
        this.timelapsesLoadState = timelapsesLoadState;
        this.timelapsesError = timelapsesError;
        this.jobQueue = jobQueue;
        this.jobQueueLoadState = jobQueueLoadState;
        this.jobQueueError = jobQueueError;
        this.jobQueueChangeRevision = jobQueueChangeRevision;
        this.printHistory = printHistory;
        this.printHistoryLoadState = printHistoryLoadState;
        this.printHistoryError = printHistoryError;
        this.printHistoryChangeRevision = printHistoryChangeRevision;
        this.operationGeneration = operationGeneration;
    }

    /**
     * Carries the same printer id with a different generation value whenever the generation
     * differs, even if the printer does not.
     */
    public final PrinterOperationContext toSummary() {
        return new PrinterOperationContext(this.activePrinterId, this.operationGeneration);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilesUiState)) {
            return false;
        }
        FilesUiState filesUiState = (FilesUiState) other;
        return ProfileInstallerUtils.safeEquals(this.activePrinterId, filesUiState.activePrinterId) && ProfileInstallerUtils.safeEquals(this.snapshot, filesUiState.snapshot) && this.connectionRoute == filesUiState.connectionRoute && ProfileInstallerUtils.safeEquals(this.transportCapabilities, filesUiState.transportCapabilities) && this.busy == filesUiState.busy && ProfileInstallerUtils.safeEquals(this.files, filesUiState.files) && this.filesLoadState == filesUiState.filesLoadState && ProfileInstallerUtils.safeEquals(this.filesError, filesUiState.filesError) && ProfileInstallerUtils.safeEquals(this.timelapses, filesUiState.timelapses) && this.timelapsesLoadState == filesUiState.timelapsesLoadState && ProfileInstallerUtils.safeEquals(this.timelapsesError, filesUiState.timelapsesError) && ProfileInstallerUtils.safeEquals(this.jobQueue, filesUiState.jobQueue) && this.jobQueueLoadState == filesUiState.jobQueueLoadState && ProfileInstallerUtils.safeEquals(this.jobQueueError, filesUiState.jobQueueError) && this.jobQueueChangeRevision == filesUiState.jobQueueChangeRevision && ProfileInstallerUtils.safeEquals(this.printHistory, filesUiState.printHistory) && this.printHistoryLoadState == filesUiState.printHistoryLoadState && ProfileInstallerUtils.safeEquals(this.printHistoryError, filesUiState.printHistoryError) && this.printHistoryChangeRevision == filesUiState.printHistoryChangeRevision && this.operationGeneration == filesUiState.operationGeneration;
    }

    @Override
    public int hashCode() {
        // Uses a fold with 31: each step adds a field's hash to the running result and multiplies
        // by 31. An id hashing to 2 starts at 62, and a null snapshot then gives (0 + 62) * 31 =
        // 1922.
        int result = this.activePrinterId.hashCode() * 31;
        result = ((this.snapshot == null ? 0 : this.snapshot.hashCode()) + result) * 31;
        ConnectionRoute route = this.connectionRoute;
        // connectionRoute, snapshot, transportCapabilities, jobQueue, printHistory and the four error
        // strings hash as 0 when null. The other references are hashed directly.
        result = (result + (route == null ? 0 : route.hashCode())) * 31;
        // The boolean and list steps go through HashUtils with 31 passed as the multiplier.
        result = HashUtils.hashList(HashUtils.hashBoolean(((this.transportCapabilities == null ? 0 : this.transportCapabilities.hashCode()) + result) * 31, 31, this.busy), 31, this.files);
        // The load states are hashed without a null test; this relies on the constructor's
        // non-null checks.
        result = (this.filesLoadState.hashCode() + result) * 31;
        String str = this.filesError;
        result = HashUtils.hashList((result + (str == null ? 0 : str.hashCode())) * 31, 31, this.timelapses);
        result = (this.timelapsesLoadState.hashCode() + result) * 31;
        String str2 = this.timelapsesError;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        result = ((this.jobQueue == null ? 0 : this.jobQueue.hashCode()) + result) * 31;
        result = (this.jobQueueLoadState.hashCode() + result) * 31;
        String str3 = this.jobQueueError;
        // The long revisions are folded in through Checks.hashLong with 31 as the multiplier.
        result = Checks.hashLong((result + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.jobQueueChangeRevision);
        result = ((this.printHistory == null ? 0 : this.printHistory.hashCode()) + result) * 31;
        result = (this.printHistoryLoadState.hashCode() + result) * 31;
        String str4 = this.printHistoryError;
        result = Checks.hashLong((result + (str4 != null ? str4.hashCode() : 0)) * 31, 31, this.printHistoryChangeRevision);
        // The generation's hash is added last, with no final multiply.
        return Long.hashCode(this.operationGeneration) + result;
    }

    @Override
    public String toString() {
        // Writes the fields in constructor order, the same set that equals compares.
        StringBuilder builder = new StringBuilder("FilesUiState(activePrinterId=").append(this.activePrinterId).append(", snapshot=")
                .append(this.snapshot).append(", connectionRoute=").append(this.connectionRoute).append(", transportCapabilities=").append(this.transportCapabilities)
                .append(", busy=").append(this.busy).append(", files=").append(this.files).append(", filesLoadState=").append(this.filesLoadState)
                .append(", filesError=").append(this.filesError).append(", timelapses=").append(this.timelapses).append(", timelapsesLoadState=")
                .append(this.timelapsesLoadState).append(", timelapsesError=").append(this.timelapsesError).append(", jobQueue=").append(this.jobQueue)
                .append(", jobQueueLoadState=").append(this.jobQueueLoadState).append(", jobQueueError=").append(this.jobQueueError)
                .append(", jobQueueChangeRevision=").append(this.jobQueueChangeRevision).append(", printHistory=").append(this.printHistory)
                .append(", printHistoryLoadState=").append(this.printHistoryLoadState).append(", printHistoryError=").append(this.printHistoryError)
                .append(", printHistoryChangeRevision=").append(this.printHistoryChangeRevision).append(", operationGeneration=");
        // Checks.finish receives the builder to add the generation and the closing parenthesis.
        return Checks.finish(this.operationGeneration, ")", builder);
    }
}
