/*
 * Adapts a LazyListState to SemanticScrollState. Scroll positions are estimated as the first
 * visible index times 500 plus the pixel offset within that item. The viewport size follows the
 * list's orientation, and the item count comes from a derived state built once in the constructor.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SliderState2 implements SemanticScrollState {
    public final LazyListState fling;
    public final State lazyMax;

    public SliderState2(LazyListState fling) {
        this.fling = fling;
        this.lazyMax = Async.derive(new StateSupplier(fling, 1));
    }

    @Override
    public final int viewportSize() {
        LazyListState flingState = this.fling;
        // The packed viewport size holds width in the high and height in the low 32 bits.
        return (int) (flingState.layoutInfo().orientation == Orientation.Vertical ? flingState.layoutInfo().viewportSize() & 4294967295L : flingState.layoutInfo().viewportSize() >> 32);
    }

    @Override
    public final float scrollOffset() {
        LazyListState flingState = this.fling;
        // For example, index 3 with 40 px scrolled into it gives 3·500 + 40 = 1540.
        return (flingState.scrollPosition.index.getIntValue() * 500) + flingState.scrollPosition.scrollOffset.getIntValue();
    }

    @Override
    public final CollectionInfo collectionInfo() {
        // Reports lazyMax's current value as the first count and 1 as the second.
        return new CollectionInfo(((Number) this.lazyMax.getValue()).intValue(), 1);
    }

    @Override
    public final int contentPadding() {
        LazyListState flingState = this.fling;
        // The before and after paddings are added together.
        return flingState.layoutInfo().beforeContentPadding + flingState.layoutInfo().afterContentPadding;
    }

    @Override
    public final float maxScrollOffset() {
        LazyListState flingState = this.fling;
        int firstIndex = flingState.scrollPosition.index.getIntValue();
        int firstOffset = flingState.scrollPosition.scrollOffset.getIntValue();
        float f = (firstIndex * 500) + firstOffset;
        // The maximum is the current estimate plus 100 while the list can still scroll forward. It
        // equals the estimate once the list cannot scroll forward, so position and maximum meet
        // only at the end.
        return flingState.canScrollForward() ? f + 100 : f;
    }

    @Override
    public final Object scrollToItem(int index, Continuation continuation) {
        Object result = LazyListState.scrollToItem(this.fling, index, continuation);
        // Passes the suspension marker through so the caller suspends. If scrollToItem completes
        // at once, Unit is returned whatever it gave back.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
