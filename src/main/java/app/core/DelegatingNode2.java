/*
 * A Compose modifier node that creates one SuspendingPointerInputNode, registers it as its
 * delegate and forwards all pointer events and pending changes to it. It records readiness from
 * state changes and reports the content padding converted to pixels and packed into one long.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;

public final class DelegatingNode2 extends DelegatingNode implements PointerInputModifierNode, ObservingNode, ChangeSource {

    public final SuspendingPointerInputNode delegate;
    public ClearCallback owner;
    public boolean ready;

    public DelegatingNode2(ClearCallback callback) {
        this.owner = callback;
        // The handler is given this node, so callbacks from the pointer node can reach it.
        ChangeHandler handler = new ChangeHandler(4, this);
        PointerChanges defaultKey = PointerModifiers.defaultInputKey;
        SuspendingPointerInputNode node = new SuspendingPointerInputNode(null, null, null, handler);
        // Registering through delegate ties the pointer node to this node, so events forwarded
        // below reach an attached delegate.
        delegate(node);
        this.delegate = node;
    }

    @Override
    public final void processPendingChanges() {
        this.delegate.processPendingChanges();
    }

    @Override
    public final void onPointerEvent(PointerChanges changes, PointerEventPass pass, long bounds) {
        this.delegate.onPointerEvent(changes, pass, bounds);
    }

    @Override
    public final void onStateChanged(StateChange change) {
        // Overwritten on every state change, so it reflects only the latest one.
        this.ready = change.isReady();
    }

    @Override
    public final long measure() {
        NodeOwner padding = ContentPadding.PADDING;
        Density m = DelegatableNodes.requireLayoutNode(this).density;
        int zero = ZeroValues.zeroInt;
        // Converts each padding side with the density of the layout node this node sits in, then
        // packs left, top, right and bottom into one long.
        return CodecFactory.packFour(m.toPx(padding.left), m.toPx(padding.top), m.toPx(padding.right), m.toPx(padding.bottom));
    }
}
