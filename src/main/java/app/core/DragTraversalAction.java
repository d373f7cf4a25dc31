/*
 * Callback used as a node visitor during a tree walk, whose result tells the walker what to do
 * next. The id field picks the branch. Branch 0 checks drag-and-drop nodes at the start of a
 * session. Any other id looks for an active node and, when it finds one, clears the shared
 * BooleanRef and stops the walk. Both branches share one BooleanRef supplied by the caller, so the
 * caller reads the outcome from that ref after the traversal ends.
 */
package app.core;

public final class DragTraversalAction extends LambdaBase implements Callback {
    /**
     * Set only by the constructors: 1 for the single-argument form and 0 for the drag-session
     * form.
     */
    public final int id;
    /**
     * Shared with the creator, which reads it after the walk.
     */
    public final BooleanRef state;

    public DragTraversalAction(BooleanRef nc) {
        super(1);
        this.id = 1;
        this.state = nc;
    }

    /**
     * The event and node arguments are not stored; only the ref and id 0 are kept.
     */
    public DragTraversalAction(DragDropEvent event, DragDropNode node, BooleanRef nc) {
        super(1);
        this.id = 0;
        this.state = nc;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                {
                    DragDropNode node = (DragDropNode) obj;
                    TraversalAction action;
                    // Detached nodes cannot take part, so their whole subtree is skipped rather
                    // than visited.
                    if (!node.isAttached) {
                        action = TraversalAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        // A drop target left over from an earlier session breaks the
                        // start-of-session rule, and Preconditions.throwIllegalState is given the
                        // message.
                        if (node.dropTarget != null) {
                            Preconditions.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                        }
                        node.dropTarget = null;
                        BooleanRef state = this.state;
                        state.element = state.element;
                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
            default:
                {
                    TraversalAction action;
                    // An active node clears the shared flag and stops the walk.
                    if (((TraversedNode) obj).isActive) {
                        this.state.element = false;
                        action = TraversalAction.CancelTraversal;
                    } else {
                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
        }
    }
}
