// One entry of the account's security audit log, as /api/v3 lists it, and its optional detail fields.
package app.core

/** An audit event: its id, type (e.g. a sign-in or an unbind), ISO time and [detail]. */
data class AuditEvent(
    @JvmField val id: String,
    @JvmField val eventType: String,
    @JvmField val occurredAt: String,
    @JvmField val detail: EventDetail,
)

/** What the server recorded with an audit event; each field is null when absent or blank. */
data class EventDetail(
    @JvmField val provider: String?,
    @JvmField val deviceName: String?,
    @JvmField val platform: String?,
    @JvmField val appVersion: String?,
    @JvmField val affectedCount: Int?,
)
