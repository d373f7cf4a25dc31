package app.core;

/**
 * Which settings the extruder tuning dialog shows.
 */
public enum TuningDialogState {
    ALL,
    PRESSURE_ADVANCE
}
