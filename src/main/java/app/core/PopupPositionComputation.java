package app.core;

import kotlin.Unit;

/**
 * Computes the popup position from the host's provider and writes it into positionResult.value.
 */
public final class PopupPositionComputation extends LambdaBase implements ValueProvider {
    public final Counter positionResult;
    public final PopupHostView positionProvider;
    public final Rect2 anchorBounds;
    public final long anchorSize;
    public final long popupSize;

    public PopupPositionComputation(Counter counter, PopupHostView host, Rect2 rect2, long anchorSize, long popupSize) {
        super(0);
        this.positionResult = counter;
        this.positionProvider = host;
        this.anchorBounds = rect2;
        this.anchorSize = anchorSize;
        this.popupSize = popupSize;
    }

    @Override
    public final Object invoke() {
        PopupHostView host = this.positionProvider;
        TimeAdjuster positionProvider = host.getPositionProvider();
        // Provider and layout direction are read on each invocation, so the current values are
        // used.
        LayoutDir popupDirection = host.getParentLayoutDirection();
        long anchorSize = this.anchorSize;
        this.positionResult.value = positionProvider.computeTime(this.anchorBounds, anchorSize, popupDirection, this.popupSize);
        return Unit.INSTANCE;
    }
}
