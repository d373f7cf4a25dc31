/*
 * Stateless value provider, shared through INSTANCE, that returns a boxed color built from a fixed
 * integer on each call.
 */
package app.core;

public final class ClockSupplier implements ValueProvider {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    @Override
    public final Object invoke() {
        return ColorValue.box(FloatRangeUtil.colorFromInt(1308617531));
    }
}
