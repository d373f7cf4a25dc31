/*
 * Supplies rectangles for layout positions by calling the provider callback and remembering the
 * last non-null rect in cached, which starts as Rect3.ZERO. onAttach and onDetach publish or clear
 * this node as the payload of the shared nodeHolder, together with its status, so code holding
 * that PlaybackLocks can reach the live node. getState reads a lazily built state created from a
 * Loader bound to this node.
 */
package app.core;

import androidx.compose.runtime.State;

public final class CacheModifierNode extends DelegatingNodeBase implements RectProvider, ItemState {
    public NodeLink nodeLink;
    public PlaybackLocks nodeHolder;
    public final State overrideState;
    public Rect3 cached;
    public CoroutineLambda delegate;
    public CoroutineScopeHolder scope;
    public Callback provider;

    public CacheModifierNode(final PlaybackLocks nodeHolder, final Callback provider, final CoroutineScopeHolder scope, final Callback provider2) {
        super();
        this.nodeHolder = nodeHolder;
        this.delegate = (CoroutineLambda)provider;
        this.scope = scope;
        this.provider = provider2;
        this.overrideState = Async.lazy(new Loader(9, this));
        this.cached = Rect3.ZERO;
    }

    @Override
    public final long resolvePacked(final LayoutPosition position) {
        // The packed form always goes through resolveRect, so it also updates cached and falls
        // back to it.
        return this.resolveRect(position).toPackedLong();
    }

    @Override
    public final NodeState getState() {
        return (NodeState)this.overrideState.getValue();
    }

    @Override
    public final void onAttach() {
        final PlaybackLocks nodeHolder = this.nodeHolder;
        nodeHolder.state = NodeStatus.Attached;
        nodeHolder.payload = this;
    }

    @Override
    public final void onDetach() {
        final PlaybackLocks nodeHolder = this.nodeHolder;
        nodeHolder.state = NodeStatus.Detached;
        nodeHolder.payload = null;
    }

    @Override
    public final Rect3 resolveRect(final LayoutPosition position) {
        // Detached nodes and missing results fall back to the last known rect
        if (!this.isAttached) {
            return this.cached;
        }
        final Rect3 rect = (Rect3)this.provider.invoke(position);
        if (rect == null) {
            return this.cached;
        }
        // Only non-null results are stored, so cached always holds the most recent real rect or
        // the initial ZERO.
        this.cached = rect;
        return rect;
    }
}
