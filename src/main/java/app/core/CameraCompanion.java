// The companion object of the Camera navigation key (Camera.Companion).
package app.core;

public final class CameraCompanion {
}
