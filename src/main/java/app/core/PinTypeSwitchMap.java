package app.core;

/**
 * The lighting card's switch map over the light types (PinType): ControlDashboardCardContent's type label takes its case
 * from it (1 output pin, 2 LED, 3 NeoPixel, 4 DotStar, 5 PCA9533, 6 PCA9632).
 */
public abstract class PinTypeSwitchMap {
    /**
     * Indexed by enum ordinal; ordinals that are never assigned stay 0.
     */
    public static final int[] $SwitchMap$x$f50;

    static {
        int[] mapping = new int[PinType.values().length];
        try {
            mapping[PinType.OUTPUT_PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PinType.LED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PinType.NEOPIXEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PinType.DOTSTAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PinType.PCA9533.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PinType.PCA9632.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$x$f50 = mapping;
    }
}
