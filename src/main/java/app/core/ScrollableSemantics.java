/*
 * Modifier node that publishes scroll semantics for a scrollable container: a traversal group, an
 * index-for-key lookup, the axis range for its orientation, an optional scroll-by action, a
 * scroll-to-index action and collection info. The constructor builds the derived objects through
 * initScrollState. Bind then writes all of them into the semantics scope each time semantics are
 * collected.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollableSemantics extends ModifierNode implements SignalSink {

    public ScrollActionFactory scrollAction;

    public ScrollAxisRange scrollAxisRange;

    public ScrollerState scrollerState;

    public RangeProvider rangeProvider;

    public Orientation orientation;

    public boolean reverse;

    public final ScrollActionFactory scrollToAction;

    public ScrollableSemantics(ScrollerState scrollerState, RangeProvider rangeProvider, Orientation logger2, boolean z) {
        this.scrollerState = scrollerState;
        this.rangeProvider = rangeProvider;
        this.orientation = logger2;
        this.reverse = z;
        this.scrollToAction = new ScrollActionFactory(this, 0);
        // This must run after the fields are set, because the range and action objects are built
        // around this node.
        initScrollState();
    }

    public final void initScrollState() {
        this.scrollAxisRange = new ScrollAxisRange(new ScrollLambda(this, 0), new ScrollLambda(this, 1));
        // scrollBy is offered only when reverse is true; after changing reverse, call this method
        // again so that bind sees the new action.
        this.scrollAction = this.reverse ? new ScrollActionFactory(this, 1) : null;
    }

    @Override
    public final boolean isPassThrough() {
        return false;
    }

    @Override
    public final void bind(ScaleScope scope) {
        scope.set(SemanticsProperties.traversalGroup, Boolean.TRUE);
        scope.set(SemanticsProperties.indexForKey, this.scrollToAction);
        // Vertical uses the vertical range key; any other orientation uses the horizontal one.
        if (this.orientation == Orientation.Vertical) {
            ScrollAxisRange scrollAxisRange = this.scrollAxisRange;
            if (scrollAxisRange != null) {
                scope.set(SemanticsProperties.verticalScrollAxisRange, scrollAxisRange);
            } else {
                ProfileInstallerUtils.throwUninitialized("scrollAxisRange");
                throw null;
            }
        } else {
            ScrollAxisRange scrollAxisRange2 = this.scrollAxisRange;
            if (scrollAxisRange2 != null) {
                scope.set(SemanticsProperties.horizontalScrollAxisRange, scrollAxisRange2);
            } else {
                ProfileInstallerUtils.throwUninitialized("scrollAxisRange");
                throw null;
            }
        }
        ScrollActionFactory scrollActionFactory = this.scrollAction;
        if (scrollActionFactory != null) {
            scope.set(SemanticsActions.scrollBy, new ActionHolder(null, scrollActionFactory));
        }
        ScrollLambda scrollLambda = new ScrollLambda(this, 2);
        scope.set(SemanticsActions.scrollToIndex, new ActionHolder(null, new io.sentry.android.replay.o(24, scrollLambda)));
        // Collection info is requested from the range provider on every bind, so it reflects the
        // provider's current state.
        CollectionInfo collectionInfo = this.rangeProvider.collectionInfo();
        scope.set(SemanticsProperties.collectionInfo, collectionInfo);
    }
}
