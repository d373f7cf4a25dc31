// Builds a temperature history snapshot from Moonraker's /server/temperature_store response.
@file:JvmName("TemperatureHistoryKt")

package app.core

import org.json.JSONObject

/**
 * The last [windowSeconds] samples (the store keeps one per second) of each sensor in [sensorIds]
 * from [response], captured at [nowMillis]. Sensors missing from the store are left out.
 */
fun buildTemperatureHistoryRefresh(response: JSONObject, sensorIds: List<*>, windowSeconds: Int, nowMillis: Long): TemperatureHistorySnapshot {
    val store = response.optJSONObject("result") ?: JSONObject()
    val series = CardMap()
    for (sensor in sensorIds) {
        val name = sensor as? String ?: continue
        val temperatures = store.optJSONObject(name)?.optJSONArray("temperatures") ?: continue
        val from = maxOf(0, temperatures.length() - windowSeconds)
        series.put(name, (from until temperatures.length()).map { temperatures.optDouble(it) })
    }
    return TemperatureHistorySnapshot(nowMillis, series)
}
