/*
 * Immutable state for one printer session screen, with value equality, hashing and a text form
 * over all fifteen fields.
 */
package app.core;

import java.util.List;

public final class PrinterSessionUiState {
    public final boolean busy;
    public final ConnectionRoute connectionRoute;
    public final CoordinatedConnectionState connectionState;
    public final ConnectionSettings heaterConfiguration;
    public final PrinterHeroImageOperationContext heroImageOperationContext;
    public final String activePrinterId;
    public final String activePrinterName;
    public final PrinterFeatures features;
    public final Long lastStatusObservedAtMillis;
    public final FaultDetailState klipperRecoveryInFlight;
    public final PrinterKey printerHeroImage;
    public final List printerProfiles;
    public final PrinterSnapshot snapshot;
    public final ToolchangerSnapshot toolchanger;
    public final PrinterWebcam webcam;

    public PrinterSessionUiState(PrinterSnapshot printerSnapshot, ConnectionRoute connectionRoute, CoordinatedConnectionState connectionState, ToolchangerSnapshot toolchangerSnapshot, ConnectionSettings connectionSettings, PrinterWebcam printerWebcam, List printerProfiles, String activePrinterId, String activePrinterName, PrinterHeroImageOperationContext printerHeroImageOperationContext, PrinterKey printerKey, boolean busy, FaultDetailState faultDetailState, PrinterFeatures features, Long lastStatusObservedAtMillis) {
        // Only these five references are checked for null. busy is primitive and every other
        // reference field may be null.
        ProfileInstallerUtils.checkNotNullParameter(connectionState, "connectionState");
        ProfileInstallerUtils.checkNotNullParameter(printerProfiles, "printerProfiles");
        ProfileInstallerUtils.checkNotNullParameter(activePrinterId, "activePrinterId");
        ProfileInstallerUtils.checkNotNullParameter(activePrinterName, "activePrinterName");
        ProfileInstallerUtils.checkNotNullParameter(features, "features");
        this.snapshot = printerSnapshot;
        this.connectionRoute = connectionRoute;
        this.connectionState = connectionState;
        this.toolchanger = toolchangerSnapshot;
        // The ConnectionSettings argument is stored as heaterConfiguration.
        this.heaterConfiguration = connectionSettings;
        this.webcam = printerWebcam;
        this.printerProfiles = printerProfiles;
        this.activePrinterId = activePrinterId;
        this.activePrinterName = activePrinterName;
        this.heroImageOperationContext = printerHeroImageOperationContext;
        // The PrinterKey argument is stored as printerHeroImage.
        this.printerHeroImage = printerKey;
        this.busy = busy;
        // The FaultDetailState argument is stored as klipperRecoveryInFlight.
        this.klipperRecoveryInFlight = faultDetailState;
        this.features = features;
        this.lastStatusObservedAtMillis = lastStatusObservedAtMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterSessionUiState)) {
            return false;
        }
        PrinterSessionUiState printerSessionUiState = (PrinterSessionUiState) obj;
        // connectionRoute and klipperRecoveryInFlight are compared by reference and busy by value.
        // The rest go through null-safe safeEquals, so equal states give equal hashes below.
        return ProfileInstallerUtils.safeEquals(this.snapshot, printerSessionUiState.snapshot) && this.connectionRoute == printerSessionUiState.connectionRoute && ProfileInstallerUtils.safeEquals(this.connectionState, printerSessionUiState.connectionState) && ProfileInstallerUtils.safeEquals(this.toolchanger, printerSessionUiState.toolchanger) && ProfileInstallerUtils.safeEquals(this.heaterConfiguration, printerSessionUiState.heaterConfiguration) && ProfileInstallerUtils.safeEquals(this.webcam, printerSessionUiState.webcam) && ProfileInstallerUtils.safeEquals(this.printerProfiles, printerSessionUiState.printerProfiles) && ProfileInstallerUtils.safeEquals(this.activePrinterId, printerSessionUiState.activePrinterId) && ProfileInstallerUtils.safeEquals(this.activePrinterName, printerSessionUiState.activePrinterName) && ProfileInstallerUtils.safeEquals(this.heroImageOperationContext, printerSessionUiState.heroImageOperationContext) && ProfileInstallerUtils.safeEquals(this.printerHeroImage, printerSessionUiState.printerHeroImage) && this.busy == printerSessionUiState.busy && this.klipperRecoveryInFlight == printerSessionUiState.klipperRecoveryInFlight && ProfileInstallerUtils.safeEquals(this.features, printerSessionUiState.features) && ProfileInstallerUtils.safeEquals(this.lastStatusObservedAtMillis, printerSessionUiState.lastStatusObservedAtMillis);
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.snapshot == null ? 0 : this.snapshot.hashCode()) * 31;
        ConnectionRoute connectionRoute = this.connectionRoute;
        // snapshot, connectionRoute, toolchanger, heaterConfiguration, webcam, heroImageOperationContext,
        // printerHeroImage, klipperRecoveryInFlight and lastStatusObservedAtMillis hash as 0 when null.
        int hashCode2 = (hashCode + (connectionRoute == null ? 0 : connectionRoute.hashCode())) * 31;
        // connectionState and features are hashed directly because the constructor rejects null
        // for them.
        int hashCode3 = (this.connectionState.hashCode() + hashCode2) * 31;
        int hashCode4 = ((this.toolchanger == null ? 0 : this.toolchanger.hashCode()) + hashCode3) * 31;
        int hashCode5 = ((this.heaterConfiguration == null ? 0 : this.heaterConfiguration.hashCode()) + hashCode4) * 31;
        PrinterWebcam printerWebcam = this.webcam;
        // Webcam is folded in first, then printerProfiles through hashList, then activePrinterId
        // and activePrinterName through hashString, each step with multiplier 31.
        int hashCode6 = HashUtils.hashString(HashUtils.hashString(HashUtils.hashList((hashCode5 + (printerWebcam == null ? 0 : printerWebcam.hashCode())) * 31, 31, this.printerProfiles), this.activePrinterId, 31), this.activePrinterName, 31);
        int hashCode7 = ((this.heroImageOperationContext == null ? 0 : this.heroImageOperationContext.hashCode()) + hashCode6) * 31;
        PrinterKey printerKey = this.printerHeroImage;
        // busy enters through HashUtils.hashBoolean with the same multiplier.
        int hashCode8 = HashUtils.hashBoolean((hashCode7 + (printerKey == null ? 0 : printerKey.hashCode())) * 31, 31, this.busy);
        FaultDetailState faultDetailState = this.klipperRecoveryInFlight;
        int hashCode9 = (hashCode8 + (faultDetailState == null ? 0 : faultDetailState.hashCode())) * 31;
        int hashCode10 = (this.features.hashCode() + hashCode9) * 31;
        Long l = this.lastStatusObservedAtMillis;
        // The last field is added without a trailing multiply by 31.
        return hashCode10 + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The operation context is labelled printerHeroImageOperationContext here, not by its
        // field name.
        return "PrinterSessionUiState(snapshot=" + this.snapshot + ", connectionRoute=" + this.connectionRoute + ", connectionState=" + this.connectionState + ", toolchanger=" + this.toolchanger + ", heaterConfiguration=" + this.heaterConfiguration + ", webcam=" + this.webcam + ", printerProfiles=" + this.printerProfiles + ", activePrinterId=" + this.activePrinterId + ", activePrinterName=" + this.activePrinterName + ", printerHeroImageOperationContext=" + this.heroImageOperationContext + ", printerHeroImage=" + this.printerHeroImage + ", busy=" + this.busy + ", klipperRecoveryInFlight=" + this.klipperRecoveryInFlight + ", features=" + this.features + ", lastStatusObservedAtMillis=" + this.lastStatusObservedAtMillis + ")";
    }
}
