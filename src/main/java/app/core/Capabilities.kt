// What a linked camera offers once connected: PTZ, imaging settings, and the message of an optional part that failed to load.
package app.core

data class Capabilities(
    @JvmField val ptz: PtzConfig?,
    @JvmField val imaging: OnvifImagingState?,
    @JvmField val message: String?,
)
