/*
 * Runs one extrusion request chosen by variant, either through the printer controller's store or
 * as raw relative-extrusion G-code sent to a Moonraker client.
 */
package app.core

import kotlin.jvm.internal.Ref

class ExtrudeCoroutine(val variant: Int, val target: Any, val distance: Double, val feedRate: Double, val payload: Any) {
    suspend fun invoke(): Any? {
        return when (variant) {
            0, 1 -> (target as PrinterController).store.extrude(distance, feedRate, payload as String)
            2 -> (target as PrinterController).store.extrudeWithFeed(distance, feedRate, payload as String)
            else -> {
                val scope = target as Ref.BooleanRef
                scope.element = true
                // Feed rate is per second here, but the G-code F word is per minute: 5.0 becomes
                // F300.0.
                val feedPerMinute = feedRate * 60.0
                (payload as MoonrakerClient).sendGcode("M83\nG1 E$distance F$feedPerMinute")
                Unit
            }
        }
    }
}
