// A PTZ move asked for by the camera controls, in steps: pan and tilt, or zoom (a zoom move has zoomSteps != 0).
package app.core

data class RequestInfo(
    @JvmField val panSteps: Int,
    @JvmField val tiltSteps: Int,
    @JvmField val zoomSteps: Int,
)
