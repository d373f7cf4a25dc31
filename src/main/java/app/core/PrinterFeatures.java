/*
 * Immutable set of 26 printer capability flags, plus four alias fields that mirror basicControl,
 * macroParameters, rawGcode and macroExecute. It can be built from every flag, from an int mask,
 * or with copy, which keeps sixteen flags of an existing set and replaces the other ten. equals,
 * hashCode and toString cover the 26 flags in declaration order and leave the aliases out. The
 * aliases come from those flags, so equal sets also have equal aliases.
 */
package app.core;

public final class PrinterFeatures {
    /**
     * The only flag that a set mask bit turns on; bit 1 enables it in the mask constructor.
     */
    public final boolean state;
    public final boolean basicControl;
    public final boolean motionControl;
    public final boolean macroExecute;
    public final boolean macroParameters;
    public final boolean rawGcode;
    public final boolean fileUpload;
    public final boolean fileManagement;
    public final boolean timelapse;
    public final boolean camera;
    public final boolean console;
    public final boolean configRead;
    public final boolean configEdit;
    public final boolean toolchanger;
    public final boolean spoolman;
    public final boolean spoolmanManagement;
    public final boolean announcements;
    public final boolean machineDiagnostics;
    public final boolean diagnosticLogs;
    public final boolean lighting;
    public final boolean temperatureHistory;
    public final boolean emergencyStop;
    public final boolean faultRecoveryRestart;
    public final boolean excludeObject;
    public final boolean printHistory;
    public final boolean jobQueue;
    /** The features under the names the control cards read them by. */
    public final boolean interactive;
    public final boolean parametersSupported;
    public final boolean rawGcodeSupported;
    public final boolean macroSupported;

    // Builds the feature set from a bit mask; features without a bit start out disabled.
    public PrinterFeatures(int flags) {
        // Bit 1 sets state. Every other bit read here turns its feature off when set: 2
        // basicControl, 4 motionControl, 8 macroExecute, 0x10 macroParameters, 0x20 rawGcode, 0x40
        // fileUpload, 0x80 fileManagement, 0x100 timelapse, 0x200 camera, 0x400 console, 0x1000
        // configEdit, 0x2000 toolchanger, 0x4000 spoolman, 0x80000 lighting, 0x100000
        // temperatureHistory, 0x200000 emergencyStop, 0x400000 faultRecoveryRestart. Example: 0x21
        // gives state true, rawGcode false and the other read features true. A mask of 0 gives
        // state false with those features all true.
        this((flags & 1) != 0, (flags & 2) == 0, (flags & 4) == 0, (flags & 8) == 0, (flags & 0x10) == 0,
                (flags & 0x20) == 0, (flags & 0x40) == 0, (flags & 0x80) == 0, (flags & 0x100) == 0,
                (flags & 0x200) == 0, (flags & 0x400) == 0, false, (flags & 0x1000) == 0, (flags & 0x2000) == 0,
                (flags & 0x4000) == 0, false, false, false, false, (0x80000 & flags) == 0, (0x100000 & flags) == 0,
                (0x200000 & flags) == 0, (flags & 0x400000) == 0, false, false, false);
    }

    public PrinterFeatures(boolean state, boolean basicControl, boolean motionControl, boolean macroExecute, boolean macroParameters, boolean rawGcode, boolean fileUpload, boolean fileManagement, boolean timelapse, boolean camera, boolean console, boolean configRead, boolean configEdit, boolean toolchanger, boolean spoolman, boolean spoolmanManagement, boolean announcements, boolean machineDiagnostics, boolean diagnosticLogs, boolean lighting, boolean temperatureHistory, boolean emergencyStop, boolean faultRecoveryRestart, boolean excludeObject, boolean printHistory, boolean jobQueue) {
        this.state = state;
        this.basicControl = basicControl;
        this.motionControl = motionControl;
        this.macroExecute = macroExecute;
        this.macroParameters = macroParameters;
        this.rawGcode = rawGcode;
        this.fileUpload = fileUpload;
        this.fileManagement = fileManagement;
        this.timelapse = timelapse;
        this.camera = camera;
        this.console = console;
        this.configRead = configRead;
        this.configEdit = configEdit;
        this.toolchanger = toolchanger;
        this.spoolman = spoolman;
        this.spoolmanManagement = spoolmanManagement;
        this.announcements = announcements;
        this.machineDiagnostics = machineDiagnostics;
        this.diagnosticLogs = diagnosticLogs;
        this.lighting = lighting;
        this.temperatureHistory = temperatureHistory;
        this.emergencyStop = emergencyStop;
        this.faultRecoveryRestart = faultRecoveryRestart;
        this.excludeObject = excludeObject;
        this.printHistory = printHistory;
        this.jobQueue = jobQueue;
        // The aliases are set only here from final fields, so they always match their source
        // flags. That is why equals, hashCode and toString can leave them out.
        this.interactive = basicControl;
        this.parametersSupported = macroParameters;
        this.rawGcodeSupported = rawGcode;
        this.macroSupported = macroExecute;
    }

    /**
     * Keeps the sixteen flags state, basicControl through console, toolchanger, lighting,
     * temperatureHistory, emergencyStop and faultRecoveryRestart from features. The other ten come
     * from the arguments, and the constructor rebuilds the aliases. A null features throws
     * NullPointerException at the first field read.
     */
    public static PrinterFeatures copy(PrinterFeatures features, boolean configRead, boolean configEdit, boolean spoolman,
            boolean spoolmanManagement, boolean announcements, boolean machineDiagnostics, boolean diagnosticLogs,
            boolean excludeObject, boolean printHistory, boolean jobQueue) {
        boolean state = features.state;
        boolean basicControl = features.basicControl;
        boolean motionControl = features.motionControl;
        boolean macroExecute = features.macroExecute;
        boolean macroParameters = features.macroParameters;
        boolean rawGcode = features.rawGcode;
        boolean fileUpload = features.fileUpload;
        boolean fileManagement = features.fileManagement;
        boolean timelapse = features.timelapse;
        boolean camera = features.camera;
        boolean console = features.console;
        boolean toolchanger = features.toolchanger;
        boolean lighting = features.lighting;
        boolean temperatureHistory = features.temperatureHistory;
        boolean emergencyStop = features.emergencyStop;
        boolean faultRecoveryRestart = features.faultRecoveryRestart;
        return new PrinterFeatures(state, basicControl, motionControl, macroExecute, macroParameters, rawGcode,
                fileUpload, fileManagement, timelapse, camera, console, configRead, configEdit, toolchanger, spoolman,
                spoolmanManagement, announcements, machineDiagnostics, diagnosticLogs, lighting, temperatureHistory,
                emergencyStop, faultRecoveryRestart, excludeObject, printHistory, jobQueue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrinterFeatures)) {
            return false;
        }
        PrinterFeatures features = (PrinterFeatures) other;
        boolean otherState = features.state;
        if (this.state != otherState) {
            return false;
        }
        if (basicControl != features.basicControl) {
            return false;
        }
        if (motionControl != features.motionControl) {
            return false;
        }
        if (macroExecute != features.macroExecute) {
            return false;
        }
        if (macroParameters != features.macroParameters) {
            return false;
        }
        if (rawGcode != features.rawGcode) {
            return false;
        }
        if (fileUpload != features.fileUpload) {
            return false;
        }
        if (fileManagement != features.fileManagement) {
            return false;
        }
        if (timelapse != features.timelapse) {
            return false;
        }
        if (camera != features.camera) {
            return false;
        }
        if (console != features.console) {
            return false;
        }
        if (configRead != features.configRead) {
            return false;
        }
        if (configEdit != features.configEdit) {
            return false;
        }
        if (toolchanger != features.toolchanger) {
            return false;
        }
        if (spoolman != features.spoolman) {
            return false;
        }
        if (spoolmanManagement != features.spoolmanManagement) {
            return false;
        }
        if (announcements != features.announcements) {
            return false;
        }
        if (machineDiagnostics != features.machineDiagnostics) {
            return false;
        }
        if (diagnosticLogs != features.diagnosticLogs) {
            return false;
        }
        if (lighting != features.lighting) {
            return false;
        }
        if (temperatureHistory != features.temperatureHistory) {
            return false;
        }
        if (emergencyStop != features.emergencyStop) {
            return false;
        }
        if (faultRecoveryRestart != features.faultRecoveryRestart) {
            return false;
        }
        if (excludeObject != features.excludeObject) {
            return false;
        }
        if (printHistory != features.printHistory) {
            return false;
        }
        return jobQueue == features.jobQueue;
    }

    @Override
    public final int hashCode() {
        // The fold starts from Boolean.hashCode(state) times 31, then makes one HashUtils.combine
        // call per flag from basicControl to printHistory (24 calls, each given 31). jobQueue's
        // Boolean hash is added at the end. It covers the same 26 flags as equals, so equal sets
        // hash alike.
        int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Boolean.hashCode(state)
                * 31, 31, basicControl), 31, motionControl), 31, macroExecute), 31, macroParameters), 31, rawGcode),
                31, fileUpload), 31, fileManagement), 31, timelapse), 31, camera), 31, console), 31, configRead), 31,
                configEdit), 31, toolchanger), 31, spoolman), 31, spoolmanManagement), 31, announcements), 31,
                machineDiagnostics), 31, diagnosticLogs), 31, lighting), 31, temperatureHistory), 31, emergencyStop),
                31, faultRecoveryRestart), 31, excludeObject), 31, printHistory);
        return Boolean.hashCode(jobQueue) + result;
    }

    @Override
    public final String toString() {
        // Writes the 26 flags as name=value pairs in declaration order. jobQueue's value and the
        // closing parenthesis are handed to StringHelpers.appendAndClose.
        return StringHelpers.appendAndClose(new StringBuilder("PrinterFeatures(state=").append(state).append(", basicControl=").append(basicControl)
                .append(", motionControl=").append(motionControl).append(", macroExecute=").append(macroExecute).append(", macroParameters=")
                .append(macroParameters).append(", rawGcode=").append(rawGcode).append(", fileUpload=").append(fileUpload).append(", fileManagement=")
                .append(fileManagement).append(", timelapse=").append(timelapse).append(", camera=").append(camera).append(", console=").append(console)
                .append(", configRead=").append(configRead).append(", configEdit=").append(configEdit).append(", toolchanger=").append(toolchanger)
                .append(", spoolman=").append(spoolman).append(", spoolmanManagement=").append(spoolmanManagement).append(", announcements=")
                .append(announcements).append(", machineDiagnostics=").append(machineDiagnostics).append(", diagnosticLogs=").append(diagnosticLogs)
                .append(", lighting=").append(lighting).append(", temperatureHistory=").append(temperatureHistory).append(", emergencyStop=")
                .append(emergencyStop).append(", faultRecoveryRestart=").append(faultRecoveryRestart).append(", excludeObject=").append(excludeObject)
                .append(", printHistory=").append(printHistory).append(", jobQueue="), jobQueue, ")");
    }
}
