// Dates as the account screens show them.
package app.core

import java.time.ZoneId
import java.time.format.DateTimeFormatter

object DateFormatting {
    /**
     * An ISO instant (or offset date-time) such as an entitlement's expiresAt, as its local date
     * (2026-01-31), as the account page's Cloud row shows it; null when it doesn't parse.
     */
    @JvmStatic
    fun format(value: String): String? =
        parseInstant(value)?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it.atZone(ZoneId.systemDefault())) }
}
