package app.core;

public abstract class DefaultSlots {
    /**
     * Single shared block, built once when the class loads.
     */
    public static final ComposableBlock DEFAULT_SLOT =
            new ComposableBlock(SlotLambdas.DEFAULT, false, -831981069);
}
