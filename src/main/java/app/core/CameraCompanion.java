// The companion object of the Camera navigation key (Camera.Companion).
package app.core;

public final class CameraCompanion {
    /** Where the saved back stack finds the camera destination's serializer. */
    public kotlinx.serialization.KSerializer<Camera> serializer() {
        return CameraSerializer.INSTANCE;
    }
}
