package app.core;

// A camera's control session: the controller that sends the camera's commands, the read-only view of the controller's state, and
// where the session finds a target's camera (its ONVIF binding and login) in the camera store.
public final class ControlSession {
    public final CameraController controller;
    public final StateHolder9 holder;
    public final Callback cameras;

    public ControlSession(CameraController controller) {
        this(controller, null);
    }

    public ControlSession(CameraController controller, Callback cameras) {
        this.controller = controller;
        this.holder = controller.stateReader;
        this.cameras = cameras;
    }

    /**
     * Points the controller at [target] (the camera the screen shows): a new target resets the controller and, when the
     * stored camera has an ONVIF binding, gives it a client (the controller's client factory) and reads the camera.
     * The same target again changes nothing.
     */
    public void bind(ControlTarget target) {
        CameraController c = controller;
        if (target.equals(c.target) && c.active) {
            return;
        }
        ExternalCameraConfig camera = cameras == null ? null : (ExternalCameraConfig) cameras.invoke(target);
        OnvifConfig binding = camera == null ? null : camera.authConfig;
        c.reset();
        c.target = target;
        c.config = binding == null ? null : (ImagingClient) c.eventSink.invoke(binding, camera.credentials);
        c.state.setValue(new CameraControlState(target, binding != null, 0));
        c.setActive(true);
    }
}
