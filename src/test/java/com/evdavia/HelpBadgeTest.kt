/*
 * Builds DeviceAlert and MoonrakerAnnouncement lists, passes them to badgeFor, and checks the text
 * and BadgeTone of the returned badge, or that no badge is returned.
 */
package com.evdavia

import app.core.AlertSeverity
import app.core.AnnouncementPriority
import app.core.BadgeTone
import app.core.DeviceAlert
import app.core.MoonrakerAnnouncement
import app.core.badgeFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The navigation's Help badge (badgeFor, in the PrintDeckHelpers facade): device alerts come
 * before unread announcements, counts past nine read "9+", and one critical alert makes it red.
 */
class HelpBadgeTest {
    /**
     * The id doubles as the alert's title; the test needs only the id and the severity to differ.
     */
    private fun alert(id: String, severity: AlertSeverity) = DeviceAlert(id, severity, id, "", "tmc_ot", null)

    private fun notice(id: String, read: Boolean) =
        MoonrakerAnnouncement(id, "https://example.invalid/$id", id, "", AnnouncementPriority.NORMAL, 1.0, read, null, null, "moonlight", "moonraker")

    @Test
    fun alertsComeFirstAndOneCriticalAlertMakesItDanger() {
        val warnings = (1..12).map { alert("w$it", AlertSeverity.WARNING) }
        // Twelve warnings give "9+" and ACCENT, and the one unread notice adds nothing while
        // alerts exist.
        val warned = badgeFor(warnings, listOf(notice("a", false)))!!
        assertEquals("9+", warned.text)
        assertEquals(BadgeTone.ACCENT, warned.tone)
        // One warning plus one critical alert gives the count "2" and the DANGER tone.
        val critical = badgeFor(listOf(alert("w", AlertSeverity.WARNING), alert("c", AlertSeverity.CRITICAL)), emptyList())!!
        assertEquals("2", critical.text)
        assertEquals(BadgeTone.DANGER, critical.tone)
    }

    @Test
    fun withoutAlertsOnlyUnreadAnnouncementsCount() {
        // When the only announcement has been read, nothing is counted and badgeFor returns null.
        assertNull(badgeFor(emptyList(), listOf(notice("a", true))))
        val badge = badgeFor(emptyList(), listOf(notice("a", false), notice("b", true), notice("c", false)))!!
        assertEquals("2", badge.text)
        assertEquals(BadgeTone.ACCENT, badge.tone)
    }
}
