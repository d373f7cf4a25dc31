package app.core;

// A camera's control session: the controller that sends the camera's commands and the read-only view of the controller's state.
public final class ControlSession {
    public final CameraController controller;
    public final StateHolder9 holder;

    public ControlSession(CameraController controller) {
        this.controller = controller;
        this.holder = controller.stateReader;
    }
}
