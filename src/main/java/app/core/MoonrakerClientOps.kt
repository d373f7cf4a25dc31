package app.core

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
    objectNames.filter { Regex("extruder\\d*").matches(it) }
        .sortedBy { it.removePrefix("extruder").ifEmpty { "0" }.toInt() }
        .forEach { name -> extruders[name.removePrefix("extruder").ifEmpty { "0" }.toInt()] = heater(name, name) }
    val bed = if ("heater_bed" in objectNames) heater("heater_bed", "heater_bed") else null
    val chamber = if ("heater_generic chamber" in objectNames) heater("heater_generic chamber", "chamber") else null

    val sensors = ArrayList<HeaterComponent>()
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
        lights += LightingComponent(name, if (name.startsWith("output_pin ")) PinType.OUTPUT_PIN else PinType.LED)
    }

    val configuration = ConnectionSettings(extruders, bed, chamber, sensors, fans, lights)
    return HeaterConfigurationLoadResult(configuration, settings != null, if (settings != null) 0L else 30_000L)
}
