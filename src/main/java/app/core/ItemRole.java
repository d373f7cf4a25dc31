package app.core;

/**
 * Role of an item of the temperature overview, in display order: a nozzle, the bed, the chamber, or
 * another temperature component. TemperatureOverviewKt names each by ordinal.
 */
public enum ItemRole {
    NOZZLE,
    BED,
    CHAMBER,
    AUXILIARY
}
