package app.core;

/**
 * What a dashboard macro card sends: a configured machine macro or raw gcode.
 */
public enum CommandType {
    MACHINE_MACRO,
    RAW_GCODE
}
