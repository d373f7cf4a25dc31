package app.core;

/**
 * Kinds of printer component slots that can be bound to a Klipper object.
 */
public enum ComponentKind {
    NOZZLE,
    BED,
    CHAMBER,
    FAN
}
