/*
 * Builds a Moonraker objects query from the printer's known object ids, posts it, and turns the
 * status into a PrinterSnapshot. The known ids decide which extruders, heaters, fans, output pins,
 * TMC drivers, mesh and exclude-object entries are requested. A few objects ask for named fields,
 * and the rest get JSON null, which asks for all fields. StatusParser builds the base snapshot and
 * job state. While a job is active, file metadata fills in the thumbnail, estimated total time and
 * layer numbers, and the result is the base snapshot with only its job replaced.
 */
package app.core

import kotlin.math.floor
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches and parses the current printer status snapshot.
 */
internal suspend fun MoonrakerClient.fetchPrinterStatus(): PrinterSnapshot {
    val knownIds = loadKnownIds()
    // Extruders are sorted by number: "extruder2", "extruder", "extruder1" give extruder,
    // extruder1, extruder2. Names such as "extruder_stepper" fail toIntOrNull and "extruder0"
    // fails the positive check, so both are dropped.
    val extruders = knownIds.mapNotNull { name ->
        // "extruder" is number 0, "extruderN" is N for any positive N.
        val extruderNumber = when {
            name == "extruder" -> 0
            name.startsWith("extruder") -> name.removePrefix("extruder").toIntOrNull()?.takeIf { it > 0 }
            else -> null
        }
        if (extruderNumber != null) {
            extruderNumber to name
        } else {
            null
        }
    }.sortedBy { it.first }
    val tempControllables = knownIds.filterTo(mutableListOf()) { PrinterObjectNames.isTemperatureControllable(it) }.toList()
    val fans = knownIds.filterTo(mutableListOf()) { PrinterObjectNames.isFanObject(it) }.toList()
    val outputs = knownIds.filterTo(mutableListOf()) { PrinterObjectNames.isOutputPinObject(it) }.toList()
    val tmcObjects = knownIds.filter { it.startsWith("tmc") }
    // The ten base objects are always requested, even when unknown; bed_mesh and exclude_object
    // are added only when known.
    val baseObjects = listOf(
        "webhooks",
        "print_stats",
        "virtual_sdcard",
        "display_status",
        "heater_bed",
        "heater_generic chamber",
        "fan",
        "gcode_move",
        "toolhead",
        "motion_report"
    ) + listOf("bed_mesh").filter { knownIds.contains(it) } + listOf("exclude_object").filter { knownIds.contains(it) }
    // The list can repeat a name, for example when a base object also passes a category filter.
    // distinct below removes the repeats.
    val objectList = baseObjects + extruders.map { it.second } + tempControllables + fans + outputs + tmcObjects

    // When maps are joined with plus, later keys win, so the fixed toolhead, exclude_object and
    // bed_mesh fields override any clash with the TMC entries.
    val currentStatusFields: Map<String, List<String>> = tmcObjects.associateWith { listOf("drv_status") } +
        mapOf(
            "toolhead" to listOf("position", "homed_axes", "extruder", "axis_minimum", "axis_maximum"),
            "exclude_object" to listOf("objects", "excluded_objects", "current_object"),
        ) +
        if (knownIds.contains("bed_mesh")) mapOf(
            "bed_mesh" to listOf(
                "profile_name",
                "mesh_min",
                "mesh_max",
                "probed_matrix",
                "mesh_matrix",
                "profiles",
            )
        ) else emptyMap()

    val body = JSONObject().put(
        "objects",
        JSONObject().apply {
            objectList.distinct().forEach { name ->
                val normalized = currentStatusFields[name]
                if (normalized == null) {
                    put(name, JSONObject.NULL)
                } else {
                    put(name, JSONArray(normalized))
                }
            }
        }
    )

    // The response is capped at 8388608 bytes (8 MiB). A missing result or status yields an empty
    // object, so parsing still runs but finds no data.
    val statusRoot = postJson(
        "/printer/objects/query",
        body,
        responseLimitBytes = 8388608,
    ).optJSONObject("result")
        ?.optJSONObject("status")
        ?: JSONObject()

    val printStats = statusRoot.optJSONObject("print_stats")
    val virtualSd = statusRoot.optJSONObject("virtual_sdcard")
    val displayStatus = statusRoot.optJSONObject("display_status")
    val gcodeMove = statusRoot.optJSONObject("gcode_move")

    val baseSnapshot = StatusParser.parsePrinterSnapshot(
        statusRoot,
        knownIds,
        PrinterSnapshot(),
        true,
    )
    var jobState = StatusParser.parseJobState(
        MotionPhotoInfo(),
        false,
        printStats,
        virtualSd,
        displayStatus,
        true,
    )

    // Metadata lookups run only for an active job; otherwise the parser's job state is used as is.
    if (jobState.active) {
        val parsed = jobState
        val filePath = parsed.filename
        // fileKeys is read under stateLock. With no cached key, a key with zero values and the
        // same path is used.
        val fingerprint = synchronized(stateLock) {
            fileKeys[filePath]
        } ?: FileMetadataCacheKey(0L, 0L, filePath)
        val metadata: FileMetadata? = if (!filePath.isNullOrBlank()) getMetadata(filePath, fingerprint) else null
        val progress = parsed.progress
        val printDuration = parsed.printDuration
        // Metadata time is used when it is finite and positive. Otherwise the total is duration
        // divided by progress, so 600 s at 0.25 progress gives 2400 s.
        val estimatedTotalTime = metadata?.estimatedTime?.takeIf { it.isFinite() && it > 0.0 }
            ?: progress?.takeIf { it > 0.0 && printDuration > 0.0 }
                ?.let { printDuration / it }
                ?.takeIf { it.isFinite() && it > 0.0 }
        // Current layer derived from the Z position and the file's first and regular layer heights.
        val layerHeightMmFromMetadata = metadata?.layerHeight?.takeIf { it > 0.0 }
        // Example: first layer 0.5, layer 0.25, Z 1.5 gives floor(1.0 / 0.25) + 1 = 5. Any Z up to
        // the first layer height is layer 1.
        val layerFromPosition = layerHeightMmFromMetadata?.let { layerHeight ->
            val gcodePosition = gcodeMove?.optJSONArray("gcode_position")
            val position = if (gcodePosition != null) {
                // Missing array slots read as 0.0; only Z at index 2 is used, and Z of zero or
                // less gives no layer.
                List(4) { idx -> gcodePosition.optDouble(idx, 0.0) }
            } else {
                List(4) { 0.0 }
            }
            position.getOrNull(2)?.takeIf { it > 0.0 }?.let { z ->
                val firstLayerHeight = metadata?.firstLayerHeight?.takeIf { it > 0.0 } ?: layerHeight
                if (z <= firstLayerHeight) {
                    1
                } else {
                    (floor((z - firstLayerHeight) / layerHeight) + 1.0).roundToInt().coerceAtLeast(1)
                }
            }
        }
        // The parser's layer wins when it is positive; the position-derived layer is the fallback.
        val layerBase = listOf(parsed.currentLayer, layerFromPosition).firstOrNull { candidate -> candidate != null && candidate > 0 }
        val totalLayers = listOf(parsed.totalLayers, metadata?.layerCount()).firstOrNull { candidate -> candidate != null && candidate > 0 }
        // Without a thumbnail the path is empty and both sizes are 0.
        val metadataThumbPath = metadata?.thumbnail?.url ?: ""
        val thumbWidth = metadata?.thumbnail?.width ?: 0
        val thumbHeight = metadata?.thumbnail?.height ?: 0
        // The layer is capped at the total, so 130 with 120 total layers becomes 120; with no
        // total it stays unchanged.
        val currentLayer = layerBase?.let { current ->
            minOf(current, totalLayers ?: current)
        }
        // The job keeps its state, file and total duration (mask bits 1, 2, 4, 8 and 2048).
        jobState = MotionPhotoInfo.`copy$default`(
            parsed,
            metadataThumbPath,
            thumbWidth,
            thumbHeight,
            progress,
            currentLayer,
            totalLayers,
            printDuration,
            estimatedTotalTime,
            1 or 2 or 4 or 8 or 2048,
        )
    }
    // The snapshot with its print job replaced.
    return baseSnapshot.run {
        PrinterSnapshot(availableObjects, accessibleObjects, printerName, state, stateMessage, printState, klipperState, klipperStateMessage,
            tmcDriverStatuses, nozzle, nozzles, bed, chamber, temperatureReadings, fanPercent, fanPercents, lightingStates, speedPercent,
            position, actualPosition, livePosition, absoluteCoordinates, homedAxes, connected, moonrakerConnected, jobState, excludeObject,
            bedMesh, error, extrudePercent, activeExtruder, this.extruders, fieldAvailability)
    }
}
