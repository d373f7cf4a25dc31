package app.core;

/**
 * Kind of a printer fan: the part cooling fan (M106), a generic fan set by name, or a fan Klipper
 * drives by itself (heater fan, controller fan), which the app only shows.
 */
public enum FanType {
    DEFAULT,
    GENERIC,
    HEATER_FAN,
    CONTROLLER_FAN
}
