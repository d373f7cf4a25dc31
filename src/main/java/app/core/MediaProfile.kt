// A media profile a camera offers (GetProfiles): its media service address and namespace (media or media2), token and name, video source and PTZ configuration, and its video encoder's encoding and resolution.
package app.core

data class MediaProfile(
    @JvmField val serviceUrl: String,
    @JvmField val namespace: String,
    @JvmField val token: String,
    @JvmField val name: String,
    /** The SourceToken of the profile's video source configuration; imaging requests name it. Null when the profile has none. */
    @JvmField val videoSourceToken: String?,
    /** The profile's PTZ configuration element (its token attribute and NodeToken); null when the profile has no PTZ. */
    @JvmField val ptzConfiguration: SoapResponse?,
    /** The video encoder's encoding (H264, H265, JPEG...) and resolution; empty and 0 when the profile has no encoder. */
    @JvmField val encoding: String = "",
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
)
