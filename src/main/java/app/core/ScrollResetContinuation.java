/*
 * Coroutine body that moves a ScrollController's indexer to item index with offset 0 and asks its
 * layout handle to remeasure. invoke builds a fresh instance through create and runs invokeSuspend
 * once with Unit, so the body completes without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollResetContinuation extends ArityLambda implements ComposeContentAction {
    public final ScrollController controller;
    public final int index;

    public ScrollResetContinuation(ScrollController scrollController, int i, Continuation continuation26) {
        super(2, continuation26);
        this.controller = scrollController;
        this.index = i;
    }

    @Override
    public final Object invoke(Object x, Object resumableContinuation26) {
        ScrollResetContinuation continuation = (ScrollResetContinuation) create((CoroutineScope) x, (Continuation) resumableContinuation26);
        Unit unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation26) {
        return new ScrollResetContinuation(this.controller, this.index, continuation26);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any scroll state changes.
        ResultKt.throwOnFailure(obj);
        ScrollController scrollController = this.controller;
        BoundedIndexer boundedIndexer = scrollController.indexer;
        // The tracker is reset only when the position actually changes: with firstBuffer 5 and
        // secondBuffer 0, index 5 keeps it and index 7 resets it.
        if (!(boundedIndexer.firstBuffer.getIntValue() == this.index && boundedIndexer.secondBuffer.getIntValue() == 0)) {
            ScrollTracker scrollTracker = scrollController.tracker;
            scrollTracker.reset();
            scrollTracker.pending = null;
        }
        // The bounds and lastValue are updated even when the position was unchanged.
        boundedIndexer.setBounds(this.index, 0);
        boundedIndexer.lastValue = null;
        LayoutNodeHandle remeasureHandle = scrollController.remeasureHandle;
        // With no handle attached, no invalidation is requested.
        if (remeasureHandle != null) {
            remeasureHandle.invalidate();
        }
        return UnitValue.INSTANCE;
    }
}
