package app.core;

import java.util.function.DoubleUnaryOperator;

public final class DoubleMapper implements DoubleUnaryOperator {
    public final int variant;
    public final LambdaBase function;

    public DoubleMapper(LambdaBase function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    /**
     * Both variants box the input and unbox the returned Number. A function that is not an lE0
     * throws ClassCastException.
     */
    @Override
    public final double applyAsDouble(double d) {
        switch (this.variant) {
            case 0: {
                Double boxed = d;
                return ((Number) ((lE0) this.function).a(boxed)).doubleValue();
            }
            default: {
                Double boxed = d;
                return ((Number) ((lE0) this.function).a(boxed)).doubleValue();
            }
        }
    }
}
