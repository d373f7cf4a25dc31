package com.evdavia

import app.core.AlertSeverity
import app.core.collectDeviceAlerts
import app.core.PrinterSnapshot
import app.core.StatusParser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device alerts the Help page lists (collectDeviceAlerts) from a printer
 * status as StatusParser reads it: Klipper's shutdown or error, and each stepper driver's
 * over-temperature and warning flags, the critical ones first.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceAlertsTest {
    private val objects = setOf("webhooks", "tmc2209 stepper_x", "tmc2209 stepper_y")

    private fun snapshot(status: String): PrinterSnapshot =
        StatusParser.parsePrinterSnapshot(JSONObject(status), objects, PrinterSnapshot(), true)

    @Test
    fun klipperShutdownAndHotDriversGiveAlertsMostSevereFirst() {
        val alerts = collectDeviceAlerts(snapshot("""{
            "webhooks": {"state": "shutdown", "state_message": "MCU 'mcu' shutdown: Timer too close"},
            "tmc2209 stepper_x": {"drv_status": {"otpw": 1}},
            "tmc2209 stepper_y": {"drv_status": {"otpw": 1, "ot": 1}}}"""))
        assertEquals(listOf("klipper:shutdown", "tmc:tmc2209 stepper_y:ot", "tmc:tmc2209 stepper_x:otpw", "tmc:tmc2209 stepper_y:otpw"),
            alerts.map { it.id })
        assertEquals(listOf(AlertSeverity.CRITICAL, AlertSeverity.CRITICAL, AlertSeverity.WARNING, AlertSeverity.WARNING), alerts.map { it.severity })
        // Klipper's own message is the detail when it gave one.
        assertEquals("MCU 'mcu' shutdown: Timer too close", alerts.first().detail)
    }

    @Test
    fun onlyShutdownAndErrorStatesRaiseAKlipperAlert() {
        val error = collectDeviceAlerts(snapshot("""{"webhooks": {"state": "ERROR", "state_message": " "}}"""))
        assertEquals(listOf("klipper:error"), error.map { it.id })
        // A blank message gets the hint to check Klipper's configuration and logs.
        assertEquals("请检查 Klipper 配置与日志。", error.single().detail)
        for (state in listOf("ready", "startup", "disconnected")) {
            assertEquals(state, emptyList<Any>(), collectDeviceAlerts(snapshot("""{"webhooks": {"state": "$state"}}""")))
        }
        // A driver with both flags cleared is dropped, so it raises nothing.
        assertEquals(emptyList<Any>(), collectDeviceAlerts(snapshot(
            """{"webhooks": {"state": "ready"}, "tmc2209 stepper_x": {"drv_status": {"otpw": 0, "ot": 0}}}""")))
    }
}
