package app.core;

/**
 * The two ways to restart a faulted printer: a Klipper host restart or a firmware restart.
 */
public enum FaultDetailState {
    RESTART,
    FIRMWARE_RESTART
}
