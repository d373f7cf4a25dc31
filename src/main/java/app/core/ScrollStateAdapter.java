package app.core;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.MutatePriority;

import androidx.compose.runtime.State;

/**
 * Scrolling is forwarded to the delegate, while canScrollForward and canScrollBackward come from checks on the
 * controller (the text field's TextFieldScrollerPosition) instead.
 */
public final class ScrollStateAdapter implements ScrollableState {
    public final ScrollableState delegate;
    public final State atStart$delegate;
    public final State atEnd$delegate;
    public ScrollStateAdapter(ScrollableState delegate, TextFieldScrollerPosition controller) {
        this.delegate = delegate;
        // The check with argument 0 backs canScrollForward and the one with 1 backs canScrollBackward.
        this.atStart$delegate = Async.lazy(new ScrollStateCheck(controller, 0));
        this.atEnd$delegate = Async.lazy(new ScrollStateCheck(controller, 1));
    }
    @Override
    public final boolean getCanScrollBackward() { return (Boolean) this.atEnd$delegate.getValue(); }
    @Override
    public final boolean isScrollInProgress() { return this.delegate.isScrollInProgress(); }
    @Override
    public final Object scroll(MutatePriority mutatePriority, Function2 block, Continuation $completion) { return this.delegate.scroll(mutatePriority, block, $completion); }
    @Override
    public final boolean getCanScrollForward() { return (Boolean) this.atStart$delegate.getValue(); }
    @Override
    public final float dispatchRawDelta(float delta) { return this.delegate.dispatchRawDelta(delta); }
}
