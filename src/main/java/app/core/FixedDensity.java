/*
 * Density that always reports a scale factor and font scale of 1, so density-independent units map
 * one-to-one onto pixels.
 */
package app.core;

public final class FixedDensity implements Density {

    @Override
    public final float getDensity() {
        return 1.0F;
    }

    @Override
    public final float getFontScale() {
        return 1.0F;
    }
}
