/*
 * Queues a deferred node invalidation on an Android Compose view, at most once while a request is
 * outstanding. scheduleInvalidateNodes registers a method reference to invalidateNodes among the
 * view's end-apply-changes listeners and sets invalidationPending. Further calls do nothing while
 * that flag stays true.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeView;

public final class NodeInvalidator {
    public final InvalidationOwner owner;
    public final AndroidComposeView view;
    public boolean invalidationPending;
    public final NodeSet nodes;
    public final NodeSet pendingNodes;

    public NodeInvalidator(InvalidationOwner owner, AndroidComposeView view) {
        this.owner = owner;
        this.view = view;
        NodeSet emptySet = NodeSets.EMPTY;
        this.nodes = new NodeSet();
        this.pendingNodes = new NodeSet();
    }

    public final void scheduleInvalidateNodes() {
        if (!invalidationPending) {
            TaskRunnable2 ref = new TaskRunnable2(
                0,
                this,
                NodeInvalidator.class,
                "invalidateNodes",
                "invalidateNodes()V",
                0,
                13);

            ItemList pendingQueue = this.view.endApplyChangesListeners;
            // indexOf keeps a second equal reference out of the queue if one is already waiting
            // there.
            if (pendingQueue.indexOf(ref) < 0) {
                pendingQueue.add(ref);
            }

            this.invalidationPending = true;
        }
    }
}
