package app.core;

/**
 * Corner of the bed the 3D bed mesh chart is viewed from.
 */
public enum ViewCorner {
    LEFT_FRONT,
    RIGHT_FRONT,
    RIGHT_BACK,
    LEFT_BACK
}
