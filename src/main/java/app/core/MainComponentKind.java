package app.core;

/**
 * What a temperature component is in Klipper: a heater, a temperature sensor or a temperature fan.
 * TemperatureOverviewKt names each by ordinal.
 */
public enum MainComponentKind {
    HEATER,
    TEMPERATURE_SENSOR,
    TEMPERATURE_FAN
}
