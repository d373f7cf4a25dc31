package app.core;

/**
 * Kinds of printer temperature sensors that carry per-index labels.
 */
public enum PrinterInfo {
    NOZZLE,
    BED,
    CHAMBER
}
