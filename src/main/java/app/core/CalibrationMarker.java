package app.core;

/**
 * Step of a calibration dialog's main button: start the calibration, or save its result.
 */
public enum CalibrationMarker {
    START,
    SAVE
}
