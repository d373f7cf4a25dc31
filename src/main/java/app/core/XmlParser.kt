// ONVIF message helpers: resolving a service address against the device endpoint, reading the device clock, and reading the media profiles of GetProfiles.
package app.core

import java.net.URI
import java.time.LocalDateTime
import java.time.ZoneOffset

object XmlParser {
    /** The macro arguments dialog (the control panel's motion dialog): ControlDialogs.macroArgumentsDialog. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun show(name: String, parameters: List<*>, busy: Boolean, onDismiss: ValueProvider, onRun: ClearTask) =
        macroArgumentsDialog(name, parameters, busy, onDismiss, onRun)

    /** The address resolved against the device endpoint; an address that can't be read as a URL is refused. */
    @JvmStatic
    fun resolveAddress(endpoint: String, address: String): String =
        AppUtils.resolveUrl(endpoint, address) ?: throw OnvifException("摄像头服务地址无效", ErrorKind.INVALID)

    /**
     * The device clock's offset from localTime in milliseconds, read from GetSystemDateAndTime's
     * UTCDateTime; null when the answer carries no readable date and time.
     */
    @JvmStatic
    fun extractDateTime(response: SoapResponse, localTime: Long): Long? {
        val utc = response.children("UTCDateTime").firstOrNull() ?: return null
        val date = utc.child("Date") ?: return null
        val time = utc.child("Time") ?: return null
        return runCatching {
            val deviceTime = LocalDateTime.of(
                date.childText("Year").toInt(),
                date.childText("Month").toInt(),
                date.childText("Day").toInt(),
                time.childText("Hour").toInt(),
                time.childText("Minute").toInt(),
                time.childText("Second").toInt(),
            ).toInstant(ZoneOffset.UTC).toEpochMilli()
            deviceTime - localTime
        }.getOrNull()
    }

    /** The profiles of a GetProfiles answer from the media service at xAddr (with their video encoder's encoding and size); a profile without a token is left out. */
    @JvmStatic
    fun parseProfiles(response: SoapResponse, xAddr: String, namespace: String): List<MediaProfile> =
        response.children("Profiles").mapNotNull { profile ->
            val token = profile.attributes["token"]?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            // Media2 keeps the configurations under Configurations (VideoSource, PTZ); media v1
            // names them VideoSourceConfiguration and PTZConfiguration.
            val configurations = profile.child("Configurations")
            val videoSource = configurations?.child("VideoSource") ?: profile.child("VideoSourceConfiguration")
            val ptz = configurations?.child("PTZ") ?: profile.child("PTZConfiguration")
            val encoder = configurations?.child("VideoEncoder") ?: profile.child("VideoEncoderConfiguration")
            val resolution = encoder?.child("Resolution")
            MediaProfile(
                serviceUrl = xAddr,
                namespace = namespace,
                token = token,
                name = profile.childText("Name").ifBlank { token },
                videoSourceToken = videoSource?.childText("SourceToken")?.ifBlank { null },
                ptzConfiguration = ptz,
                encoding = encoder?.childText("Encoding").orEmpty(),
                width = resolution?.childText("Width")?.toIntOrNull() ?: 0,
                height = resolution?.childText("Height")?.toIntOrNull() ?: 0,
            )
        }
}

/** A service address the device returned, resolved against this endpoint (see XmlParser.resolveAddress). */
fun String.normalizeOnvifServiceUrl(address: String): String = XmlParser.resolveAddress(this, address)

/** True for an rtsp:// address with a host. */
fun String.isValidRtspUrl(): Boolean =
    runCatching { URI(this) }.getOrNull()?.let { it.scheme.equals("rtsp", ignoreCase = true) && !it.host.isNullOrEmpty() } == true

fun escapeXml(text: String): String = AppUtils.escapeXml(text)
