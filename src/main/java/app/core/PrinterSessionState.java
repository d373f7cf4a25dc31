/*
 * Holds a printer session as one value object made of sixty final fields, with value-based equals,
 * hashCode and toString. Fields are never reassigned, so a caller gets a changed state through
 * copy. copy merges chosen new values into an existing state under two bit masks and then passes
 * them to the constructor. The constructor stores every argument by reference after non-null
 * checks on twenty of the reference parameters. equals, hashCode and toString all walk the fields
 * in declaration order, so a new field must be added to all five members, and given a free mask
 * bit, together.
 */
package app.core;

/**
 * Has no setters or mutating methods, so every change produces a new instance, and holders can
 * compare an old state with a new one through equals.
 */
public final class PrinterSessionState {
    /**
     * Stored by reference, as are all list and map fields here; the constructor does not copy
     * them, so later changes to the passed collection show through this state, its equals and its
     * hashCode.
     */
    public final java.util.List printerProfiles;
    /**
     * Checked non-null by the constructor and by copy, unlike the error-message String fields,
     * which are stored unchecked and handled as nullable by hashCode.
     */
    public final java.lang.String activePrinterId;
    public final java.util.Map printerHeroImages;
    /**
     * Compared by value in equals and folded into hashCode, so a state that differs from the one
     * before it only by this counter is still unequal to it.
     */
    public final long profileSelectionGeneration;
    public final long operationGeneration;
    /**
     * Not checked by the constructor, and treated as nullable by both equals and hashCode.
     */
    public final app.core.PrinterSnapshot snapshot;
    /**
     * Boxed so that it can be null, and both equals and hashCode accept null here.
     */
    public final java.lang.Long lastStatusObservedAtMillis;
    public final java.util.List announcements;
    /**
     * Compared with != in equals, so two states match on this field only when they hold the same
     * instance; hashCode calls hashCode on it directly and relies on the constructor's non-null
     * check.
     */
    public final app.core.AnnouncementLoadState announcementLoadState;
    public final java.lang.String announcementError;
    /**
     * A long compared by value like the other revision and generation counters, so bumping it
     * alone yields an unequal state even when announcements is unchanged.
     */
    public final long announcementChangeRevision;
    public final long machineDiagnosticChangeRevision;
    /**
     * Also compared by identity and hashed without a null test, which the constructor's non-null
     * check backs.
     */
    public final app.core.RealtimeHealth realtimeHealth;
    /**
     * Holds a ConnectionSettings or null; equals uses safeEquals and hashCode uses
     * Objects.hashCode, so null is handled on both paths.
     */
    public final app.core.ConnectionSettings heaterConfiguration;
    /**
     * Nullable, and hashed through Objects.hashCode just before the files list is folded in.
     */
    public final app.core.TemperatureHistoryState temperatureHistory;
    public final java.util.List files;
    /**
     * Like the job queue, print history and timelapses load-state fields, this one is required
     * non-null and compared by identity in equals.
     */
    public final app.core.AnnouncementLoadState filesLoadState;
    /**
     * Not checked by the constructor; equals compares it with safeEquals and hashCode tests it for
     * null itself.
     */
    public final java.lang.String filesError;
    public final app.core.JobQueue jobQueue;
    public final app.core.AnnouncementLoadState jobQueueLoadState;
    public final java.lang.String jobQueueError;
    public final long jobQueueChangeRevision;
    /**
     * Nullable, compared with safeEquals and hashed through Objects.hashCode.
     */
    public final app.core.PrintHistory printHistory;
    public final app.core.AnnouncementLoadState printHistoryLoadState;
    public final java.lang.String printHistoryError;
    public final long printHistoryChangeRevision;
    /**
     * Required non-null and folded into the hash as a list through HashCodes.hashList.
     */
    public final java.util.List timelapses;
    public final app.core.AnnouncementLoadState timelapsesLoadState;
    public final java.lang.String timelapsesError;
    /**
     * Required non-null; copy accepts an ArrayList for it, but the field is typed List, so a kept
     * value from an existing state also fits.
     */
    public final java.util.List webcams;
    /**
     * copy offers no parameter for this field: it either keeps the existing state's value or
     * stores a fixed message string.
     */
    public final java.lang.String cameraStorageError;
    public final app.core.ToolchangerSnapshot toolchanger;
    /**
     * Boxed, so null stays distinct from every int value; compared with safeEquals.
     */
    public final java.lang.Integer activeSpoolId;
    public final java.lang.Boolean spoolmanConnected;
    public final boolean filamentPageVisible;
    /**
     * Required non-null, and hashCode calls hashCode on it directly.
     */
    public final app.core.ControlCardPreferences controlCardPreferences;
    public final app.core.ControlCardPreferences portraitControlCardPreferences;
    /**
     * Primitive, so it always has a value; copy keeps the existing state's value when bit 5 (32)
     * of mask1 is set.
     */
    public final boolean busy;
    /**
     * This field and motionControlMode are both required non-null and compared by identity.
     */
    public final app.core.EmergencyStopButtonMode emergencyStopButtonMode;
    public final app.core.MotionControlMode motionControlMode;
    public final long localMotionRevision;
    public final boolean emergencyStopInFlight;
    /**
     * Holds a FaultDetailState or null; equals compares it by identity, so null matches only null.
     */
    public final app.core.FaultDetailState klipperRecoveryInFlight;
    public final java.lang.String lastCommandError;
    public final boolean bedMeshPersistencePending;
    /**
     * Nullable yet compared by identity in equals; hashCode tests it for null itself.
     */
    public final app.core.ConnectionRoute connectionRoute;
    /**
     * Required non-null and compared with safeEquals rather than by identity.
     */
    public final app.core.CoordinatedConnectionState coordinatedConnectionState;
    /**
     * Nullable; hashCode tests it for null before the two backup flags are folded in.
     */
    public final app.core.ConfigBackupSummary configBackupSummary;
    public final boolean configRestoreInProgress;
    public final boolean configBackupInProgress;
    public final java.lang.String configBackupError;
    /**
     * Three-valued: null, true or false, and equals keeps all three apart.
     */
    public final java.lang.Boolean remoteGcodePolicyEnabled;
    public final boolean remoteGcodePolicyBusy;
    public final java.lang.String remoteGcodePolicyError;
    public final app.core.TransportCapabilities transportCapabilities;
    /**
     * These three lists are required non-null and folded into the hash last, nested in one
     * expression with transportCapabilities and filePageVisible.
     */
    public final java.util.List messages;
    public final java.util.List consoleMacros;
    public final java.util.List macroCatalog;
    public final boolean filePageVisible;
    public final java.lang.String selectedFileRoot;

    /**
     * Stores each argument in the field of the same name without copying; only the twenty
     * reference parameters listed below go through checkNotNullParameter, and the other reference
     * parameters are stored unchecked.
     */
    public PrinterSessionState(java.util.List printerProfiles0, java.lang.String activePrinterId0, java.util.Map printerHeroImages0, long profileSelectionGeneration0, long operationGeneration0, app.core.PrinterSnapshot snapshot0, java.lang.Long lastStatusObservedAtMillis0, java.util.List announcements0, app.core.AnnouncementLoadState announcementLoadState0, java.lang.String announcementError0, long announcementChangeRevision0, long machineDiagnosticChangeRevision0, app.core.RealtimeHealth realtimeHealth0, app.core.ConnectionSettings heaterConfiguration0, app.core.TemperatureHistoryState temperatureHistory0, java.util.List files0, app.core.AnnouncementLoadState filesLoadState0, java.lang.String filesError0, app.core.JobQueue jobQueue0, app.core.AnnouncementLoadState jobQueueLoadState0, java.lang.String jobQueueError0, long jobQueueChangeRevision0, app.core.PrintHistory printHistory0, app.core.AnnouncementLoadState printHistoryLoadState0, java.lang.String printHistoryError0, long printHistoryChangeRevision0, java.util.List timelapses0, app.core.AnnouncementLoadState timelapsesLoadState0, java.lang.String timelapsesError0, java.util.List webcams0, java.lang.String cameraStorageError0, app.core.ToolchangerSnapshot toolchanger0, java.lang.Integer activeSpoolId0, java.lang.Boolean spoolmanConnected0, boolean filamentPageVisible0, app.core.ControlCardPreferences controlCardPreferences0, app.core.ControlCardPreferences portraitControlCardPreferences0, boolean busy0, app.core.EmergencyStopButtonMode emergencyStopButtonMode0, app.core.MotionControlMode motionControlMode0, long localMotionRevision0, boolean emergencyStopInFlight0, app.core.FaultDetailState klipperRecoveryInFlight0, java.lang.String lastCommandError0, boolean bedMeshPersistencePending0, app.core.ConnectionRoute connectionRoute0, app.core.CoordinatedConnectionState coordinatedConnectionState0, app.core.ConfigBackupSummary configBackupSummary0, boolean configRestoreInProgress0, boolean configBackupInProgress0, java.lang.String configBackupError0, java.lang.Boolean remoteGcodePolicyEnabled0, boolean remoteGcodePolicyBusy0, java.lang.String remoteGcodePolicyError0, app.core.TransportCapabilities transportCapabilities0, java.util.List messages0, java.util.List consoleMacros0, java.util.List macroCatalog0, boolean filePageVisible0, java.lang.String selectedFileRoot0) {
        super();
        // All twenty checks run before the first assignment; each is labelled with the field name,
        // that is, the parameter name without its trailing 0.
        ProfileInstallerUtils.checkNotNullParameter(printerProfiles0, "printerProfiles");
        ProfileInstallerUtils.checkNotNullParameter(activePrinterId0, "activePrinterId");
        ProfileInstallerUtils.checkNotNullParameter(printerHeroImages0, "printerHeroImages");
        ProfileInstallerUtils.checkNotNullParameter(announcements0, "announcements");
        ProfileInstallerUtils.checkNotNullParameter(announcementLoadState0, "announcementLoadState");
        ProfileInstallerUtils.checkNotNullParameter(realtimeHealth0, "realtimeHealth");
        ProfileInstallerUtils.checkNotNullParameter(files0, "files");
        ProfileInstallerUtils.checkNotNullParameter(filesLoadState0, "filesLoadState");
        ProfileInstallerUtils.checkNotNullParameter(jobQueueLoadState0, "jobQueueLoadState");
        ProfileInstallerUtils.checkNotNullParameter(printHistoryLoadState0, "printHistoryLoadState");
        ProfileInstallerUtils.checkNotNullParameter(timelapses0, "timelapses");
        ProfileInstallerUtils.checkNotNullParameter(timelapsesLoadState0, "timelapsesLoadState");
        ProfileInstallerUtils.checkNotNullParameter(webcams0, "webcams");
        ProfileInstallerUtils.checkNotNullParameter(controlCardPreferences0, "controlCardPreferences");
        ProfileInstallerUtils.checkNotNullParameter(emergencyStopButtonMode0, "emergencyStopButtonMode");
        ProfileInstallerUtils.checkNotNullParameter(motionControlMode0, "motionControlMode");
        ProfileInstallerUtils.checkNotNullParameter(coordinatedConnectionState0, "coordinatedConnectionState");
        ProfileInstallerUtils.checkNotNullParameter(messages0, "messages");
        ProfileInstallerUtils.checkNotNullParameter(consoleMacros0, "consoleMacros");
        ProfileInstallerUtils.checkNotNullParameter(macroCatalog0, "macroCatalog");
        this.printerProfiles = printerProfiles0;
        this.activePrinterId = activePrinterId0;
        this.printerHeroImages = printerHeroImages0;
        this.profileSelectionGeneration = profileSelectionGeneration0;
        this.operationGeneration = operationGeneration0;
        this.snapshot = snapshot0;
        this.lastStatusObservedAtMillis = lastStatusObservedAtMillis0;
        this.announcements = announcements0;
        this.announcementLoadState = announcementLoadState0;
        this.announcementError = announcementError0;
        this.announcementChangeRevision = announcementChangeRevision0;
        this.machineDiagnosticChangeRevision = machineDiagnosticChangeRevision0;
        this.realtimeHealth = realtimeHealth0;
        this.heaterConfiguration = heaterConfiguration0;
        this.temperatureHistory = temperatureHistory0;
        this.files = files0;
        this.filesLoadState = filesLoadState0;
        this.filesError = filesError0;
        this.jobQueue = jobQueue0;
        this.jobQueueLoadState = jobQueueLoadState0;
        this.jobQueueError = jobQueueError0;
        this.jobQueueChangeRevision = jobQueueChangeRevision0;
        this.printHistory = printHistory0;
        this.printHistoryLoadState = printHistoryLoadState0;
        this.printHistoryError = printHistoryError0;
        this.printHistoryChangeRevision = printHistoryChangeRevision0;
        this.timelapses = timelapses0;
        this.timelapsesLoadState = timelapsesLoadState0;
        this.timelapsesError = timelapsesError0;
        this.webcams = webcams0;
        this.cameraStorageError = cameraStorageError0;
        this.toolchanger = toolchanger0;
        this.activeSpoolId = activeSpoolId0;
        this.spoolmanConnected = spoolmanConnected0;
        this.filamentPageVisible = filamentPageVisible0;
        this.controlCardPreferences = controlCardPreferences0;
        this.portraitControlCardPreferences = portraitControlCardPreferences0;
        this.busy = busy0;
        this.emergencyStopButtonMode = emergencyStopButtonMode0;
        this.motionControlMode = motionControlMode0;
        this.localMotionRevision = localMotionRevision0;
        this.emergencyStopInFlight = emergencyStopInFlight0;
        this.klipperRecoveryInFlight = klipperRecoveryInFlight0;
        this.lastCommandError = lastCommandError0;
        this.bedMeshPersistencePending = bedMeshPersistencePending0;
        this.connectionRoute = connectionRoute0;
        this.coordinatedConnectionState = coordinatedConnectionState0;
        this.configBackupSummary = configBackupSummary0;
        this.configRestoreInProgress = configRestoreInProgress0;
        this.configBackupInProgress = configBackupInProgress0;
        this.configBackupError = configBackupError0;
        this.remoteGcodePolicyEnabled = remoteGcodePolicyEnabled0;
        this.remoteGcodePolicyBusy = remoteGcodePolicyBusy0;
        this.remoteGcodePolicyError = remoteGcodePolicyError0;
        this.transportCapabilities = transportCapabilities0;
        this.messages = messages0;
        this.consoleMacros = consoleMacros0;
        this.macroCatalog = macroCatalog0;
        this.filePageVisible = filePageVisible0;
        this.selectedFileRoot = selectedFileRoot0;
    }

    /**
     * Returns a new state built from arg and the given values: for each field, a set mask bit
     * keeps arg's value and ignores the argument, while a clear bit uses the argument. For
     * example, mask0 = -1 with mask1 = ~32 keeps all thirty-two mask0 fields from arg and, in
     * mask1, replaces only busy, whose bit is 32; every other argument passed is ignored.
     * cameraStorageError has no parameter and follows its own rule below. The merged values are
     * null-checked and handed to the constructor, so arg itself is not modified.
     */
    public static app.core.PrinterSessionState copy(app.core.PrinterSessionState arg, java.util.List printerProfiles, java.lang.String activePrinterId, java.util.Map printerHeroImages, long profileSelectionGeneration, long operationGeneration, app.core.PrinterSnapshot snapshot, java.lang.Long lastStatusObservedAtMillis, java.util.List announcements, app.core.AnnouncementLoadState announcementLoadState, java.lang.String announcementError, long announcementChangeRevision, long machineDiagnosticChangeRevision, app.core.RealtimeHealth realtimeHealth, app.core.ConnectionSettings heaterConfiguration, app.core.TemperatureHistoryState temperatureHistory, java.util.List files, app.core.AnnouncementLoadState filesLoadState, java.lang.String filesError, app.core.JobQueue jobQueue, app.core.AnnouncementLoadState jobQueueLoadState, java.lang.String jobQueueError, long jobQueueChangeRevision, app.core.PrintHistory printHistory, app.core.AnnouncementLoadState printHistoryLoadState, java.lang.String printHistoryError, long printHistoryChangeRevision, java.util.List timelapses, app.core.AnnouncementLoadState timelapsesLoadState, java.lang.String timelapsesError, java.util.ArrayList webcams, app.core.ToolchangerSnapshot toolchanger, java.lang.Integer activeSpoolId, java.lang.Boolean spoolmanConnected, boolean filamentPageVisible, app.core.ControlCardPreferences controlCardPreferences, app.core.ControlCardPreferences portraitControlCardPreferences, boolean busy, app.core.EmergencyStopButtonMode emergencyStopButtonMode, app.core.MotionControlMode motionControlMode, long localMotionRevision, boolean emergencyStopInFlight, app.core.FaultDetailState klipperRecoveryInFlight, java.lang.String lastCommandError, boolean bedMeshPersistencePending, app.core.ConnectionRoute connectionRoute, app.core.CoordinatedConnectionState coordinatedConnectionState, app.core.ConfigBackupSummary configBackupSummary, boolean configRestoreInProgress, boolean configBackupInProgress, java.lang.String configBackupError, java.lang.Boolean remoteGcodePolicyEnabled, boolean remoteGcodePolicyBusy, java.lang.String remoteGcodePolicyError, app.core.TransportCapabilities transportCapabilities, java.util.List messages, java.util.List consoleMacros, java.util.List macroCatalog, boolean filePageVisible, java.lang.String selectedFileRoot, int mask0, int mask1) {
        // Bit n of mask0 (value 1 << n) covers field n + 1 in declaration order, from
        // printerProfiles at value 1 to toolchanger at bit 31.
        if ((mask0 & 1) != 0) {
            printerProfiles = arg.printerProfiles;
        }
        if ((mask0 & 2) != 0) {
            activePrinterId = arg.activePrinterId;
        }
        if ((mask0 & 4) != 0) {
            printerHeroImages = arg.printerHeroImages;
        }
        if ((mask0 & 8) != 0) {
            profileSelectionGeneration = arg.profileSelectionGeneration;
        }
        if ((mask0 & 16) != 0) {
            operationGeneration = arg.operationGeneration;
        }
        if ((mask0 & 32) != 0) {
            snapshot = arg.snapshot;
        }
        if ((mask0 & 64) != 0) {
            lastStatusObservedAtMillis = arg.lastStatusObservedAtMillis;
        }
        if ((mask0 & 128) != 0) {
            announcements = arg.announcements;
        }
        if ((mask0 & 256) != 0) {
            announcementLoadState = arg.announcementLoadState;
        }
        if ((mask0 & 512) != 0) {
            announcementError = arg.announcementError;
        }
        if ((mask0 & 1024) != 0) {
            announcementChangeRevision = arg.announcementChangeRevision;
        }
        if ((mask0 & 2048) != 0) {
            machineDiagnosticChangeRevision = arg.machineDiagnosticChangeRevision;
        }
        if ((mask0 & 4096) != 0) {
            realtimeHealth = arg.realtimeHealth;
        }
        if ((mask0 & 8192) != 0) {
            heaterConfiguration = arg.heaterConfiguration;
        }
        if ((mask0 & 16384) != 0) {
            temperatureHistory = arg.temperatureHistory;
        }
        if ((mask0 & 32768) != 0) {
            files = arg.files;
        }
        if ((mask0 & 65536) != 0) {
            filesLoadState = arg.filesLoadState;
        }
        if ((mask0 & 131072) != 0) {
            filesError = arg.filesError;
        }
        if ((mask0 & 262144) != 0) {
            jobQueue = arg.jobQueue;
        }
        if ((mask0 & 524288) != 0) {
            jobQueueLoadState = arg.jobQueueLoadState;
        }
        if ((mask0 & 1048576) != 0) {
            jobQueueError = arg.jobQueueError;
        }
        if ((mask0 & 2097152) != 0) {
            jobQueueChangeRevision = arg.jobQueueChangeRevision;
        }
        if ((mask0 & 4194304) != 0) {
            printHistory = arg.printHistory;
        }
        if ((mask0 & 8388608) != 0) {
            printHistoryLoadState = arg.printHistoryLoadState;
        }
        if ((mask0 & 16777216) != 0) {
            printHistoryError = arg.printHistoryError;
        }
        if ((mask0 & 33554432) != 0) {
            printHistoryChangeRevision = arg.printHistoryChangeRevision;
        }
        if ((mask0 & 67108864) != 0) {
            timelapses = arg.timelapses;
        }
        if ((mask0 & 134217728) != 0) {
            timelapsesLoadState = arg.timelapsesLoadState;
        }
        if ((mask0 & 268435456) != 0) {
            timelapsesError = arg.timelapsesError;
        }
        // A List local is needed because arg.webcams is a List while the parameter is an
        // ArrayList; the local then feeds both the null check and the constructor.
        java.util.List resolvedWebcams = webcams;
        if ((mask0 & 536870912) != 0) {
            resolvedWebcams = arg.webcams;
        }
        // Unless kept from the current state, the camera cleanup failure message is stored.
        java.lang.String cameraStorageError = "\u65e0\u6cd5\u6e05\u7406\u5df2\u5220\u9664\u6253\u5370\u673a\u7684\u6444\u50cf\u5934\u914d\u7f6e";
        // Bit 30 of mask0 (1073741824) is the only way to keep arg's cameraStorageError; with that
        // bit clear, the literal above is stored.
        if ((mask0 & 1073741824) != 0) {
            cameraStorageError = arg.cameraStorageError;
        }
        // -2147483648 is 1 << 31, the int sign bit, so this tests the top bit of mask0.
        if ((mask0 & -2147483648) != 0) {
            toolchanger = arg.toolchanger;
        }
        // mask1 restarts at value 1 with activeSpoolId and runs through selectedFileRoot at
        // 134217728 (1 << 27); its bits 28 to 31 are not read.
        if ((mask1 & 1) != 0) {
            activeSpoolId = arg.activeSpoolId;
        }
        if ((mask1 & 2) != 0) {
            spoolmanConnected = arg.spoolmanConnected;
        }
        if ((mask1 & 4) != 0) {
            filamentPageVisible = arg.filamentPageVisible;
        }
        if ((mask1 & 8) != 0) {
            controlCardPreferences = arg.controlCardPreferences;
        }
        if ((mask1 & 16) != 0) {
            portraitControlCardPreferences = arg.portraitControlCardPreferences;
        }
        // For example, mask1 = 96 (32 + 64) sets this bit and the next one, keeping both busy and
        // emergencyStopButtonMode from arg.
        if ((mask1 & 32) != 0) {
            busy = arg.busy;
        }
        if ((mask1 & 64) != 0) {
            emergencyStopButtonMode = arg.emergencyStopButtonMode;
        }
        if ((mask1 & 128) != 0) {
            motionControlMode = arg.motionControlMode;
        }
        if ((mask1 & 256) != 0) {
            localMotionRevision = arg.localMotionRevision;
        }
        if ((mask1 & 512) != 0) {
            emergencyStopInFlight = arg.emergencyStopInFlight;
        }
        if ((mask1 & 1024) != 0) {
            klipperRecoveryInFlight = arg.klipperRecoveryInFlight;
        }
        if ((mask1 & 2048) != 0) {
            lastCommandError = arg.lastCommandError;
        }
        if ((mask1 & 4096) != 0) {
            bedMeshPersistencePending = arg.bedMeshPersistencePending;
        }
        if ((mask1 & 8192) != 0) {
            connectionRoute = arg.connectionRoute;
        }
        if ((mask1 & 16384) != 0) {
            coordinatedConnectionState = arg.coordinatedConnectionState;
        }
        if ((mask1 & 32768) != 0) {
            configBackupSummary = arg.configBackupSummary;
        }
        if ((mask1 & 65536) != 0) {
            configRestoreInProgress = arg.configRestoreInProgress;
        }
        if ((mask1 & 131072) != 0) {
            configBackupInProgress = arg.configBackupInProgress;
        }
        if ((mask1 & 262144) != 0) {
            configBackupError = arg.configBackupError;
        }
        if ((mask1 & 524288) != 0) {
            remoteGcodePolicyEnabled = arg.remoteGcodePolicyEnabled;
        }
        if ((mask1 & 1048576) != 0) {
            remoteGcodePolicyBusy = arg.remoteGcodePolicyBusy;
        }
        if ((mask1 & 2097152) != 0) {
            remoteGcodePolicyError = arg.remoteGcodePolicyError;
        }
        if ((mask1 & 4194304) != 0) {
            transportCapabilities = arg.transportCapabilities;
        }
        if ((mask1 & 8388608) != 0) {
            messages = arg.messages;
        }
        if ((mask1 & 16777216) != 0) {
            consoleMacros = arg.consoleMacros;
        }
        if ((mask1 & 33554432) != 0) {
            macroCatalog = arg.macroCatalog;
        }
        if ((mask1 & 67108864) != 0) {
            filePageVisible = arg.filePageVisible;
        }
        if ((mask1 & 134217728) != 0) {
            selectedFileRoot = arg.selectedFileRoot;
        }
        // The checks run after merging, so a null argument is accepted when its mask bit takes
        // that field from arg instead.
        ProfileInstallerUtils.checkNotNullParameter(printerProfiles, "printerProfiles");
        ProfileInstallerUtils.checkNotNullParameter(activePrinterId, "activePrinterId");
        ProfileInstallerUtils.checkNotNullParameter(printerHeroImages, "printerHeroImages");
        ProfileInstallerUtils.checkNotNullParameter(announcements, "announcements");
        ProfileInstallerUtils.checkNotNullParameter(announcementLoadState, "announcementLoadState");
        ProfileInstallerUtils.checkNotNullParameter(realtimeHealth, "realtimeHealth");
        ProfileInstallerUtils.checkNotNullParameter(files, "files");
        ProfileInstallerUtils.checkNotNullParameter(filesLoadState, "filesLoadState");
        ProfileInstallerUtils.checkNotNullParameter(jobQueueLoadState, "jobQueueLoadState");
        ProfileInstallerUtils.checkNotNullParameter(printHistoryLoadState, "printHistoryLoadState");
        ProfileInstallerUtils.checkNotNullParameter(timelapses, "timelapses");
        ProfileInstallerUtils.checkNotNullParameter(timelapsesLoadState, "timelapsesLoadState");
        // webcams is checked through resolvedWebcams, the merged value, because the parameter may
        // have been replaced by arg's list.
        ProfileInstallerUtils.checkNotNullParameter(resolvedWebcams, "webcams");
        ProfileInstallerUtils.checkNotNullParameter(controlCardPreferences, "controlCardPreferences");
        ProfileInstallerUtils.checkNotNullParameter(emergencyStopButtonMode, "emergencyStopButtonMode");
        ProfileInstallerUtils.checkNotNullParameter(motionControlMode, "motionControlMode");
        ProfileInstallerUtils.checkNotNullParameter(coordinatedConnectionState, "coordinatedConnectionState");
        ProfileInstallerUtils.checkNotNullParameter(messages, "messages");
        ProfileInstallerUtils.checkNotNullParameter(consoleMacros, "consoleMacros");
        ProfileInstallerUtils.checkNotNullParameter(macroCatalog, "macroCatalog");
        // The constructor repeats the same twenty checks on these values, so the result meets
        // every constructor rule.
        return new app.core.PrinterSessionState(printerProfiles, activePrinterId, printerHeroImages, profileSelectionGeneration, operationGeneration, snapshot, lastStatusObservedAtMillis, announcements, announcementLoadState, announcementError, announcementChangeRevision, machineDiagnosticChangeRevision, realtimeHealth, heaterConfiguration, temperatureHistory, files, filesLoadState, filesError, jobQueue, jobQueueLoadState, jobQueueError, jobQueueChangeRevision, printHistory, printHistoryLoadState, printHistoryError, printHistoryChangeRevision, timelapses, timelapsesLoadState, timelapsesError, resolvedWebcams, cameraStorageError, toolchanger, activeSpoolId, spoolmanConnected, filamentPageVisible, controlCardPreferences, portraitControlCardPreferences, busy, emergencyStopButtonMode, motionControlMode, localMotionRevision, emergencyStopInFlight, klipperRecoveryInFlight, lastCommandError, bedMeshPersistencePending, connectionRoute, coordinatedConnectionState, configBackupSummary, configRestoreInProgress, configBackupInProgress, configBackupError, remoteGcodePolicyEnabled, remoteGcodePolicyBusy, remoteGcodePolicyError, transportCapabilities, messages, consoleMacros, macroCatalog, filePageVisible, selectedFileRoot);
    }

    /**
     * Two states are equal only when all sixty fields match: most reference fields through
     * ProfileInstallerUtils.safeEquals, and primitives and the identity-compared fields through
     * !=. The checks run in declaration order and return false at the first mismatch, so the cost
     * depends on how early two states differ.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        // The same instance returns true at once and skips all sixty comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so null is never equal; the class is final, so no subclass
        // can make this check asymmetric.
        if (!(other instanceof app.core.PrinterSessionState)) {
            return false;
        }
        app.core.PrinterSessionState state = (app.core.PrinterSessionState) other;
        // Lists, maps, strings and nullable objects go through safeEquals, which receives both
        // sides even when either may be null.
        if (!ProfileInstallerUtils.safeEquals(this.printerProfiles, state.printerProfiles)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.activePrinterId, state.activePrinterId)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.printerHeroImages, state.printerHeroImages)) {
            return false;
        }
        // The generation and revision counters are primitive longs, so != compares their exact
        // values.
        if (this.profileSelectionGeneration != state.profileSelectionGeneration) {
            return false;
        }
        if (this.operationGeneration != state.operationGeneration) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.snapshot, state.snapshot)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.lastStatusObservedAtMillis, state.lastStatusObservedAtMillis)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.announcements, state.announcements)) {
            return false;
        }
        // An identity comparison: both states must hold the very same AnnouncementLoadState
        // instance, and the same holds for the other non-primitive fields compared with != below.
        if (this.announcementLoadState != state.announcementLoadState) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.announcementError, state.announcementError)) {
            return false;
        }
        if (this.announcementChangeRevision != state.announcementChangeRevision) {
            return false;
        }
        if (this.machineDiagnosticChangeRevision != state.machineDiagnosticChangeRevision) {
            return false;
        }
        if (this.realtimeHealth != state.realtimeHealth) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.heaterConfiguration, state.heaterConfiguration)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.temperatureHistory, state.temperatureHistory)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.files, state.files)) {
            return false;
        }
        if (this.filesLoadState != state.filesLoadState) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.filesError, state.filesError)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.jobQueue, state.jobQueue)) {
            return false;
        }
        if (this.jobQueueLoadState != state.jobQueueLoadState) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.jobQueueError, state.jobQueueError)) {
            return false;
        }
        if (this.jobQueueChangeRevision != state.jobQueueChangeRevision) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.printHistory, state.printHistory)) {
            return false;
        }
        if (this.printHistoryLoadState != state.printHistoryLoadState) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.printHistoryError, state.printHistoryError)) {
            return false;
        }
        if (this.printHistoryChangeRevision != state.printHistoryChangeRevision) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.timelapses, state.timelapses)) {
            return false;
        }
        if (this.timelapsesLoadState != state.timelapsesLoadState) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.timelapsesError, state.timelapsesError)) {
            return false;
        }
        // webcams and cameraStorageError are compared like the rest, so a copy that stored the
        // fixed cameraStorageError string is unequal to a state holding any other message.
        if (!ProfileInstallerUtils.safeEquals(this.webcams, state.webcams)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.cameraStorageError, state.cameraStorageError)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.toolchanger, state.toolchanger)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.activeSpoolId, state.activeSpoolId)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.spoolmanConnected, state.spoolmanConnected)) {
            return false;
        }
        if (this.filamentPageVisible != state.filamentPageVisible) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.controlCardPreferences, state.controlCardPreferences)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.portraitControlCardPreferences, state.portraitControlCardPreferences)) {
            return false;
        }
        if (this.busy != state.busy) {
            return false;
        }
        if (this.emergencyStopButtonMode != state.emergencyStopButtonMode) {
            return false;
        }
        if (this.motionControlMode != state.motionControlMode) {
            return false;
        }
        if (this.localMotionRevision != state.localMotionRevision) {
            return false;
        }
        if (this.emergencyStopInFlight != state.emergencyStopInFlight) {
            return false;
        }
        // klipperRecoveryInFlight may be null; != then treats two nulls as equal and null against
        // any instance as different.
        if (this.klipperRecoveryInFlight != state.klipperRecoveryInFlight) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.lastCommandError, state.lastCommandError)) {
            return false;
        }
        if (this.bedMeshPersistencePending != state.bedMeshPersistencePending) {
            return false;
        }
        if (this.connectionRoute != state.connectionRoute) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.coordinatedConnectionState, state.coordinatedConnectionState)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.configBackupSummary, state.configBackupSummary)) {
            return false;
        }
        if (this.configRestoreInProgress != state.configRestoreInProgress) {
            return false;
        }
        if (this.configBackupInProgress != state.configBackupInProgress) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.configBackupError, state.configBackupError)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.remoteGcodePolicyEnabled, state.remoteGcodePolicyEnabled)) {
            return false;
        }
        if (this.remoteGcodePolicyBusy != state.remoteGcodePolicyBusy) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.remoteGcodePolicyError, state.remoteGcodePolicyError)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.transportCapabilities, state.transportCapabilities)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.messages, state.messages)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.consoleMacros, state.consoleMacros)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.macroCatalog, state.macroCatalog)) {
            return false;
        }
        if (this.filePageVisible != state.filePageVisible) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.selectedFileRoot, state.selectedFileRoot)) {
            return false;
        }
        // Reached only when all sixty comparisons have matched.
        return true;
    }

    /**
     * Folds all sixty fields into one int in the same order as equals, so states that equals
     * accepts hash alike as long as each field's own hashCode agrees with the comparison used in
     * equals. Each inline step multiplies the running value by 31 and adds the next field's hash;
     * the HashCodes and PrimitiveHashes helpers are passed the same 31 for the steps they take.
     */
    @Override
    public final int hashCode() {
        // printerProfiles.hashCode() is called without a null test and relies on the non-null
        // checks in the constructor and copy.
        int hash = HashCodes.hashString(this.printerProfiles.hashCode() * 31, this.activePrinterId, 31);
        hash = PrimitiveHashes.hashLong(PrimitiveHashes.hashLong(HashCodes.combine(this.printerHeroImages, hash, 31), 31, this.profileSelectionGeneration), 31, this.operationGeneration);
        // Nullable fields contribute 0 when null.
        hash = (java.util.Objects.hashCode(this.snapshot) + hash) * 31;
        hash = HashCodes.hashList((hash + (this.lastStatusObservedAtMillis == null ? 0 : this.lastStatusObservedAtMillis.hashCode())) * 31, 31, this.announcements);
        // Fields required non-null, such as announcementLoadState, call hashCode directly;
        // optional ones go through a null test or Objects.hashCode.
        hash = (this.announcementLoadState.hashCode() + hash) * 31;
        hash = PrimitiveHashes.hashLong(PrimitiveHashes.hashLong((hash + (this.announcementError == null ? 0 : this.announcementError.hashCode())) * 31, 31, this.announcementChangeRevision), 31, this.machineDiagnosticChangeRevision);
        hash = (this.realtimeHealth.hashCode() + hash) * 31;
        hash = (java.util.Objects.hashCode(this.heaterConfiguration) + hash) * 31;
        hash = HashCodes.hashList((java.util.Objects.hashCode(this.temperatureHistory) + hash) * 31, 31, this.files);
        hash = (this.filesLoadState.hashCode() + hash) * 31;
        hash = (hash + (this.filesError == null ? 0 : this.filesError.hashCode())) * 31;
        hash = (java.util.Objects.hashCode(this.jobQueue) + hash) * 31;
        hash = (this.jobQueueLoadState.hashCode() + hash) * 31;
        hash = PrimitiveHashes.hashLong((hash + (this.jobQueueError == null ? 0 : this.jobQueueError.hashCode())) * 31, 31, this.jobQueueChangeRevision);
        hash = (java.util.Objects.hashCode(this.printHistory) + hash) * 31;
        hash = (this.printHistoryLoadState.hashCode() + hash) * 31;
        // Three fields nest in one expression: the innermost term adds printHistoryError, then
        // printHistoryChangeRevision and then the timelapses list are folded in, which keeps
        // declaration order.
        hash = HashCodes.hashList(PrimitiveHashes.hashLong((hash + (this.printHistoryError == null ? 0 : this.printHistoryError.hashCode())) * 31, 31, this.printHistoryChangeRevision), 31, this.timelapses);
        hash = (this.timelapsesLoadState.hashCode() + hash) * 31;
        hash = HashCodes.hashList((hash + (this.timelapsesError == null ? 0 : this.timelapsesError.hashCode())) * 31, 31, this.webcams);
        hash = (hash + (this.cameraStorageError == null ? 0 : this.cameraStorageError.hashCode())) * 31;
        hash = (java.util.Objects.hashCode(this.toolchanger) + hash) * 31;
        hash = (hash + (this.activeSpoolId == null ? 0 : this.activeSpoolId.hashCode())) * 31;
        hash = HashCodes.hashBoolean((hash + (this.spoolmanConnected == null ? 0 : this.spoolmanConnected.hashCode())) * 31, 31, this.filamentPageVisible);
        hash = (this.controlCardPreferences.hashCode() + hash) * 31;
        hash = HashCodes.hashBoolean((this.portraitControlCardPreferences.hashCode() + hash) * 31, 31, this.busy);
        hash = (this.emergencyStopButtonMode.hashCode() + hash) * 31;
        // The innermost term adds motionControlMode, then localMotionRevision and
        // emergencyStopInFlight are folded outward, which matches their order in equals.
        hash = HashCodes.hashBoolean(PrimitiveHashes.hashLong((this.motionControlMode.hashCode() + hash) * 31, 31, this.localMotionRevision), 31, this.emergencyStopInFlight);
        hash = (hash + (this.klipperRecoveryInFlight == null ? 0 : this.klipperRecoveryInFlight.hashCode())) * 31;
        hash = HashCodes.hashBoolean((hash + (this.lastCommandError == null ? 0 : this.lastCommandError.hashCode())) * 31, 31, this.bedMeshPersistencePending);
        hash = (hash + (this.connectionRoute == null ? 0 : this.connectionRoute.hashCode())) * 31;
        hash = (this.coordinatedConnectionState.hashCode() + hash) * 31;
        hash = HashCodes.hashBoolean(HashCodes.hashBoolean((hash + (this.configBackupSummary == null ? 0 : this.configBackupSummary.hashCode())) * 31, 31, this.configRestoreInProgress), 31, this.configBackupInProgress);
        hash = (hash + (this.configBackupError == null ? 0 : this.configBackupError.hashCode())) * 31;
        hash = HashCodes.hashBoolean((hash + (this.remoteGcodePolicyEnabled == null ? 0 : this.remoteGcodePolicyEnabled.hashCode())) * 31, 31, this.remoteGcodePolicyBusy);
        hash = (hash + (this.remoteGcodePolicyError == null ? 0 : this.remoteGcodePolicyError.hashCode())) * 31;
        // The innermost term adds transportCapabilities, then the helpers fold messages,
        // consoleMacros, macroCatalog and filePageVisible outward in declaration order.
        hash = HashCodes.hashBoolean(HashCodes.hashList(HashCodes.hashList(HashCodes.hashList((java.util.Objects.hashCode(this.transportCapabilities) + hash) * 31, 31, this.messages), 31, this.consoleMacros), 31, this.macroCatalog), 31, this.filePageVisible);
        // The last field is added without a final multiply by 31; a field appended after it needs
        // this addition followed by a multiply before its own term.
        return java.util.Objects.hashCode(this.selectedFileRoot) + hash;
    }

    /**
     * Lists every field as name=value, separated by commas, in declaration order after the class
     * name and an opening parenthesis. The last value and the closing parenthesis are handed to
     * StringBuilders.finish. Lists and maps print through their own toString, so large file or
     * message lists make long output.
     */
    @Override
    public final java.lang.String toString() {
        // StringBuilder.append writes the text null for a null object, so nullable fields such as
        // snapshot print as null.
        return StringBuilders.finish(new java.lang.StringBuilder("PrinterSessionState(printerProfiles=").append(this.printerProfiles).append(", activePrinterId=")
                .append(this.activePrinterId).append(", printerHeroImages=").append(this.printerHeroImages).append(", profileSelectionGeneration=").append(this.profileSelectionGeneration)
                .append(", operationGeneration=").append(this.operationGeneration).append(", snapshot=").append(this.snapshot)
                .append(", lastStatusObservedAtMillis=").append(this.lastStatusObservedAtMillis).append(", announcements=").append(this.announcements)
                .append(", announcementLoadState=").append(this.announcementLoadState).append(", announcementError=").append(this.announcementError)
                .append(", announcementChangeRevision=").append(this.announcementChangeRevision).append(", machineDiagnosticChangeRevision=")
                .append(this.machineDiagnosticChangeRevision).append(", realtimeHealth=").append(this.realtimeHealth).append(", heaterConfiguration=").append(this.heaterConfiguration)
                .append(", temperatureHistory=").append(this.temperatureHistory).append(", files=").append(this.files).append(", filesLoadState=")
                .append(this.filesLoadState).append(", filesError=").append(this.filesError).append(", jobQueue=").append(this.jobQueue)
                .append(", jobQueueLoadState=").append(this.jobQueueLoadState).append(", jobQueueError=").append(this.jobQueueError)
                .append(", jobQueueChangeRevision=").append(this.jobQueueChangeRevision).append(", printHistory=").append(this.printHistory)
                .append(", printHistoryLoadState=").append(this.printHistoryLoadState).append(", printHistoryError=").append(this.printHistoryError)
                .append(", printHistoryChangeRevision=").append(this.printHistoryChangeRevision).append(", timelapses=").append(this.timelapses)
                .append(", timelapsesLoadState=").append(this.timelapsesLoadState).append(", timelapsesError=").append(this.timelapsesError)
                .append(", webcams=").append(this.webcams).append(", cameraStorageError=").append(this.cameraStorageError).append(", toolchanger=")
                .append(this.toolchanger).append(", activeSpoolId=").append(this.activeSpoolId).append(", spoolmanConnected=").append(this.spoolmanConnected)
                .append(", filamentPageVisible=").append(this.filamentPageVisible).append(", controlCardPreferences=").append(this.controlCardPreferences)
                .append(", portraitControlCardPreferences=").append(this.portraitControlCardPreferences).append(", busy=").append(this.busy)
                .append(", emergencyStopButtonMode=").append(this.emergencyStopButtonMode).append(", motionControlMode=").append(this.motionControlMode)
                .append(", localMotionRevision=").append(this.localMotionRevision).append(", emergencyStopInFlight=").append(this.emergencyStopInFlight)
                .append(", klipperRecoveryInFlight=").append(this.klipperRecoveryInFlight).append(", lastCommandError=").append(this.lastCommandError)
                .append(", bedMeshPersistencePending=").append(this.bedMeshPersistencePending).append(", connectionRoute=").append(this.connectionRoute)
                .append(", coordinatedConnectionState=").append(this.coordinatedConnectionState).append(", configBackupSummary=").append(this.configBackupSummary)
                .append(", configRestoreInProgress=").append(this.configRestoreInProgress).append(", configBackupInProgress=").append(this.configBackupInProgress)
                .append(", configBackupError=").append(this.configBackupError).append(", remoteGcodePolicyEnabled=").append(this.remoteGcodePolicyEnabled)
                .append(", remoteGcodePolicyBusy=").append(this.remoteGcodePolicyBusy).append(", remoteGcodePolicyError=").append(this.remoteGcodePolicyError)
                .append(", transportCapabilities=").append(this.transportCapabilities).append(", messages=").append(this.messages).append(", consoleMacros=")
                .append(this.consoleMacros).append(", macroCatalog=").append(this.macroCatalog).append(", filePageVisible=").append(this.filePageVisible)
                .append(", selectedFileRoot="), this.selectedFileRoot, ")");
    }
}
