/*
 * Holds four values and, on each invoke, passes them to JogControls.handleAction as widthPx,
 * follows, viewValueProvider, styleFormatter, returning its result.
 */
package app.core;

public final class DeferredValue implements ValueProvider {
    public final MotionDirection styleFormatter;
    public final boolean widthPx;
    public final ValueProvider follows;
    public final ComposeContentAction viewValueProvider;

    public DeferredValue(MotionDirection styleFormatter, boolean widthPx, ValueProvider follows, ComposeContentAction viewValueProvider) {
        this.styleFormatter = styleFormatter;
        this.widthPx = widthPx;
        this.follows = follows;
        this.viewValueProvider = viewValueProvider;
    }

    /**
     * Nothing is computed at construction; every invoke call runs handleAction again with the
     * stored fields.
     */
    @Override
    public final Object invoke() {
        return JogControls.handleAction(this.widthPx, this.follows, this.viewValueProvider, this.styleFormatter);
    }
}
