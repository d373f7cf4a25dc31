package app.core;

public abstract class DefaultSlots {
    /**
     * Single shared block, built once when the class loads: the 重试 button's label (ActionButtonContent.RetryButton).
     */
    public static final ComposableContent2 DEFAULT_SLOT =
            new ComposableContent2(ActionButtonContent.RetryButton, false, -831981069);
}
