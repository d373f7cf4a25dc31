/*
 * Immutable snapshot of the printer settings screen: the active printer with its id and display
 * name, connection details, button and motion modes, config backup and restore progress, webcams
 * and several long counters. Equality covers every field, hashCode folds the same fields in the
 * same order and toString lists them all. buildRequest turns the id and operationGeneration into a
 * PrinterOperationContext.
 */
package app.core;

import java.util.List;

public final class SettingsPrinterUiState {
    /**
     * Nullable, like moonrakerUrl, snapshot, connectionRoute, transportCapabilities,
     * configBackupSummary and both error strings: the constructor leaves these unchecked and
     * hashCode guards each against null.
     */
    public final AgentConfig activePrinter;
    /**
     * Non-null, checked in the constructor, and combined with operationGeneration in buildRequest.
     */
    public final String activePrinterId;
    public final String activePrinterDisplayName;
    public final String moonrakerUrl;
    public final PrinterSnapshot snapshot;
    public final ConnectionRoute connectionRoute;
    /**
     * Non-null and hashed without a null guard; equals compares it with Intrinsics.areEqual, like
     * the other object fields.
     */
    public final CoordinatedConnectionState coordinatedConnectionState;
    public final TransportCapabilities transportCapabilities;
    public final boolean busy;
    /**
     * Non-null; compared by reference in equals, like motionControlMode.
     */
    public final EmergencyStopButtonMode emergencyStopButtonMode;
    public final MotionControlMode motionControlMode;
    public final ConfigBackupSummary configBackupSummary;
    public final boolean configRestoreInProgress;
    public final boolean configBackupInProgress;
    public final String configBackupError;
    /**
     * These three longs are compared by exact value, so two states that differ only in one of
     * these counters are not equal.
     */
    public final long machineDiagnosticChangeRevision;
    /**
     * Copied into each PrinterOperationContext from buildRequest together with activePrinterId.
     */
    public final long operationGeneration;
    /**
     * Must not be null; it is compared with Intrinsics.areEqual and hashed through
     * HashUtils.hashList as a whole list.
     */
    public final List webcams;
    public final long cameraSelectionGeneration;
    public final String cameraStorageError;

    /**
     * Arguments are stored in declaration order, the same order in which they are compared, hashed
     * and printed, so a new field needs a parameter, a null check if it must be non-null, and
     * entries in equals, hashCode and toString.
     */
    public SettingsPrinterUiState(
            AgentConfig activePrinter,
            String activePrinterId,
            String activePrinterDisplayName,
            String moonrakerUrl,
            PrinterSnapshot snapshot,
            ConnectionRoute connectionRoute,
            CoordinatedConnectionState coordinatedConnectionState,
            TransportCapabilities transportCapabilities,
            boolean busy,
            EmergencyStopButtonMode emergencyStopButtonMode,
            MotionControlMode motionControlMode,
            ConfigBackupSummary configBackupSummary,
            boolean configRestoreInProgress,
            boolean configBackupInProgress,
            String configBackupError,
            long machineDiagnosticChangeRevision,
            long operationGeneration,
            List webcams,
            long cameraSelectionGeneration,
            String cameraStorageError) {
        // Six arguments go to Intrinsics.checkNotNullParameter with their own names before any
        // field is set; the other reference arguments are stored unchecked.
        Intrinsics.checkNotNullParameter(activePrinterId, "activePrinterId");
        Intrinsics.checkNotNullParameter(activePrinterDisplayName, "activePrinterDisplayName");
        Intrinsics.checkNotNullParameter(coordinatedConnectionState, "coordinatedConnectionState");
        Intrinsics.checkNotNullParameter(emergencyStopButtonMode, "emergencyStopButtonMode");
        Intrinsics.checkNotNullParameter(motionControlMode, "motionControlMode");
        Intrinsics.checkNotNullParameter(webcams, "webcams");
        this.activePrinter = activePrinter;
        this.activePrinterId = activePrinterId;
        this.activePrinterDisplayName = activePrinterDisplayName;
        this.moonrakerUrl = moonrakerUrl;
        this.snapshot = snapshot;
        this.connectionRoute = connectionRoute;
        this.coordinatedConnectionState = coordinatedConnectionState;
        this.transportCapabilities = transportCapabilities;
        this.busy = busy;
        this.emergencyStopButtonMode = emergencyStopButtonMode;
        this.motionControlMode = motionControlMode;
        this.configBackupSummary = configBackupSummary;
        this.configRestoreInProgress = configRestoreInProgress;
        this.configBackupInProgress = configBackupInProgress;
        this.configBackupError = configBackupError;
        this.machineDiagnosticChangeRevision = machineDiagnosticChangeRevision;
        this.operationGeneration = operationGeneration;
        this.webcams = webcams;
        this.cameraSelectionGeneration = cameraSelectionGeneration;
        this.cameraStorageError = cameraStorageError;
    }

    public final AgentConfig getActivePrinter() {
        return this.activePrinter;
    }

    public final String getActivePrinterId() {
        return this.activePrinterId;
    }

    public final long getCameraSelectionGeneration() {
        return this.cameraSelectionGeneration;
    }

    public final EmergencyStopButtonMode getEmergencyStopButtonMode() {
        return this.emergencyStopButtonMode;
    }

    public final MotionControlMode getMotionControlMode() {
        return this.motionControlMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof alone ensures both sides have the same fields; a null
        // argument also fails this test and returns false.
        if (!(obj instanceof SettingsPrinterUiState)) {
            return false;
        }
        SettingsPrinterUiState settingsPrinterUiState = (SettingsPrinterUiState) obj;
        // Fields are compared in declaration order, returning false at the first difference.
        if (!Intrinsics.areEqual(this.activePrinter, settingsPrinterUiState.activePrinter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activePrinterId, settingsPrinterUiState.activePrinterId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activePrinterDisplayName, settingsPrinterUiState.activePrinterDisplayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moonrakerUrl, settingsPrinterUiState.moonrakerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshot, settingsPrinterUiState.snapshot)) {
            return false;
        }
        // connectionRoute, both modes and the primitives are compared with != rather than
        // areEqual, so the two route values must be the same reference.
        if (this.connectionRoute != settingsPrinterUiState.connectionRoute) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coordinatedConnectionState, settingsPrinterUiState.coordinatedConnectionState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transportCapabilities, settingsPrinterUiState.transportCapabilities)) {
            return false;
        }
        if (this.busy != settingsPrinterUiState.busy) {
            return false;
        }
        if (this.emergencyStopButtonMode != settingsPrinterUiState.emergencyStopButtonMode) {
            return false;
        }
        if (this.motionControlMode != settingsPrinterUiState.motionControlMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configBackupSummary, settingsPrinterUiState.configBackupSummary)) {
            return false;
        }
        if (this.configRestoreInProgress != settingsPrinterUiState.configRestoreInProgress) {
            return false;
        }
        if (this.configBackupInProgress != settingsPrinterUiState.configBackupInProgress) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configBackupError, settingsPrinterUiState.configBackupError)) {
            return false;
        }
        // The revision is a long compared with !=, so a difference even in its upper 32 bits makes
        // the states unequal.
        if (this.machineDiagnosticChangeRevision != settingsPrinterUiState.machineDiagnosticChangeRevision) {
            return false;
        }
        if (this.operationGeneration != settingsPrinterUiState.operationGeneration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webcams, settingsPrinterUiState.webcams)) {
            return false;
        }
        if (this.cameraSelectionGeneration != settingsPrinterUiState.cameraSelectionGeneration) {
            return false;
        }
        return Intrinsics.areEqual(this.cameraStorageError, settingsPrinterUiState.cameraStorageError);
    }

    public final PrinterOperationContext buildRequest() {
        // Only the id and operationGeneration are carried over, so two states with the same pair
        // give contexts built from identical values even if other fields differ.
        return new PrinterOperationContext(this.activePrinterId, this.operationGeneration);
    }

    public final PrinterSnapshot getSnapshot() {
        return this.snapshot;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals, each step multiplying by 31. The
        // activePrinter, moonrakerUrl, snapshot, connectionRoute, transportCapabilities,
        // configBackupSummary and the two error strings are guarded for null here.
        // coordinatedConnectionState and both modes have hashCode called on them directly, as the
        // constructor rejects null for them.
        AgentConfig printer = this.activePrinter;
        String url = this.moonrakerUrl;
        // Worked order: the printer hash times 31 is combined with activePrinterId, then
        // activePrinterDisplayName, then moonrakerUrl is added and the sum multiplied by 31.
        int hashString = (HashUtils.hashString(HashUtils.hashString((printer == null ? 0 : printer.hashCode()) * 31, this.activePrinterId, 31), this.activePrinterDisplayName, 31) + (url == null ? 0 : url.hashCode())) * 31;
        PrinterSnapshot snap = this.snapshot;
        // Each nullable field contributes 0 when null, so a null snapshot and a snapshot whose
        // hashCode is 0 hash alike; equals still tells them apart.
        int hashCode = ((snap == null ? 0 : snap.hashCode()) + hashString) * 31;
        ConnectionRoute route = this.connectionRoute;
        int hashCode2 = (hashCode + (route == null ? 0 : route.hashCode())) * 31;
        int hashCode3 = (this.coordinatedConnectionState.hashCode() + hashCode2) * 31;
        TransportCapabilities capabilities = this.transportCapabilities;
        int hashBoolean = HashUtils.hashBoolean(((capabilities == null ? 0 : capabilities.hashCode()) + hashCode3) * 31, 31, this.busy);
        int hashCode4 = (this.emergencyStopButtonMode.hashCode() + hashBoolean) * 31;
        int hashCode5 = (this.motionControlMode.hashCode() + hashCode4) * 31;
        ConfigBackupSummary summary = this.configBackupSummary;
        // The two progress flags are folded one after the other, restore first, mirroring their
        // order in equals.
        int hashBoolean2 = HashUtils.hashBoolean(HashUtils.hashBoolean((hashCode5 + (summary == null ? 0 : summary.hashCode())) * 31, 31, this.configRestoreInProgress), 31, this.configBackupInProgress);
        String backupError = this.configBackupError;
        // The two counters, then webcams, then cameraSelectionGeneration go through the helpers in
        // field order, each with multiplier 31.
        int hashLong = PrimitiveHashes.hashLong(HashUtils.hashList(PrimitiveHashes.hashLong(PrimitiveHashes.hashLong((hashBoolean2 + (backupError == null ? 0 : backupError.hashCode())) * 31, 31, this.machineDiagnosticChangeRevision), 31, this.operationGeneration), 31, this.webcams), 31, this.cameraSelectionGeneration);
        String storageError = this.cameraStorageError;
        // For a null storage error the result is exactly the fold up to cameraSelectionGeneration.
        return hashLong + (storageError != null ? storageError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels follow field order; Utils.appendTwoStrings is handed the builder,
        // cameraStorageError and the closing parenthesis.
        return Utils.appendTwoStrings(new StringBuilder("SettingsPrinterUiState(activePrinter=").append(this.activePrinter).append(", activePrinterId=").append(this.activePrinterId).append(", activePrinterDisplayName=").append(this.activePrinterDisplayName).append(", moonrakerUrl=").append(this.moonrakerUrl).append(", snapshot=").append(this.snapshot).append(", connectionRoute=").append(this.connectionRoute).append(", coordinatedConnectionState=").append(this.coordinatedConnectionState).append(", transportCapabilities=").append(this.transportCapabilities).append(", busy=").append(this.busy).append(", emergencyStopButtonMode=").append(this.emergencyStopButtonMode).append(", motionControlMode=").append(this.motionControlMode).append(", configBackupSummary=").append(this.configBackupSummary).append(", configRestoreInProgress=").append(this.configRestoreInProgress).append(", configBackupInProgress=").append(this.configBackupInProgress).append(", configBackupError=").append(this.configBackupError).append(", machineDiagnosticChangeRevision=").append(this.machineDiagnosticChangeRevision).append(", operationGeneration=").append(this.operationGeneration).append(", webcams=").append(this.webcams).append(", cameraSelectionGeneration=").append(this.cameraSelectionGeneration).append(", cameraStorageError="), this.cameraStorageError, ")");
    }
}
