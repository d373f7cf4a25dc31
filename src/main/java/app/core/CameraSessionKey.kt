// Identifies one sitting of the camera settings dialog: the printer it is for and the camera configuration version it was opened on.
package app.core

data class CameraSessionKey(
    val printerKey: String?,
    val version: Long,
)
