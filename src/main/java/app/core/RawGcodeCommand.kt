// A raw G-code script for the active printer (the console's command): the non-method PrinterCommand that CommandValidator refuses during a print.
package app.core

/** [script] as typed, with a fresh request id and the same 5000 ms expiry as the method commands. */
class RawGcodeCommand(
    @JvmField val script: String,
    @JvmField val expectedProfileId: String?,
) : PrinterCommand {
    @JvmField val requestId: String = java.util.UUID.randomUUID().toString()
    @JvmField val expiresAtMillis: Long = System.currentTimeMillis() + 5000

    override fun getRequestId(): String = requestId
    override fun getExpiresAtMillis(): Long = expiresAtMillis
    override fun getExpectedProfileId(): String? = expectedProfileId
}
