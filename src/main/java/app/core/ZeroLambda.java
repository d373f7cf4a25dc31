/*
 * Lambda type that passes its int straight to LambdaBase; ZERO is a shared instance built with 0.
 */
package app.core;

public final class ZeroLambda extends LambdaBase {
    public static final ZeroLambda ZERO = new ZeroLambda(0);

    public ZeroLambda(int i) {
        super(i);
    }
}
