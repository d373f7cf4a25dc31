/*
 * Holds one picture of a printer's status as final fields set once by the constructor: names,
 * state texts, temperatures, fans, lights, speed and extrude factors, positions, homing,
 * connection flags, print job, exclude-object and bed mesh data, extruders and per-field
 * availability. The no-argument constructor builds the disconnected starting picture, create and
 * copyWith build new instances from arguments or an existing snapshot, and offline derives a
 * disconnected copy that keeps the last readings. Lookup helpers answer per-object questions from
 * fieldAvailability, falling back to all-false records for unknown names. equals, hashCode and
 * toString cover every constructor field but leave out the two alias fields, which follow
 * connected and bedMesh.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All fields are final and no method reassigns one, so a snapshot is changed only by building a
 * new one, as copyWith and offline do.
 */
public final class PrinterSnapshot {
    public final Set availableObjects;
    public final Set accessibleObjects;
    public final String printerName;
    public final String state;
    public final String stateMessage;
    /**
     * Nullable, unlike the other state strings: the constructor does not check it and the blank
     * snapshot leaves it null.
     */
    public final String printState;
    public final String klipperState;
    public final String klipperStateMessage;
    public final Map tmcDriverStatuses;
    public final SyncCallback nozzle;
    public final Map nozzles;
    public final SyncCallback bed;
    public final SyncCallback chamber;
    public final Map temperatureReadings;
    /**
     * fanPercent, speedPercent and extrudePercent are plain ints; the blank snapshot and copyWith
     * default them to 0, 100 and 100.
     */
    public final int fanPercent;
    public final Map fanPercents;
    public final Map lightingStates;
    public final int speedPercent;
    /**
     * The blank snapshot fills position and actualPosition with four zeros each.
     */
    public final List position;
    public final List actualPosition;
    /**
     * Nullable; whether it is present decides which availability flag isPositionLive reads.
     */
    public final List livePosition;
    /**
     * A boxed Boolean so that unknown (null) stays distinct from false; hashCode counts null as 0.
     */
    public final Boolean absoluteCoordinates;
    public final String homedAxes;
    /**
     * Also copied into klipperReady; offline passes false here.
     */
    public final boolean connected;
    public final boolean moonrakerConnected;
    /** connected (Klipper's webhooks state is "ready") under the name the header's status chip reads it by. */
    public final boolean klipperReady;
    public final MotionPhotoInfo printJob;
    public final ExcludeObjectSnapshot excludeObject;
    public final BedMeshSnapshot bedMesh;
    /** bedMesh under the name the bed mesh card reads it by. */
    public final BedMeshSnapshot bedMeshSnapshot;
    /**
     * Nullable, and null in the blank snapshot.
     */
    public final String error;
    public final int extrudePercent;
    public final String activeExtruder;
    public final Map extruders;
    /**
     * Backs every per-object lookup below and isPositionLive.
     */
    public final FieldAvailability fieldAvailability;

    /**
     * Every reference parameter goes through checkNotNullParameter except printState,
     * livePosition, absoluteCoordinates and error, the four fields hashCode treats as nullable.
     * All checks run before the first assignment, and sets, maps and lists are stored as the very
     * references the caller passed, with no copy made here, so later changes to those collections
     * show through this snapshot.
     */
    public PrinterSnapshot(Set availableObjects, Set accessibleObjects, String printerName, String state, String stateMessage, String printState, String klipperState, String klipperStateMessage, Map tmcDriverStatuses, SyncCallback nozzle, Map nozzles, SyncCallback bed, SyncCallback chamber, Map temperatureReadings, int fanPercent, Map fanPercents, Map lightingStates, int speedPercent, List position, List actualPosition, List livePosition, Boolean absoluteCoordinates, String homedAxes, boolean connected, boolean moonrakerConnected, MotionPhotoInfo printJob, ExcludeObjectSnapshot excludeObject, BedMeshSnapshot bedMesh, String error, int extrudePercent, String activeExtruder, Map extruders, FieldAvailability fieldAvailability) {
        ProfileInstallerUtils.checkNotNullParameter(availableObjects, "availableObjects");
        ProfileInstallerUtils.checkNotNullParameter(accessibleObjects, "accessibleObjects");
        ProfileInstallerUtils.checkNotNullParameter(printerName, "printerName");
        ProfileInstallerUtils.checkNotNullParameter(state, "state");
        ProfileInstallerUtils.checkNotNullParameter(stateMessage, "stateMessage");
        ProfileInstallerUtils.checkNotNullParameter(klipperState, "klipperState");
        ProfileInstallerUtils.checkNotNullParameter(klipperStateMessage, "klipperStateMessage");
        ProfileInstallerUtils.checkNotNullParameter(tmcDriverStatuses, "tmcDriverStatuses");
        ProfileInstallerUtils.checkNotNullParameter(nozzle, "nozzle");
        ProfileInstallerUtils.checkNotNullParameter(nozzles, "nozzles");
        ProfileInstallerUtils.checkNotNullParameter(bed, "bed");
        ProfileInstallerUtils.checkNotNullParameter(chamber, "chamber");
        ProfileInstallerUtils.checkNotNullParameter(temperatureReadings, "temperatureReadings");
        ProfileInstallerUtils.checkNotNullParameter(fanPercents, "fanPercents");
        ProfileInstallerUtils.checkNotNullParameter(lightingStates, "lightingStates");
        ProfileInstallerUtils.checkNotNullParameter(position, "position");
        ProfileInstallerUtils.checkNotNullParameter(actualPosition, "actualPosition");
        ProfileInstallerUtils.checkNotNullParameter(homedAxes, "homedAxes");
        ProfileInstallerUtils.checkNotNullParameter(printJob, "printJob");
        ProfileInstallerUtils.checkNotNullParameter(excludeObject, "excludeObject");
        ProfileInstallerUtils.checkNotNullParameter(bedMesh, "bedMesh");
        ProfileInstallerUtils.checkNotNullParameter(activeExtruder, "activeExtruder");
        ProfileInstallerUtils.checkNotNullParameter(extruders, "extruders");
        ProfileInstallerUtils.checkNotNullParameter(fieldAvailability, "fieldAvailability");
        this.availableObjects = availableObjects;
        this.accessibleObjects = accessibleObjects;
        this.printerName = printerName;
        this.state = state;
        this.stateMessage = stateMessage;
        this.printState = printState;
        this.klipperState = klipperState;
        this.klipperStateMessage = klipperStateMessage;
        this.tmcDriverStatuses = tmcDriverStatuses;
        this.nozzle = nozzle;
        this.nozzles = nozzles;
        this.bed = bed;
        this.chamber = chamber;
        this.temperatureReadings = temperatureReadings;
        this.fanPercent = fanPercent;
        this.fanPercents = fanPercents;
        this.lightingStates = lightingStates;
        this.speedPercent = speedPercent;
        this.position = position;
        this.actualPosition = actualPosition;
        this.livePosition = livePosition;
        this.absoluteCoordinates = absoluteCoordinates;
        this.homedAxes = homedAxes;
        this.connected = connected;
        this.moonrakerConnected = moonrakerConnected;
        this.printJob = printJob;
        this.excludeObject = excludeObject;
        this.bedMesh = bedMesh;
        // The two alias fields are derived here rather than passed in, so no caller of this
        // constructor, create, copyWith or offline can make them disagree with bedMesh and
        // connected.
        this.bedMeshSnapshot = bedMesh;
        this.klipperReady = connected;
        this.error = error;
        this.extrudePercent = extrudePercent;
        this.activeExtruder = activeExtruder;
        this.extruders = extruders;
        this.fieldAvailability = fieldAvailability;
    }

    /**
     * Blank starting snapshot: empty sets and maps, a fixed printer name, the default
     * not-connected state text with empty state message and empty klipper texts, null printState,
     * new SyncCallback objects for nozzle, bed and chamber, fan 0, speed and extrude 100, both
     * position lists four zeros, null livePosition, absoluteCoordinates and error, empty
     * homedAxes, both connection flags false, new print job, exclude-object and bed mesh objects,
     * and active extruder "extruder".
     */
    public PrinterSnapshot() {
        this(EmptySetHolder.INSTANCE, EmptySetHolder.INSTANCE, "PrintDeck", "未连接", "", null, "", "", EmptyMapHolder.INSTANCE, new SyncCallback(), EmptyMapHolder.INSTANCE, new SyncCallback(), new SyncCallback(), EmptyMapHolder.INSTANCE, 0, EmptyMapHolder.INSTANCE, EmptyMapHolder.INSTANCE, 100, Lists.listOf(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d)}), Lists.listOf(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d)}), null, null, "", false, false, new MotionPhotoInfo(), new ExcludeObjectSnapshot(63), new BedMeshSnapshot(null, null, null, null, null, null, null, null, null, null, 8191), null, 100, "extruder", EmptyMapHolder.INSTANCE, new FieldAvailability());
    }

    /**
     * Runs the same non-null checks as the constructor and then passes every argument, unchanged
     * and in the same order, to it; copyWith builds its result through here.
     */
    public static PrinterSnapshot create(Set availableObjects, Set accessibleObjects, String printerName, String state, String stateMessage, String printState, String klipperState, String klipperStateMessage, Map tmcDriverStatuses, SyncCallback nozzle, Map nozzles, SyncCallback bed, SyncCallback chamber, Map temperatureReadings, int fanPercent, Map fanPercents, Map lightingStates, int speedPercent, List position, List actualPosition, List livePosition, Boolean absoluteCoordinates, String homedAxes, boolean connected, boolean moonrakerConnected, MotionPhotoInfo printJob, ExcludeObjectSnapshot excludeObject, BedMeshSnapshot bedMesh, String error, int extrudePercent, String activeExtruder, Map extruders, FieldAvailability fieldAvailability) {
        ProfileInstallerUtils.checkNotNullParameter(availableObjects, "availableObjects");
        ProfileInstallerUtils.checkNotNullParameter(accessibleObjects, "accessibleObjects");
        ProfileInstallerUtils.checkNotNullParameter(printerName, "printerName");
        ProfileInstallerUtils.checkNotNullParameter(state, "state");
        ProfileInstallerUtils.checkNotNullParameter(stateMessage, "stateMessage");
        ProfileInstallerUtils.checkNotNullParameter(klipperState, "klipperState");
        ProfileInstallerUtils.checkNotNullParameter(klipperStateMessage, "klipperStateMessage");
        ProfileInstallerUtils.checkNotNullParameter(tmcDriverStatuses, "tmcDriverStatuses");
        ProfileInstallerUtils.checkNotNullParameter(nozzle, "nozzle");
        ProfileInstallerUtils.checkNotNullParameter(nozzles, "nozzles");
        ProfileInstallerUtils.checkNotNullParameter(bed, "bed");
        ProfileInstallerUtils.checkNotNullParameter(chamber, "chamber");
        ProfileInstallerUtils.checkNotNullParameter(temperatureReadings, "temperatureReadings");
        ProfileInstallerUtils.checkNotNullParameter(fanPercents, "fanPercents");
        ProfileInstallerUtils.checkNotNullParameter(lightingStates, "lightingStates");
        ProfileInstallerUtils.checkNotNullParameter(position, "position");
        ProfileInstallerUtils.checkNotNullParameter(actualPosition, "actualPosition");
        ProfileInstallerUtils.checkNotNullParameter(homedAxes, "homedAxes");
        ProfileInstallerUtils.checkNotNullParameter(printJob, "printJob");
        ProfileInstallerUtils.checkNotNullParameter(excludeObject, "excludeObject");
        ProfileInstallerUtils.checkNotNullParameter(bedMesh, "bedMesh");
        ProfileInstallerUtils.checkNotNullParameter(activeExtruder, "activeExtruder");
        ProfileInstallerUtils.checkNotNullParameter(extruders, "extruders");
        ProfileInstallerUtils.checkNotNullParameter(fieldAvailability, "fieldAvailability");
        return new PrinterSnapshot(availableObjects, accessibleObjects, printerName, state, stateMessage, printState, klipperState, klipperStateMessage, tmcDriverStatuses, nozzle, nozzles, bed, chamber, temperatureReadings, fanPercent, fanPercents, lightingStates, speedPercent, position, actualPosition, livePosition, absoluteCoordinates, homedAxes, connected, moonrakerConnected, printJob, excludeObject, bedMesh, error, extrudePercent, activeExtruder, extruders, fieldAvailability);
    }

    // A set bit in mask/mask2 keeps the field from the given snapshot; otherwise the argument or a default is used.
    public static PrinterSnapshot copyWith(PrinterSnapshot snapshot, Set newAvailableObjects, Set newAccessibleObjects, String newPrinterName, String newKlipperState, String newKlipperStateMessage, SyncCallback newNozzle, SyncCallback newBed, SyncCallback newChamber, List newPosition, List newActualPosition, boolean newMoonrakerConnected, MotionPhotoInfo newPrintJob, ExcludeObjectSnapshot newExcludeObject, String newError, FieldAvailability newFieldAvailability, int mask, int mask2) {
        // One empty map instance is shared by every map field whose mask bit is clear.
        java.util.Map emptyMap = EmptyMapHolder.INSTANCE;
        // Bit 1 << (k - 1) of mask keeps the k-th constructor field, from 1 for availableObjects
        // up to 1 << 31 for extruders, with bedMesh the exception. Example: mask 9 (1 | 8) keeps
        // availableObjects and state, while accessibleObjects comes from newAccessibleObjects and
        // stateMessage becomes empty.
        Set availableObjects = (mask & 1) != 0 ? snapshot.availableObjects : newAvailableObjects;
        Set accessibleObjects = (mask & 2) != 0 ? snapshot.accessibleObjects : newAccessibleObjects;
        String printerName = (mask & 4) != 0 ? snapshot.printerName : newPrinterName;
        // Fields with no new* argument fall back to the blank snapshot's defaults when their bit
        // is clear: here the not-connected text, and below empty strings, null, empty maps, 0 or
        // 100, false and "extruder".
        String state = (mask & 8) != 0 ? snapshot.state : "未连接";
        String stateMessage = (mask & 16) != 0 ? snapshot.stateMessage : "";
        String printState = (mask & 32) != 0 ? snapshot.printState : null;
        String klipperState = (mask & 64) != 0 ? snapshot.klipperState : newKlipperState;
        String klipperStateMessage = (mask & 128) != 0 ? snapshot.klipperStateMessage : newKlipperStateMessage;
        Map tmcDriverStatuses = (mask & 256) != 0 ? snapshot.tmcDriverStatuses : emptyMap;
        SyncCallback nozzle = (mask & 512) != 0 ? snapshot.nozzle : newNozzle;
        Map nozzles = (mask & 1024) != 0 ? snapshot.nozzles : emptyMap;
        SyncCallback bed = (mask & 2048) != 0 ? snapshot.bed : newBed;
        SyncCallback chamber = (mask & 4096) != 0 ? snapshot.chamber : newChamber;
        Map temperatureReadings = (mask & 8192) != 0 ? snapshot.temperatureReadings : emptyMap;
        int fanPercent = (mask & 16384) != 0 ? snapshot.fanPercent : 0;
        Map fanPercents = (32768 & mask) != 0 ? snapshot.fanPercents : emptyMap;
        Map lightingStates = (65536 & mask) != 0 ? snapshot.lightingStates : emptyMap;
        int speedPercent = (131072 & mask) != 0 ? snapshot.speedPercent : 100;
        List position = (262144 & mask) != 0 ? snapshot.position : newPosition;
        List actualPosition = (524288 & mask) != 0 ? snapshot.actualPosition : newActualPosition;
        List livePosition = (1048576 & mask) != 0 ? snapshot.livePosition : null;
        Boolean absoluteCoordinates = (2097152 & mask) != 0 ? snapshot.absoluteCoordinates : null;
        String homedAxes = (4194304 & mask) != 0 ? snapshot.homedAxes : "";
        // connected has no argument, so clearing bit 8388608 always yields a disconnected copy,
        // and klipperReady follows it to false in the constructor.
        boolean connected = (8388608 & mask) != 0 ? snapshot.connected : false;
        // moonrakerConnected, by contrast, takes newMoonrakerConnected when its bit is clear.
        boolean moonrakerConnected = (mask & 16777216) != 0 ? snapshot.moonrakerConnected : newMoonrakerConnected;
        MotionPhotoInfo printJob = (33554432 & mask) != 0 ? snapshot.printJob : newPrintJob;
        ExcludeObjectSnapshot excludeObject = (67108864 & mask) != 0 ? snapshot.excludeObject : newExcludeObject;
        // bedMesh is carried over from snapshot whatever the mask, since there is no replacement
        // argument for it.
        BedMeshSnapshot bedMesh = snapshot.bedMesh;
        String error = (268435456 & mask) != 0 ? snapshot.error : newError;
        int extrudePercent = (536870912 & mask) != 0 ? snapshot.extrudePercent : 100;
        String activeExtruder = (1073741824 & mask) != 0 ? snapshot.activeExtruder : "extruder";
        // Integer.MIN_VALUE is bit 31, the sign bit, so keeping extruders requires a negative
        // mask, for example -1 to keep every field mask covers.
        Map extruders = (mask & Integer.MIN_VALUE) != 0 ? snapshot.extruders : emptyMap;
        // mask2 supplies only bit 1, for fieldAvailability; no other bit of it is tested.
        FieldAvailability fieldAvailability = (mask2 & 1) != 0 ? snapshot.fieldAvailability : newFieldAvailability;
        snapshot.getClass();
        // Going through create means any argument picked for a checked field must be non-null: a
        // null newPrinterName with bit 4 clear reaches the printerName check. Nullable fields
        // picked by a clear bit simply become null.
        return create(availableObjects, accessibleObjects, printerName, state, stateMessage, printState, klipperState, klipperStateMessage, tmcDriverStatuses, nozzle, nozzles, bed, chamber, temperatureReadings, fanPercent, fanPercents, lightingStates, speedPercent, position, actualPosition, livePosition, absoluteCoordinates, homedAxes, connected, moonrakerConnected, printJob, excludeObject, bedMesh, error, extrudePercent, activeExtruder, extruders, fieldAvailability);
    }

    /**
     * Looks objectName up in fieldAvailability.extruderAvailability; an absent name, or one mapped
     * to null, yields a new ExtruderAvailability(false, false, false) made on each call, so
     * callers always get a non-null result.
     */
    public final ExtruderAvailability getObjectFlags(String objectName) {
        ProfileInstallerUtils.checkNotNullParameter(objectName, "objectName");
        ExtruderAvailability extruderAvailability = (ExtruderAvailability) this.fieldAvailability.extruderAvailability.get(objectName);
        return extruderAvailability == null ? new ExtruderAvailability(false, false, false) : extruderAvailability;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    /**
     * Chooses which availability flag answers: hasLivePosition when a livePosition list exists,
     * otherwise hasPosition. Example: livePosition null, hasPosition true and hasLivePosition
     * false give true.
     */
    public final boolean isPositionLive() {
        List list = this.livePosition;
        FieldAvailability fieldAvailability = this.fieldAvailability;
        if (list != null) {
            return fieldAvailability.hasLivePosition;
        }
        return fieldAvailability.hasPosition;
    }

    /**
     * Compares every constructor field, the five int and boolean fields with == and all others
     * through areEqual, stopping at the first mismatch; klipperReady and bedMeshSnapshot are not
     * compared, as they copy connected and bedMesh.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterSnapshot)) {
            return false;
        }
        PrinterSnapshot other = (PrinterSnapshot) obj;
        Set set = other.availableObjects;
        // availableObjects is tested on its own first; a mismatch there falls through to return
        // false.
        if (ProfileInstallerUtils.areEqual(this.availableObjects, set)) {
            return ProfileInstallerUtils.areEqual(this.accessibleObjects, other.accessibleObjects) && ProfileInstallerUtils.areEqual(this.printerName, other.printerName) && ProfileInstallerUtils.areEqual(this.state, other.state) && ProfileInstallerUtils.areEqual(this.stateMessage, other.stateMessage) && ProfileInstallerUtils.areEqual(this.printState, other.printState) && ProfileInstallerUtils.areEqual(this.klipperState, other.klipperState) && ProfileInstallerUtils.areEqual(this.klipperStateMessage, other.klipperStateMessage) && ProfileInstallerUtils.areEqual(this.tmcDriverStatuses, other.tmcDriverStatuses) && ProfileInstallerUtils.areEqual(this.nozzle, other.nozzle) && ProfileInstallerUtils.areEqual(this.nozzles, other.nozzles) && ProfileInstallerUtils.areEqual(this.bed, other.bed) && ProfileInstallerUtils.areEqual(this.chamber, other.chamber) && ProfileInstallerUtils.areEqual(this.temperatureReadings, other.temperatureReadings) && this.fanPercent == other.fanPercent && ProfileInstallerUtils.areEqual(this.fanPercents, other.fanPercents) && ProfileInstallerUtils.areEqual(this.lightingStates, other.lightingStates) && this.speedPercent == other.speedPercent && ProfileInstallerUtils.areEqual(this.position, other.position) && ProfileInstallerUtils.areEqual(this.actualPosition, other.actualPosition) && ProfileInstallerUtils.areEqual(this.livePosition, other.livePosition) && ProfileInstallerUtils.areEqual(this.absoluteCoordinates, other.absoluteCoordinates) && ProfileInstallerUtils.areEqual(this.homedAxes, other.homedAxes) && this.connected == other.connected && this.moonrakerConnected == other.moonrakerConnected && ProfileInstallerUtils.areEqual(this.printJob, other.printJob) && ProfileInstallerUtils.areEqual(this.excludeObject, other.excludeObject) && ProfileInstallerUtils.areEqual(this.bedMesh, other.bedMesh) && ProfileInstallerUtils.areEqual(this.error, other.error) && this.extrudePercent == other.extrudePercent && ProfileInstallerUtils.areEqual(this.activeExtruder, other.activeExtruder) && ProfileInstallerUtils.areEqual(this.extruders, other.extruders) && ProfileInstallerUtils.areEqual(this.fieldAvailability, other.fieldAvailability);
        }
        return false;
    }

    public final String getError() {
        return this.error;
    }

    /**
     * True only when objectName is in fieldAvailability.speedObjects; unlike the record lookups,
     * an unknown name needs no fallback object and simply gives false.
     */
    public final boolean isObjectListed(String objectName) {
        ProfileInstallerUtils.checkNotNullParameter(objectName, "objectName");
        return this.fieldAvailability.speedObjects.contains(objectName);
    }

    /**
     * Same membership test against fieldAvailability.valueObjects.
     */
    public final boolean isObjectActive(String objectName) {
        ProfileInstallerUtils.checkNotNullParameter(objectName, "objectName");
        return this.fieldAvailability.valueObjects.contains(objectName);
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running result by 31 after
     * each, as in (field.hashCode() + result) * 31. Example for one step: result 10 and
     * nozzle.hashCode() 5 give (5 + 10) * 31 = 465. The four nullable fields, printState,
     * livePosition, absoluteCoordinates and error, add 0 when null instead of calling hashCode,
     * and the alias fields are left out, matching equals.
     */
    @Override
    public final int hashCode() {
        int result = this.availableObjects.hashCode() * 31;
        result = HashCodes.mixString(HashCodes.mixString(HashCodes.mixString((this.accessibleObjects.hashCode() + result) * 31, this.printerName, 31), this.state, 31), this.stateMessage, 31);
        String printState = this.printState;
        result = HashCodes.mixString(HashCodes.mixString((result + (printState == null ? 0 : printState.hashCode())) * 31, this.klipperState, 31), this.klipperStateMessage, 31);
        result = Checks.mixMap(this.tmcDriverStatuses, result, 31);
        result = (this.nozzle.hashCode() + result) * 31;
        result = Checks.mixMap(this.nozzles, result, 31);
        result = (this.bed.hashCode() + result) * 31;
        result = (this.chamber.hashCode() + result) * 31;
        result = Checks.mixMap(this.temperatureReadings, result, 31);
        result = Checks.mixInt(this.fanPercent, result, 31);
        result = Checks.mixMap(this.fanPercents, result, 31);
        result = Checks.mixMap(this.lightingStates, result, 31);
        result = HashCodes.mixList(HashCodes.mixList(Checks.mixInt(this.speedPercent, result, 31), 31, this.position), 31, this.actualPosition);
        List livePosition = this.livePosition;
        result = (result + (livePosition == null ? 0 : livePosition.hashCode())) * 31;
        Boolean absoluteCoordinates = this.absoluteCoordinates;
        result = HashCodes.mixBoolean(HashCodes.mixBoolean(HashCodes.mixString((result + (absoluteCoordinates == null ? 0 : absoluteCoordinates.hashCode())) * 31, this.homedAxes, 31), 31, this.connected), 31, this.moonrakerConnected);
        result = (this.printJob.hashCode() + result) * 31;
        result = (this.excludeObject.hashCode() + result) * 31;
        result = (this.bedMesh.hashCode() + result) * 31;
        String error = this.error;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        result = HashCodes.mixString(Checks.mixInt(this.extrudePercent, result, 31), this.activeExtruder, 31);
        result = Checks.mixMap(this.extruders, result, 31);
        // The final term is added without a trailing * 31, so fieldAvailability's hash enters the
        // result unscaled.
        return this.fieldAvailability.hashCode() + result;
    }

    /**
     * Returns the available flag of getObjectState, so a name missing from objectStates gives
     * false.
     */
    public final boolean isObjectAvailable(String objectName) {
        ProfileInstallerUtils.checkNotNullParameter(objectName, "objectName");
        return getObjectState(objectName).available;
    }

    /**
     * Same lookup, reading the accessible flag instead.
     */
    public final boolean isObjectAccessible(String objectName) {
        ProfileInstallerUtils.checkNotNullParameter(objectName, "objectName");
        return getObjectState(objectName).accessible;
    }

    /**
     * Looks objectName up in fieldAvailability.objectStates and substitutes a new
     * ObjectState(false, false, false) when nothing is stored, so the two flag readers never see
     * null.
     */
    public final ObjectState getObjectState(String objectName) {
        ProfileInstallerUtils.checkNotNullParameter(objectName, "objectName");
        ObjectState objectState = (ObjectState) this.fieldAvailability.objectStates.get(objectName);
        return objectState == null ? new ObjectState(false, false, false) : objectState;
    }

    /**
     * Writes every constructor field in declaration order as name=value inside
     * PrinterSnapshot(...), leaving out the alias fields. Null fields such as printState or error
     * appear as the text null, since StringBuilder.append prints null that way.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PrinterSnapshot(availableObjects=");
        sb.append(this.availableObjects);
        sb.append(", accessibleObjects=");
        sb.append(this.accessibleObjects);
        sb.append(", printerName=");
        sb.append(this.printerName);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", stateMessage=");
        sb.append(this.stateMessage);
        sb.append(", printState=");
        sb.append(this.printState);
        sb.append(", klipperState=");
        sb.append(this.klipperState);
        sb.append(", klipperStateMessage=");
        sb.append(this.klipperStateMessage);
        sb.append(", tmcDriverStatuses=");
        sb.append(this.tmcDriverStatuses);
        sb.append(", nozzle=");
        sb.append(this.nozzle);
        sb.append(", nozzles=");
        sb.append(this.nozzles);
        sb.append(", bed=");
        sb.append(this.bed);
        sb.append(", chamber=");
        sb.append(this.chamber);
        sb.append(", temperatureReadings=");
        sb.append(this.temperatureReadings);
        sb.append(", fanPercent=");
        sb.append(this.fanPercent);
        sb.append(", fanPercents=");
        sb.append(this.fanPercents);
        sb.append(", lightingStates=");
        sb.append(this.lightingStates);
        sb.append(", speedPercent=");
        sb.append(this.speedPercent);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", actualPosition=");
        sb.append(this.actualPosition);
        sb.append(", livePosition=");
        sb.append(this.livePosition);
        sb.append(", absoluteCoordinates=");
        sb.append(this.absoluteCoordinates);
        sb.append(", homedAxes=");
        sb.append(this.homedAxes);
        sb.append(", connected=");
        sb.append(this.connected);
        sb.append(", moonrakerConnected=");
        sb.append(this.moonrakerConnected);
        sb.append(", printJob=");
        sb.append(this.printJob);
        sb.append(", excludeObject=");
        sb.append(this.excludeObject);
        sb.append(", bedMesh=");
        sb.append(this.bedMesh);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", extrudePercent=");
        sb.append(this.extrudePercent);
        sb.append(", activeExtruder=");
        sb.append(this.activeExtruder);
        sb.append(", extruders=");
        sb.append(this.extruders);
        sb.append(", fieldAvailability=");
        sb.append(this.fieldAvailability);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The copy kept while Moonraker is offline (AppShellStateParser): not connected, with the
     * not-connected state text of a fresh snapshot; everything else as last received.
     */
    public static PrinterSnapshot offline(PrinterSnapshot s) {
        // A blank snapshot is built on each call only to borrow its state and stateMessage, so the
        // offline text always matches what the no-argument constructor uses.
        PrinterSnapshot blank = new PrinterSnapshot();
        // Both connected and moonrakerConnected are passed false, so klipperReady also becomes
        // false; every other field, error and printState included, is the same reference or value
        // as in s.
        return new PrinterSnapshot(s.availableObjects, s.accessibleObjects, s.printerName, blank.state, blank.stateMessage, s.printState, s.klipperState, s.klipperStateMessage, s.tmcDriverStatuses, s.nozzle, s.nozzles, s.bed, s.chamber, s.temperatureReadings, s.fanPercent, s.fanPercents, s.lightingStates, s.speedPercent, s.position, s.actualPosition, s.livePosition, s.absoluteCoordinates, s.homedAxes, false, false, s.printJob, s.excludeObject, s.bedMesh, s.error, s.extrudePercent, s.activeExtruder, s.extruders, s.fieldAvailability);
    }
}
