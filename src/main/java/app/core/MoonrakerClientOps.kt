package app.core

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Requests MoonrakerClient runs on the IO dispatcher: object list, heater configuration, raw JSON calls.

/** The printer's Klipper object names from /printer/objects/list. */
internal fun knownIdsLoader(client: MoonrakerClient): MutableSet<String> {
    val objects = client.getJson("/printer/objects/list", null).optJSONObject("result")?.optJSONArray("objects")
    val names = LinkedHashSet<String>()
    if (objects != null) {
        for (i in 0 until objects.length()) {
            objects.optString(i).trim().takeIf { it.isNotEmpty() }?.let(names::add)
        }
    }
    return names
}

/** Sends one request with the given method and reads its JSON answer. */
internal fun requestJsonResponse(method: String, endpoint: String, client: MoonrakerClient): JSONObject =
    client.readJsonResponse(client.openConnection2(endpoint, method, null), null)

/** The file version map with the version of path raised by one. */
internal fun bumpVersion(path: String, versions: Map<String, Long>): Map<String, Long> =
    versions + (path to ((versions[path] ?: 0L) + 1L))

/**
 * Builds the printer's component configuration from its object names and, when it could be read,
 * the configfile settings (min/max temperatures, fan max power). The result is authoritative only
 * with settings; trackedFans are fan objects asked for besides the listed ones.
 */
internal fun buildHeaterConfigurationResult(
    objectNames: Set<String>,
    settings: JSONObject?,
    trackedFans: Set<String>,
): HeaterConfigurationLoadResult {
    fun section(name: String): JSONObject? = settings?.optJSONObject(name.lowercase())
    fun temp(name: String, key: String): Int? =
        section(name)?.opt(key)?.let { (it as? Number)?.toDouble() ?: it.toString().toDoubleOrNull() }
            ?.takeIf { it.isFinite() }?.let { Math.round(it).toInt() }
    fun heater(name: String, heaterName: String) = HeaterConfig(name, heaterName, temp(name, "min_temp"), temp(name, "max_temp"))
    fun suffix(name: String) = name.substringAfter(' ', "").trim()

    val extruders = LinkedHashMap<Int, HeaterConfig>()
    // The extruder objects, picked by ExtruderNameValidator ("extruder", "extruder1", ...).
    objectNames.filter { ExtruderNameValidator.INSTANCE.invoke(it) as Boolean }
        .sortedBy { it.removePrefix("extruder").ifEmpty { "0" }.toInt() }
        .forEach { name -> extruders[name.removePrefix("extruder").ifEmpty { "0" }.toInt()] = heater(name, name) }
    val bed = if ("heater_bed" in objectNames) heater("heater_bed", "heater_bed") else null
    val chamber = if ("heater_generic chamber" in objectNames) heater("heater_generic chamber", "chamber") else null

    val sensors = ArrayList<HeaterComponent>()
    // Every temperature component, heaters first: the cards find their heater here by object name (PrinterCard).
    for (config in extruders.values + listOfNotNull(bed, chamber)) sensors += HeaterComponent(config.objectName, config, null, null, 12)
    for (name in objectNames) {
        when {
            name.startsWith("heater_generic ") && name != "heater_generic chamber" ->
                sensors += HeaterComponent(name, heater(name, suffix(name)), null, null, 12)
            name.startsWith("temperature_fan ") -> sensors += HeaterComponent(name, null, suffix(name), null, 8)
            name.startsWith("temperature_sensor ") -> sensors += HeaterComponent(name, null, null, null, 12)
        }
    }

    val fans = ArrayList<FanConfig>()
    for (name in (objectNames + trackedFans).distinct()) {
        val type = when {
            name == "fan" -> FanType.DEFAULT
            name.startsWith("fan_generic ") -> FanType.GENERIC
            name.startsWith("heater_fan ") -> FanType.HEATER_FAN
            name.startsWith("controller_fan ") -> FanType.CONTROLLER_FAN
            else -> null
        } ?: continue
        val maxPower = section(name)?.optDouble("max_power", 1.0)?.takeIf { it.isFinite() && it > 0.0 } ?: 1.0
        fans += FanConfig(name, if (type == FanType.DEFAULT) null else suffix(name), type, maxPower)
    }

    val lights = ArrayList<LightingComponent>()
    for (name in objectNames) {
        if (!PrinterObjectNames.isOutputPinObject(name)) continue
        lights += LightingComponent(name, when {
            name.startsWith("output_pin ") -> PinType.OUTPUT_PIN
            name.startsWith("neopixel ") -> PinType.NEOPIXEL
            name.startsWith("dotstar ") -> PinType.DOTSTAR
            name.startsWith("pca9533 ") -> PinType.PCA9533
            name.startsWith("pca9632 ") -> PinType.PCA9632
            else -> PinType.LED
        })
    }

    val configuration = ConnectionSettings(extruders, bed, chamber, sensors, fans, lights)
    return HeaterConfigurationLoadResult(configuration, settings != null, if (settings != null) 0L else 30_000L)
}

// The bodies MoonrakerClient's IO-dispatcher calls run: a coroutine body class of the app where one stands.

@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.runBody(body: Any): Any? = (body as suspend CoroutineScope.() -> Any?).invoke(this)

/** Server and printer info merged into a ConnectionInfo. */
internal suspend fun CoroutineScope.printerInfoFetcher(client: MoonrakerClient): Any? = runBody(PrinterInfoFetcher(client, null))

/** The printer's process and system stats (machine.proc_stats), read by MachineStatsCollector. */
internal suspend fun CoroutineScope.runMachineDiagnostics(client: MoonrakerClient): MachineStatsSnapshot =
    runBody(MachineStatsCollector(client, null)) as MachineStatsSnapshot

/** The catalog entries (MacroList: help text and parameters) of the named gcode macros. */
internal suspend fun CoroutineScope.macroListLoader(names: Set<String>, client: MoonrakerClient): Any? = runBody(MacroListLoader(names, client, null))

/** Spoolman's connection flag, pending reports and active spool id. */
internal suspend fun CoroutineScope.getSpoolmanStatusBody(client: MoonrakerClient): Any? = runBody(SpoolmanStatusFetcher(client, null))

/** The Spoolman spools by id, through Moonraker's proxy; null when Spoolman answers with an error. */
internal suspend fun CoroutineScope.fetchSpoolsCoroutine(client: MoonrakerClient): Any? = runBody(FetchSpoolsCoroutine(client, null))

/** Runs a file operation on path, then drops the path's cached metadata, since the file changed. */
internal fun runFileOperation(client: MoonrakerClient, path: String, operation: () -> Any?): Any? {
    validateFilePath(path, false)
    val result = operation()
    client.invalidate(path)
    return result
}

/** Asks Moonraker to scan the gcode file's metadata again, then drops the cached copy. */
internal fun processFileRequest(client: MoonrakerClient, path: String) {
    validateFilePath(path, false)
    client.postJson("/server/files/metascan?filename=${PrinterStatusUtils.encodeUrlComponentUnchecked(path)}", JSONObject(), 0)
    client.invalidate(path)
}

/** Sends the lines as one gcode script; no read timeout, since a script may run long. */
internal fun sendGcodeScript(lines: Set<String>, client: MoonrakerClient): JSONObject =
    client.postJson("/printer/gcode/script", JSONObject().put("script", lines.joinToString("\n")), 0)

/** The gcodes root's file list, read again from the printer. */
internal fun refreshAllFiles(client: MoonrakerClient): JSONObject = client.getJson("/server/files/list?root=gcodes", null)
