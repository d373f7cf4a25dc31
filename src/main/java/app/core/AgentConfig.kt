// A saved printer profile: its address, its cloud link and the remote agent paired with it.
package app.core

data class AgentConfig(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val baseUrl: String? = null,
    @JvmField val cloudPrinterId: String? = null,
    @JvmField val deviceId: String? = null,
    @JvmField val vendor: String? = null,
    @JvmField val model: String? = null,
    @JvmField val archived: Boolean = false,
    @JvmField val address: String? = null,
    @JvmField val source: PrinterSource = PrinterSource.LOCAL,
    @JvmField val agentAddress: String? = null,
    @JvmField val agentToken: String? = null,
    @JvmField val agentDisabled: Boolean = false,
    @JvmField val deviceSpkiSha256: String? = null,
    @JvmField val tlsSpkiSha256: String? = null,
    @JvmField val mismatch: Boolean = false,
) {
    // Callers read the same values under the names of their own side.
    @JvmField val profileId: String = id
    @JvmField val printerId: String? = cloudPrinterId
    @JvmField val cloudId: String? = cloudPrinterId
    @JvmField val cloudDeviceId: String? = deviceId
    @JvmField val agentId: String? = deviceId
    @JvmField val agentHost: String? = agentAddress
    @JvmField val token: String? = agentToken
    @JvmField val label: String = name
    @JvmField val url: String? = baseUrl
    /** The ids the cloud relay addresses this printer by, in the order tried: its cloud printer, its device, the profile. */
    @JvmField val primaryId: String? = cloudPrinterId
    @JvmField val secondaryId: String? = deviceId
    @JvmField val fallbackId: String = id

    /** Where the remote route reaches the printer: the paired agent's address, else its cloud printer; none while switched off. */
    val effectiveEndpoint: String?
        get() = if (agentDisabled) null else agentAddress ?: cloudPrinterId

    /** The printer's address: the resolved one, else the one the user gave. */
    val host: String?
        get() = address ?: baseUrl

    val port: Int?
        get() = host?.let { runCatching { java.net.URI(if (it.contains("://")) it else "http://$it").port }.getOrNull() }?.takeIf { it >= 0 }

    /** True when the endpoint may serve this profile: no agent is paired yet, or it is the paired one. */
    fun accepts(endpoint: AgentEndpoint): Boolean = deviceId == null || deviceId == endpoint.deviceId

    constructor(
        id: String, name: String, baseUrl: String?, cloudPrinterId: String?, deviceId: String?,
        vendor: String?, model: String?, address: String?, mask: Int,
    ) : this(
        id, name,
        if (mask and 4 != 0) null else baseUrl,
        if (mask and 8 != 0) null else cloudPrinterId,
        if (mask and 16 != 0) null else deviceId,
        if (mask and 32 != 0) null else vendor,
        if (mask and 64 != 0) null else model,
        false,
        if (mask and 256 != 0) null else address,
    )

    companion object {
        /** Java's copy with a mask: bit k set keeps this profile's k-th value (bit 0 is the id). */
        @JvmStatic
        fun copy(
            c: AgentConfig, name: String?, baseUrl: String?, cloudPrinterId: String?, deviceId: String?,
            vendor: String?, model: String?, archived: Boolean, address: String?, mask: Int,
        ): AgentConfig = c.copy(
            name = if (mask and 2 != 0) c.name else name!!,
            baseUrl = if (mask and 4 != 0) c.baseUrl else baseUrl,
            cloudPrinterId = if (mask and 8 != 0) c.cloudPrinterId else cloudPrinterId,
            deviceId = if (mask and 16 != 0) c.deviceId else deviceId,
            vendor = if (mask and 32 != 0) c.vendor else vendor,
            model = if (mask and 64 != 0) c.model else model,
            archived = if (mask and 128 != 0) c.archived else archived,
            address = if (mask and 256 != 0) c.address else address,
        )
    }
}
