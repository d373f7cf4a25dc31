// Printer snapshot helpers for the realtime session (PrinterEventHandler): Klipper's readiness and the snapshots it rebuilds when Klipper is not ready.
package app.core

/** Klipper reports "ready" (webhooks state). */
val PrinterSnapshot.isReady: Boolean get() = klipperState == "ready"

/** Klipper's own message about its state (webhooks state_message). */
val PrinterSnapshot.stateDetail: String get() = klipperStateMessage

object Snapshots {
    /**
     * A snapshot that keeps only what names the printer and its state (objects, name, the state
     * labels, Klipper's state and error) and drops every reading, as after Klipper stopped being ready.
     */
    @JvmStatic
    fun rebuild(snapshot: PrinterSnapshot, state: String, stateMessage: String, detail: String, moonrakerConnected: Boolean): PrinterSnapshot {
        val blank = PrinterSnapshot()
        return PrinterSnapshot.create(snapshot.availableObjects, snapshot.accessibleObjects, snapshot.printerName, state, stateMessage,
            blank.printState, snapshot.klipperState, detail, blank.tmcDriverStatuses, blank.nozzle, blank.nozzles, blank.bed, blank.chamber,
            blank.temperatureReadings, blank.fanPercent, blank.fanPercents, blank.lightingStates, blank.speedPercent, blank.position,
            blank.actualPosition, blank.livePosition, blank.absoluteCoordinates, blank.homedAxes, false, moonrakerConnected, blank.printJob,
            blank.excludeObject, blank.bedMesh, snapshot.error, blank.extrudePercent, blank.activeExtruder, blank.extruders, blank.fieldAvailability)
    }

    /** The snapshot with Klipper's state set to [klippyState] (and its message, "" for null); connected only when ready. */
    @JvmStatic
    fun withState(snapshot: PrinterSnapshot, message: String?, klippyState: String): PrinterSnapshot =
        PrinterSnapshot.create(snapshot.availableObjects, snapshot.accessibleObjects, snapshot.printerName, snapshot.state, snapshot.stateMessage,
            snapshot.printState, klippyState, message ?: "", snapshot.tmcDriverStatuses, snapshot.nozzle, snapshot.nozzles, snapshot.bed,
            snapshot.chamber, snapshot.temperatureReadings, snapshot.fanPercent, snapshot.fanPercents, snapshot.lightingStates,
            snapshot.speedPercent, snapshot.position, snapshot.actualPosition, snapshot.livePosition, snapshot.absoluteCoordinates,
            snapshot.homedAxes, klippyState == "ready", snapshot.moonrakerConnected, snapshot.printJob, snapshot.excludeObject,
            snapshot.bedMesh, snapshot.error, snapshot.extrudePercent, snapshot.activeExtruder, snapshot.extruders, snapshot.fieldAvailability)
}
