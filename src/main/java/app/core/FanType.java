package app.core;

/**
 * Kind of a printer fan: the part cooling fan (M106) or a generic fan set by name.
 */
public enum FanType {
    DEFAULT,
    GENERIC
}
