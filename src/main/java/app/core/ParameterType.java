package app.core;

/**
 * Type of a Klipper macro parameter, from the Jinja filter on params.NAME (|int, |string, |double).
 */
public enum ParameterType {
    INT,
    STRING,
    DOUBLE
}
