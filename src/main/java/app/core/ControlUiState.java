/*
 * Bundles printer, connection, macro, preference and flag data into one value. The constructor
 * stores each argument as given, with no checks, defaults or copies. Two states are equal exactly
 * when every field matches. hashCode folds every field into one int with multiplier 31, and
 * toString prints every field, both in declaration order. A new field therefore has to be added to
 * the constructor, equals, hashCode and toString together.
 */
package app.core;

import java.util.List;

public final class ControlUiState {
    /**
     * Must be non-null: hashCode calls snapshot.hashCode() directly, and that hash seeds the whole
     * calculation.
     */
    public final PrinterSnapshot snapshot;

    /**
     * Stored as the caller passed it; the constructor makes no copy.
     */
    public final List messages;

    public final ToolchangerSnapshot toolchanger;

    public final ConnectionSettings heaterConfiguration;

    public final TemperatureHistoryState temperatureHistory;

    public final ControlCardPreferences controlCardPreferences;

    /**
     * Compared by reference in equals rather than through q00.n, and must be non-null for
     * hashCode.
     */
    public final MotionControlMode motionControlMode;

    public final MotionSourceKey localMotionSource;

    /**
     * May be null: hashCode counts a null here as 0.
     */
    public final String lastCommandError;

    public final List webcams;

    public final String activePrinterId;

    public final String activePrinterDisplayName;

    /**
     * Compared by reference in equals; it may be null, in which case hashCode counts it as 0.
     */
    public final ConnectionRoute connectionRoute;

    public final CoordinatedConnectionState coordinatedConnectionState;

    public final TransportCapabilities transportCapabilities;

    /**
     * Both isBusy and isInteractionLocked return this same value.
     */
    public final boolean busy;

    public final boolean bedMeshPersistencePending;

    /**
     * Has three states: TRUE, FALSE or null. hashCode gives null 0, while Boolean.TRUE and
     * Boolean.FALSE hash to 1231 and 1237, so all three hash differently.
     */
    public final Boolean remoteGcodePolicyEnabled;

    public final boolean remoteGcodePolicyBusy;

    /**
     * May be null; hashed as 0 then.
     */
    public final String remoteGcodePolicyError;

    public final List consoleMacros;

    public final List macroCatalog;

    public final AgentConfig activePrinter;

    /**
     * May be null; hashed as 0 then.
     */
    public final PrinterKey printerHeroImage;

    /**
     * Held separately from controlCardPreferences, and also must be non-null for hashCode.
     */
    public final ControlCardPreferences portraitControlCardPreferences;

    /**
     * Compared with == in equals and hashed through Long.hashCode, which xors the high and low 32
     * bits; for example, 5 hashes to 5.
     */
    public final long profileSelectionGeneration;

    /**
     * Assigns each argument straight to its field. Nothing is validated, so a null in a field that
     * hashCode dereferences shows up only later, as a NullPointerException from hashCode.
     */
    public ControlUiState(PrinterSnapshot snapshot, List messages, ToolchangerSnapshot toolchanger, ConnectionSettings heaterConfiguration, TemperatureHistoryState temperatureHistory, ControlCardPreferences controlCardPreferences, MotionControlMode motionControlMode, MotionSourceKey localMotionSource, String lastCommandError, List webcams, String activePrinterId, String activePrinterDisplayName, ConnectionRoute connectionRoute, CoordinatedConnectionState coordinatedConnectionState, TransportCapabilities transportCapabilities, boolean busy, boolean bedMeshPersistencePending, Boolean remoteGcodePolicyEnabled, boolean remoteGcodePolicyBusy, String remoteGcodePolicyError, List consoleMacros, List macroCatalog, AgentConfig activePrinter, PrinterKey printerHeroImage, ControlCardPreferences portraitControlCardPreferences, long profileSelectionGeneration) {
        this.snapshot = snapshot;
        this.messages = messages;
        this.toolchanger = toolchanger;
        this.heaterConfiguration = heaterConfiguration;
        this.temperatureHistory = temperatureHistory;
        this.controlCardPreferences = controlCardPreferences;
        this.motionControlMode = motionControlMode;
        this.localMotionSource = localMotionSource;
        this.lastCommandError = lastCommandError;
        this.webcams = webcams;
        this.activePrinterId = activePrinterId;
        this.activePrinterDisplayName = activePrinterDisplayName;
        this.connectionRoute = connectionRoute;
        this.coordinatedConnectionState = coordinatedConnectionState;
        this.transportCapabilities = transportCapabilities;
        this.busy = busy;
        this.bedMeshPersistencePending = bedMeshPersistencePending;
        this.remoteGcodePolicyEnabled = remoteGcodePolicyEnabled;
        this.remoteGcodePolicyBusy = remoteGcodePolicyBusy;
        this.remoteGcodePolicyError = remoteGcodePolicyError;
        this.consoleMacros = consoleMacros;
        this.macroCatalog = macroCatalog;
        this.activePrinter = activePrinter;
        this.printerHeroImage = printerHeroImage;
        this.portraitControlCardPreferences = portraitControlCardPreferences;
        this.profileSelectionGeneration = profileSelectionGeneration;
    }

    public final boolean isBusy() {
        return this.busy;
    }

    /**
     * Returns true at once for the same object, and false for null or another class, since
     * instanceof fails on both. Otherwise it compares fields in declaration order and stops at the
     * first difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControlUiState that)) {
            return false;
        }
        // Object fields go through q00.n, while primitives and the two reference-compared fields
        // use != directly.
        if (!q00.n(this.snapshot, that.snapshot)) {
            return false;
        }
        if (!q00.n(this.messages, that.messages)) {
            return false;
        }
        if (!q00.n(this.toolchanger, that.toolchanger)) {
            return false;
        }
        if (!q00.n(this.heaterConfiguration, that.heaterConfiguration)) {
            return false;
        }
        if (!q00.n(this.temperatureHistory, that.temperatureHistory)) {
            return false;
        }
        if (!q00.n(this.controlCardPreferences, that.controlCardPreferences)) {
            return false;
        }
        // This is a reference comparison, so two values match only when they are the same
        // instance.
        if (this.motionControlMode != that.motionControlMode) {
            return false;
        }
        if (!q00.n(this.localMotionSource, that.localMotionSource)) {
            return false;
        }
        if (!q00.n(this.lastCommandError, that.lastCommandError)) {
            return false;
        }
        if (!q00.n(this.webcams, that.webcams)) {
            return false;
        }
        if (!q00.n(this.activePrinterId, that.activePrinterId)) {
            return false;
        }
        if (!q00.n(this.activePrinterDisplayName, that.activePrinterDisplayName)) {
            return false;
        }
        if (this.connectionRoute != that.connectionRoute) {
            return false;
        }
        if (!q00.n(this.coordinatedConnectionState, that.coordinatedConnectionState)) {
            return false;
        }
        if (!q00.n(this.transportCapabilities, that.transportCapabilities)) {
            return false;
        }
        if (this.busy != that.busy) {
            return false;
        }
        if (this.bedMeshPersistencePending != that.bedMeshPersistencePending) {
            return false;
        }
        if (!q00.n(this.remoteGcodePolicyEnabled, that.remoteGcodePolicyEnabled)) {
            return false;
        }
        if (this.remoteGcodePolicyBusy != that.remoteGcodePolicyBusy) {
            return false;
        }
        if (!q00.n(this.remoteGcodePolicyError, that.remoteGcodePolicyError)) {
            return false;
        }
        if (!q00.n(this.consoleMacros, that.consoleMacros)) {
            return false;
        }
        if (!q00.n(this.macroCatalog, that.macroCatalog)) {
            return false;
        }
        if (!q00.n(this.activePrinter, that.activePrinter)) {
            return false;
        }
        if (!q00.n(this.printerHeroImage, that.printerHeroImage)) {
            return false;
        }
        if (!q00.n(this.portraitControlCardPreferences, that.portraitControlCardPreferences)) {
            return false;
        }
        // Once every other field has matched, this last comparison alone decides the result.
        return this.profileSelectionGeneration == that.profileSelectionGeneration;
    }

    /**
     * Builds the hash in declaration order as (field hash + running result) * 31, with HashCodes
     * helpers folding in the lists, the two id strings and the booleans. For example, a running
     * result of 2 and a toolchanger hash of 5 give (5 + 2) * 31 = 217.
     */
    @Override
    public final int hashCode() {
        // Seeds the hash with snapshot's hash times 31 before messages is folded in.
        int result = HashCodes.hashList(this.snapshot.hashCode() * 31, 31, this.messages);
        // Fields hashed with a direct hashCode() call and no null test must be non-null; int
        // overflow simply wraps.
        result = (this.toolchanger.hashCode() + result) * 31;
        result = (this.heaterConfiguration.hashCode() + result) * 31;
        result = (this.temperatureHistory.hashCode() + result) * 31;
        result = (this.controlCardPreferences.hashCode() + result) * 31;
        result = (this.motionControlMode.hashCode() + result) * 31;
        result = (this.localMotionSource.hashCode() + result) * 31;
        // Each nullable field adds 0 when it is null instead of calling hashCode().
        String lastCommandError_1 = this.lastCommandError;
        result = HashCodes.hashList((result + (lastCommandError_1 == null ? 0 : lastCommandError_1.hashCode())) * 31, 31, this.webcams);
        result = HashCodes.hashString(result, this.activePrinterId, 31);
        result = HashCodes.hashString(result, this.activePrinterDisplayName, 31);
        ConnectionRoute connectionRoute2 = this.connectionRoute;
        result = (result + (connectionRoute2 == null ? 0 : connectionRoute2.hashCode())) * 31;
        result = (this.coordinatedConnectionState.hashCode() + result) * 31;
        // transportCapabilities is added and multiplied first, then busy is folded in by
        // hashBoolean.
        result = HashCodes.hashBoolean((this.transportCapabilities.hashCode() + result) * 31, 31, this.busy);
        result = HashCodes.hashBoolean(result, 31, this.bedMeshPersistencePending);
        Boolean remoteGcodePolicyEnabled_1 = this.remoteGcodePolicyEnabled;
        result = HashCodes.hashBoolean((result + (remoteGcodePolicyEnabled_1 == null ? 0 : remoteGcodePolicyEnabled_1.hashCode())) * 31, 31, this.remoteGcodePolicyBusy);
        String remoteGcodePolicyError_1 = this.remoteGcodePolicyError;
        result = HashCodes.hashList((result + (remoteGcodePolicyError_1 == null ? 0 : remoteGcodePolicyError_1.hashCode())) * 31, 31, this.consoleMacros);
        result = HashCodes.hashList(result, 31, this.macroCatalog);
        result = (this.activePrinter.hashCode() + result) * 31;
        PrinterKey printerHeroImage_1 = this.printerHeroImage;
        result = (result + (printerHeroImage_1 == null ? 0 : printerHeroImage_1.hashCode())) * 31;
        result = (this.portraitControlCardPreferences.hashCode() + result) * 31;
        // Long.hashCode(v) is (int)(v ^ (v >>> 32)), and it is added last with no trailing
        // multiply by 31.
        return Long.hashCode(this.profileSelectionGeneration) + result;
    }

    /**
     * Prints every field in declaration order as name=value inside ControlUiState(...). String
     * concatenation shows a null field as the text null.
     */
    @Override
    public final String toString() {
        return "ControlUiState(snapshot=" + this.snapshot + ", messages=" + this.messages + ", toolchanger=" + this.toolchanger + ", heaterConfiguration=" + this.heaterConfiguration + ", temperatureHistory=" + this.temperatureHistory + ", controlCardPreferences=" + this.controlCardPreferences + ", motionControlMode=" + this.motionControlMode + ", localMotionSource=" + this.localMotionSource + ", lastCommandError=" + this.lastCommandError + ", webcams=" + this.webcams + ", activePrinterId=" + this.activePrinterId + ", activePrinterDisplayName=" + this.activePrinterDisplayName + ", connectionRoute=" + this.connectionRoute + ", coordinatedConnectionState=" + this.coordinatedConnectionState + ", transportCapabilities=" + this.transportCapabilities + ", busy=" + this.busy + ", bedMeshPersistencePending=" + this.bedMeshPersistencePending + ", remoteGcodePolicyEnabled=" + this.remoteGcodePolicyEnabled + ", remoteGcodePolicyBusy=" + this.remoteGcodePolicyBusy + ", remoteGcodePolicyError=" + this.remoteGcodePolicyError + ", consoleMacros=" + this.consoleMacros + ", macroCatalog=" + this.macroCatalog + ", activePrinter=" + this.activePrinter + ", printerHeroImage=" + this.printerHeroImage + ", portraitControlCardPreferences=" + this.portraitControlCardPreferences + ", profileSelectionGeneration=" + this.profileSelectionGeneration + ")";
    }

    /** Whether the controls are locked: a command is in flight (busy). */
    public final boolean isInteractionLocked() {
        return this.busy;
    }
}
