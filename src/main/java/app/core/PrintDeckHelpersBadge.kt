// PrintDeckHelpers' Help badge (moved from PrintDeckHelpers.kt): the navigation's Help badge from the device alerts and the printer's announcements.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

/** An announcement the user has marked read (Moonraker dismisses it). */
private val MoonrakerAnnouncement.read: Boolean get() = dismissed

/**
 * Device alerts take priority: when there is at least one, unread announcements are not counted at
 * all. Counts above 9 show as "9+", so 12 alerts give "9+". A single critical alert is enough to
 * give the whole badge the danger tone.
 */
fun badgeFor(alerts: List<DeviceAlert>, announcements: List<MoonrakerAnnouncement>): AlertBadgeState? {
    val badge = if (alerts.isEmpty()) {
        null
    } else {
        val critical = alerts.any { it.severity == AlertSeverity.CRITICAL }
        AlertBadgeState(
            if (alerts.size > 9) "9+" else alerts.size.toString(),
            if (critical) BadgeTone.DANGER else BadgeTone.ACCENT,
            if (critical) {
                TextJoin.countWith(alerts.size, " \u6761\u8bbe\u5907\u5b89\u5168\u544a\u8b66\uff0c\u5305\u542b\u4e25\u91cd\u544a\u8b66")
            } else {
                TextJoin.countWith(alerts.size, " \u6761\u8bbe\u5907\u5b89\u5168\u9884\u8b66")
            }
        )
    }
    if (badge != null) {
        return badge
    }
    // Null is returned only when there are no alerts and no unread announcements.
    val unread = announcements.count { !it.read }
    if (unread == 0) {
        return null
    }
    return AlertBadgeState(
        if (unread <= 9) unread.toString() else "9+",
        BadgeTone.ACCENT,
        TextJoin.countWith(unread, " \u6761\u672a\u8bfb Moonraker \u516c\u544a")
    )
}
