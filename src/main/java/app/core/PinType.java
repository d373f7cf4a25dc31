package app.core;

/**
 * Klipper object type behind a light: an output pin, or an addressable LED.
 */
public enum PinType {
    OUTPUT_PIN,
    LED
}
