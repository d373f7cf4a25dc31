/*
 * Holds one shared ComposableContent2, built once at class load from IndicatorLambda's block.
 */
package app.core;

public abstract class IndicatorDefaults {
    public static final ComposableContent2 indicatorStyle;

    static {
        IndicatorLambda indicatorLambda = IndicatorLambda.INSTANCE;
        indicatorStyle = new ComposableContent2(indicatorLambda.block, false, 818736383);
    }
}
