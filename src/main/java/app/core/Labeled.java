package app.core;

/**
 * Read-only view of an indexed, titled entry with a count and a color hex string.
 */
public sealed interface Labeled permits TemperatureColumn, SpeedOption, FanSpeedOption, ExtrudePercentOption {
    String getColorHex();

    int getCount();

    int getIndex();

    String getTitle();

    /** The value the editor opens with (the count). */
    default int currentValue() {
        return getCount();
    }

    /** How many digits the editor's input takes (the index). */
    default int valueKind() {
        return getIndex();
    }
}
