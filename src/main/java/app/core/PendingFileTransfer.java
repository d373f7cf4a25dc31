package app.core;

/**
 * Value holder for one file transfer. The constructor checks actions and path for null but does
 * not check source.
 */
public final class PendingFileTransfer {
    public final StateHolderWrapper actions;
    public final String path;
    public final PrinterOperationContext source;

    public PendingFileTransfer(StateHolderWrapper stateHolderWrapper, String str, PrinterOperationContext printerOperationContext) {
        ProfileInstallerUtils.checkNotNullParameter(stateHolderWrapper, "actions");
        ProfileInstallerUtils.checkNotNullParameter(str, "path");
        this.actions = stateHolderWrapper;
        this.path = str;
        this.source = printerOperationContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingFileTransfer)) {
            return false;
        }
        PendingFileTransfer pendingFileTransfer = (PendingFileTransfer) obj;
        StateHolderWrapper stateHolderWrapper = pendingFileTransfer.actions;
        if (!ProfileInstallerUtils.safeEquals(this.actions, stateHolderWrapper)) {
            return false;
        }
        String str = pendingFileTransfer.path;
        if (!ProfileInstallerUtils.safeEquals(this.path, str)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.source, pendingFileTransfer.source)) {
            return false;
        }
        return true;
    }

    /**
     * Combines actions, path and source in that order. Keep it in step with equals, which compares
     * the same three fields.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.actions.hashCode();
        return (this.source == null ? 0 : this.source.hashCode()) + HashUtils.hashString(hashCode * 31, this.path, 31);
    }

    @Override
    public final String toString() {
        return "PendingFileTransfer(actions=" + this.actions + ", path=" + this.path + ", source=" + this.source + ")";
    }
}
