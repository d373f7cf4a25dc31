/*
 * Provides a stateless singleton DensityProvider with a fixed left-to-right layout direction, a
 * FixedDensity built from 1.0 and 1.0, and an unspecified packed size. Every call on INSTANCE
 * returns these same shared objects.
 */
package app.core;

public final class ConstantDensityScope implements DensityProvider {
    public static final ConstantDensityScope INSTANCE = new ConstantDensityScope();
    public static final WritingDirection LAYOUT_DIRECTION;
    public static final FixedDensity DENSITY;

    static {
        WritingDirection layoutDirection = WritingDirection.Ltr;
        LAYOUT_DIRECTION = layoutDirection;
        // Created once when the class initialises, so every getDensity call returns the same
        // instance.
        DENSITY = new FixedDensity(1.0f, 1.0f);
    }

    // packed size with both halves NaN, i.e. an unspecified size
    @Override // app.core.DensityProvider
    public final long getSize() {
        return 9205357640488583168L;
    }

    @Override // app.core.DensityProvider
    public final DensityInfo getDensity() {
        return DENSITY;
    }

    @Override // app.core.DensityProvider
    public final WritingDirection getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }
}
