package app.core;

import androidx.compose.foundation.MutatePriority;

import androidx.compose.runtime.State;

/**
 * Scrolling is forwarded to the delegate, while isAtStart and isAtEnd come from checks on the
 * controller instead.
 */
public final class ScrollStateAdapter implements ScrollableSource {
    public final ScrollableSource delegate;
    public final State atStart$delegate;
    public final State atEnd$delegate;
    public ScrollStateAdapter(ScrollableSource delegate, ScrollController controller) {
        this.delegate = delegate;
        // The check with argument 0 backs isAtStart and the one with 1 backs isAtEnd.
        this.atStart$delegate = Async.lazy(new ScrollStateCheck(controller, 0));
        this.atEnd$delegate = Async.lazy(new ScrollStateCheck(controller, 1));
    }
    @Override
    public final boolean isAtEnd() { return (Boolean) this.atEnd$delegate.getValue(); }
    @Override
    public final boolean isInProgress() { return this.delegate.isInProgress(); }
    @Override
    public final Object scroll(MutatePriority mutatePriority, ComposeContentAction block, AbstractCoroutineState $completion) { return this.delegate.scroll(mutatePriority, block, $completion); }
    @Override
    public final boolean isAtStart() { return (Boolean) this.atStart$delegate.getValue(); }
    @Override
    public final float dispatchDelta(float delta) { return this.delegate.dispatchDelta(delta); }
}
