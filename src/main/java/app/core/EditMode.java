package app.core;

/**
 * What the camera setup dialog is doing - connecting a new camera or editing one.
 */
public enum EditMode {
    CONNECT,
    EDIT
}
