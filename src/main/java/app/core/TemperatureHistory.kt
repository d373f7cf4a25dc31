// Builds a temperature history snapshot from Moonraker's /server/temperature_store response.
@file:JvmName("TemperatureHistoryKt")

package app.core

import org.json.JSONObject

/**
 * The last [windowSeconds] samples (the store keeps one per second) of each sensor in [sensorIds]
 * from [response], captured at [nowMillis], with their targets where the store keeps them. Sensors
 * missing from the store are left out.
 */
fun buildTemperatureHistoryRefresh(response: JSONObject, sensorIds: List<*>, windowSeconds: Int, nowMillis: Long): TemperatureHistorySnapshot {
    val store = response.optJSONObject("result") ?: JSONObject()
    val series = CardMap()
    for (sensor in sensorIds) {
        val name = sensor as? String ?: continue
        val sensorStore = store.optJSONObject(name) ?: continue
        val temperatures = sensorStore.optJSONArray("temperatures") ?: continue
        val targets = sensorStore.optJSONArray("targets")
        val from = maxOf(0, temperatures.length() - windowSeconds)
        // A sensor without targets (a plain temperature sensor) keeps none.
        series.put(name, TemperatureHistorySeries(name, (from until temperatures.length()).map { temperatures.optDouble(it) },
            targets?.let { t -> (from until temperatures.length()).map { if (it < t.length()) t.optDouble(it) else null } }))
    }
    return TemperatureHistorySnapshot(nowMillis, series)
}
