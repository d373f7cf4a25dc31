// A device alert (collectDeviceAlerts): Klipper shut down or in error, or a stepper driver over temperature; the Help page lists them and the navigation badge counts them.
package app.core

/**
 * [id] names the alert ("klipper:shutdown", "tmc:<driver>:ot"), [source] what raised it
 * ("klipper", "tmc_ot", "tmc_otpw") and [component] the driver it concerns (null for Klipper).
 */
data class DeviceAlert(
    val id: String,
    val severity: AlertSeverity,
    val title: String,
    val detail: String,
    val source: String,
    val component: String?,
)
