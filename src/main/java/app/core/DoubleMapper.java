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
     * Both variants box the input and unbox the returned Number. A function that is not a Function1
     * throws ClassCastException.
     */
    @Override
    public final double applyAsDouble(double d) {
        switch (this.variant) {
            case 0: {
                Double boxed = d;
                return ((Number) ((kotlin.jvm.functions.Function1) this.function).invoke(boxed)).doubleValue();
            }
            default: {
                Double boxed = d;
                return ((Number) ((kotlin.jvm.functions.Function1) this.function).invoke(boxed)).doubleValue();
            }
        }
    }
}
