package app.core;

/**
 * Klipper object type behind a light: an output pin, or an addressable LED ("led", "neopixel", "dotstar", "pca9533",
 * "pca9632"), in the order ControlCardUi.outputModeLabel and the lighting card's type label (PinTypeSwitchMap) index them.
 */
public enum PinType {
    OUTPUT_PIN,
    LED,
    NEOPIXEL,
    DOTSTAR,
    PCA9533,
    PCA9632
}
