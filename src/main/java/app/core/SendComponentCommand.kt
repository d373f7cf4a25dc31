/*
 * Turns fan, heater and collection requests into outputs: fan and heater requests become G-code
 * strings sent through MoonrakerClient, and the collection helper emits sharing commands.
 * Read-only or misconfigured components throw before anything is sent.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand as CollectionCommand

// ----------------------------- Dispatchers -------------------------------------------------

private suspend fun sendFanCommand(client: MoonrakerClient, fan: FanConfig, speedPercent: Int) {
    // Out-of-range speeds are clamped, so -5 becomes 0 and 140 becomes 100.
    val sanitizedSpeed = speedPercent.coerceIn(0, 100)
    val command = if (fan.isDefaultType) {
        // Scales percent to 0–255 and truncates: 50% gives 127.5, sent as S127.
        val pwm = (sanitizedSpeed * 255 / 100.0).toInt()
        "M106 S$pwm"
    } else {
        // Non-default fans need a control name; without one the send aborts with
        // IllegalStateException.
        val name = fan.controlName ?: error("Missing fan control name")
        Base.fanCommand(sanitizedSpeed, name)
    }
    client.sendGcode(command)
}

private suspend fun sendComponentCommand(
    client: MoonrakerClient,
    component: HeaterComponent,
    target: Int,
) {
    if (!component.isWritable) throw IllegalArgumentException("Temperature component is read-only")
    val command = when (component.kind) {
        MainComponentKind.HEATER -> component.heaterConfig?.let {
            Base.heaterCommand(target, heaterName = it.heaterName)
        } ?: error("Missing heater configuration")

        // Sensors are rejected here as well, even when marked writable.
        MainComponentKind.TEMPERATURE_SENSOR -> error("Temperature component is read-only")
        MainComponentKind.TEMPERATURE_FAN -> {
            val sensorName = component.sensorName!!
            Base.tempCommand(target, sensorName = sensorName)
        }
    }
    client.sendGcode(command)
}

private suspend fun sendCollectionCommand(
    commands: FlowCollector<CollectionCommand>,
    targetSeconds: Int,
) {
    // Any positive target starts sharing; zero or negative takes the stop path.
    if (targetSeconds > 0) {
        commands.emit(CollectionCommand.START)
    } else {
        // Stop, then keep the replay cache until the (unbounded) expiration elapses
        delay(0L)
        commands.emit(CollectionCommand.STOP)
        delay(Long.MAX_VALUE)
        commands.emit(CollectionCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
