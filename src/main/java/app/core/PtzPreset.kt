// A PTZ preset stored in the camera (GetPresets): its token and name.
package app.core

data class PtzPreset(
    @JvmField val token: String,
    @JvmField val name: String,
)
