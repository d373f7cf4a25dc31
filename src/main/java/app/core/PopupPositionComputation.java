/*
 * Zero-argument lambda that computes a popup's position and writes it into a shared Counter. Each
 * call reads the host's current position provider and parent layout direction, so later changes to
 * either are picked up. It passes them with the stored anchor bounds, anchor size and popup size
 * to calculatePosition.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.Unit;

public final class PopupPositionComputation extends LambdaBase implements ValueProvider {
    public final Counter positionResult;
    public final PopupLayout positionProvider;
    public final IntRect anchorBounds;
    public final long anchorSize;
    public final long popupSize;

    public PopupPositionComputation(Counter counter, PopupLayout host, IntRect rect2, long anchorSize, long popupSize) {
        super(0);
        this.positionResult = counter;
        this.positionProvider = host;
        this.anchorBounds = rect2;
        this.anchorSize = anchorSize;
        this.popupSize = popupSize;
    }

    @Override
    public final Object invoke() {
        PopupLayout host = this.positionProvider;
        PopupPositionProvider positionProvider = host.getPositionProvider();
        LayoutDirection popupDirection = host.getParentLayoutDirection();
        long anchorSize = this.anchorSize;
        // The position reaches the caller through positionResult.value; the lambda itself always
        // returns Unit.
        this.positionResult.value = PopupPositions.calculatePosition(positionProvider, this.anchorBounds, anchorSize, popupDirection, this.popupSize);
        return Unit.INSTANCE;
    }
}
