/*
 * A modifier node that links itself into a shared RequesterHolder and registers bring-into-view
 * rect requests with its owner's RectManager. onAttach makes the holder point at this node and
 * immediately issues a request if the holder already has a pending rect. requestBringIntoView
 * files the request under the layout node's id, chaining it behind any existing ones. onDetach
 * unlinks the node and disposes the last request.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class BringIntoViewNode2 extends ModifierNode {
    public RectRequest rectRequest;
    public final RequesterHolder holder;

    public BringIntoViewNode2(RequesterHolder requesterHolder) {
        this.holder = requesterHolder;
    }

    @Override
    public final void onAttach() {
        RequesterHolder requesterHolder = this.holder;
        requesterHolder.node = this;
        // A rect recorded before attachment is acted on now, because no node was available to
        // handle it earlier.
        if (requesterHolder.pendingRect != null) {
            requestBringIntoView();
        }
    }

    @Override
    public final void onDetach() {
        RequesterHolder requesterHolder = this.holder;
        // Another node may have claimed the holder since this one attached. Only this node's own
        // link is cleared.
        if (requesterHolder.node == this) {
            requesterHolder.node = null;
        }
        RectRequest rectRequest = this.rectRequest;
        if (rectRequest != null) {
            rectRequest.dispose();
        }
        this.rectRequest = null;
    }

    public final void requestBringIntoView() {
        int i = 4;
        DispatchLambda3 dispatchLambda3 = new DispatchLambda3(i, this, this.holder);
        LayoutNode layoutNode = DashboardUtils.requireLayoutNode(this);
        int i2 = layoutNode.id;
        RectManager rectManager = OwnerUtils.requireOwner(layoutNode).getRectManager();
        RectRequestRegistry registry = rectManager.registry;
        registry.getClass();
        // The new request is created first and is then either stored as the head for this id or
        // appended behind the existing head.
        RectRequest rectRequest = new RectRequest(registry, i2, this, dispatchLambda3);
        IntObjectMap intObjectMap = registry.requests;
        Object existing = intObjectMap.get(i2);
        RectRequest rectRequest2 = rectRequest;
        // The first request for an id becomes the map entry and the head of the chain.
        if (existing == null) {
            intObjectMap.put(i2, rectRequest);
        } else {
            rectRequest2 = (RectRequest) existing;
        }
        // append to the end of the chain already registered for this node
        if (rectRequest2 != rectRequest) {
            RectRequest rectRequest3 = rectRequest2;
            while (true) {
                rectRequest2 = rectRequest3.next;
                if (rectRequest2 == null) {
                    break;
                }
                rectRequest3 = rectRequest2;
            }
            rectRequest3.next = rectRequest;
        }
        // The per-node dirty bit is set only while the layout node is attached. The manager-wide
        // dirty flag and the scheduled update happen in every case.
        if (DashboardUtils.requireLayoutNode(this.node).attached) {
            rectManager.rects.setDirty(i2, true);
        }
        rectManager.dirty = true;
        rectManager.scheduleUpdate();
        // Remembered so that onDetach can dispose this request.
        this.rectRequest = rectRequest;
    }
}
