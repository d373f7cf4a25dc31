// PrintDeckHelpers' device alerts (moved from PrintDeckHelpers.kt): Klipper's shutdown or error and the stepper drivers' over-temperature flags of a printer snapshot.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import java.util.Locale

/** Klipper's own message about its state (webhooks state_message). */
private val PrinterSnapshot.message: String get() = klipperStateMessage

/** The TMC drivers reporting a warning or an overheat, by object name (StatusParser keeps only those). */
@Suppress("UNCHECKED_CAST")
private val PrinterSnapshot.drivers: Map<String, DriverStatus> get() = tmcDriverStatuses as Map<String, DriverStatus>

/**
 * An overheated driver yields the CRITICAL alert with the ":ot" id suffix. The warning flag read
 * next yields a separate WARNING alert, so a driver with both flags gets two alerts.
 */
private val DriverStatus.overTemp: Boolean get() = overheated

private val DriverStatus.overTempWarning: Boolean get() = warning

/**
 * Builds at most one Klipper alert (for shutdown or for error), then up to two alerts per driver,
 * and returns them sorted. Any other state with no driver flags gives an empty list.
 */
fun collectDeviceAlerts(status: PrinterSnapshot): List<DeviceAlert> {
    val alerts = buildList {
        // Locale.ROOT makes the comparison with "shutdown" and "error" independent of the device's
        // default locale, so a locale such as Turkish cannot change how the letters lowercase.
        val state = status.klipperState.lowercase(Locale.ROOT)
        val message = status.message
        if (state == "shutdown") {
            // A message that is empty or only whitespace falls back to fixed text; otherwise
            // Klipper's own message becomes the detail.
            val detail = if (message.isBlank()) {
                "Klipper \u5df2\u8fdb\u5165\u505c\u673a\u72b6\u6001\uff0c\u8bf7\u68c0\u67e5\u8bbe\u5907\u4e0e Klipper \u65e5\u5fd7\u3002"
            } else {
                message
            }
            add(DeviceAlert("klipper:shutdown", AlertSeverity.CRITICAL, "Klipper \u5df2\u505c\u673a", detail, "klipper", null))
        } else if (state == "error") {
            val detail = if (message.isBlank()) "\u8bf7\u68c0\u67e5 Klipper \u914d\u7f6e\u4e0e\u65e5\u5fd7\u3002" else message
            add(DeviceAlert("klipper:error", AlertSeverity.CRITICAL, "Klipper \u53d1\u751f\u9519\u8bef", detail, "klipper", null))
        }
        // Iterating a copy sorted by object name gives the driver alerts a fixed order. The
        // sortedWith call below is stable, so it keeps that order among alerts its comparators
        // rank equal.
        for ((key, driver) in status.drivers.toSortedMap()) {
            if (driver.overTemp) {
                add(
                    DeviceAlert(
                        TextJoin.join3("tmc:", key, ":ot"), AlertSeverity.CRITICAL,
                        "\u6b65\u8fdb\u9a71\u52a8\u8fc7\u70ed\u505c\u673a",
                        TextJoin.join2(key, " \u5df2\u89e6\u53d1\u8fc7\u70ed\u505c\u673a\uff0c\u8bf7\u68c0\u67e5\u9a71\u52a8\u7535\u6d41\u4e0e\u6563\u70ed\u3002"),
                        "tmc_ot", key
                    )
                )
            }
            if (driver.overTempWarning) {
                add(
                    DeviceAlert(
                        TextJoin.join3("tmc:", key, ":otpw"), AlertSeverity.WARNING,
                        "\u6b65\u8fdb\u9a71\u52a8\u6e29\u5ea6\u8fc7\u9ad8",
                        TextJoin.join2(key, " \u6e29\u5ea6\u8fc7\u9ad8\uff0c\u7ee7\u7eed\u5347\u6e29\u53ef\u80fd\u5bfc\u81f4\u505c\u673a\uff0c\u8bf7\u68c0\u67e5\u9a71\u52a8\u7535\u6d41\u4e0e\u6563\u70ed\u3002"),
                        "tmc_otpw", key
                    )
                )
            }
        }
    }
    return alerts.sortedWith(ChainedComparator(16, ChainedComparator(15, ChainedComparator(14, AlertComparator(6)))))
}
