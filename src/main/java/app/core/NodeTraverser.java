/*
 * Presents the layout nodes whose modifier chain carries kind 8 as a tree of NodeTraverser
 * objects, each able to find its kind-8 parent and children, its bounds and a merged StateHolder.
 * Children are found by passing through layout nodes that lack kind 8. A traverser whose state has
 * lookahead set, with lookahead enabled, acts as a root: its children are the nearest such roots
 * below it, and its merged state folds in descendant states down to those roots. Synthetic
 * children made by createChildTraverser take their parent and coordinator from the traverser that
 * made them and have no children.
 */
package app.core;

import androidx.compose.ui.semantics.Role;

import androidx.compose.ui.node.DelegatingNode;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class NodeTraverser {
    /**
     * Together with stateHolder.lookahead this decides whether the traverser is a lookahead root,
     * and it is passed on to every traverser created for children and parents.
     */
    public final boolean lookaheadEnabled;
    public final LayoutNode layoutNode;
    public final int layoutId;
    public final ModifierNode rootNode;
    public final StateHolder stateHolder;
    /**
     * True only for synthetic children; they report no children and take their coordinator from
     * the parent traverser.
     */
    public boolean delegating;
    /**
     * Set only by createChildTraverser; when it is non-null, findParent returns it without walking
     * the layout tree.
     */
    public NodeTraverser parentTraverser;

    public NodeTraverser(final ModifierNode rootNode, final boolean lookaheadEnabled, final LayoutNode layoutNode, final StateHolder stateHolder) {
        this.rootNode = rootNode;
        this.lookaheadEnabled = lookaheadEnabled;
        this.layoutNode = layoutNode;
        this.stateHolder = stateHolder;
        // Copied from the layout node so that createChildTraverser can derive synthetic child ids
        // from it.
        this.layoutId = layoutNode.id;
    }

    public final StateHolder getState() {
        return this.stateHolder;
    }

    public final boolean isLookaheadRoot() {
        return this.lookaheadEnabled && this.stateHolder.lookahead;
    }

    public final boolean isDetachedLookahead() {
        boolean b = false;
        // Mask 4 asks for non-detached children with synthetic ones included. The result is true
        // only for a non-synthetic traverser with no such children and no ancestor whose state has
        // lookahead set; the loop leaves layoutNode null exactly when no such ancestor exists.
        if (!this.delegating && getChildren$default(4, this).isEmpty()) {
            LayoutNode layoutNode;
            for (layoutNode = this.layoutNode.getParent(); layoutNode != null; layoutNode = layoutNode.getParent()) {
                final StateHolder stateHolder = layoutNode.getStateHolder();
                if (stateHolder != null && stateHolder.lookahead) {
                    break;
                }
            }
            if (layoutNode == null) {
                b = true;
            }
        }
        return b;
    }

    public final Rect3 getBounds() {
        final Coordinates coordinator = this.getCoordinator();
        Coordinates coordinates;
        if (coordinator != null) {
            final Coordinates coordinates2 = coordinator;
            // A coordinator whose layout state is not attached yields Rect3.ZERO, the same as
            // having none.
            if (!coordinates2.getLayoutState().attached) {
                coordinates = null;
            }
            else {
                coordinates = coordinates2;
            }
            if (coordinates != null) {
                return CommonUtilsKt.getClippedBounds(coordinator, true);
            }
        }
        return Rect3.ZERO;
    }

    public final Rect3 getLookaheadBounds() {
        final Coordinates coordinator = this.getCoordinator();
        Coordinates coordinates;
        if (coordinator != null) {
            final Coordinates coordinates2 = coordinator;
            if (!coordinates2.getLayoutState().attached) {
                coordinates = null;
            }
            else {
                coordinates = coordinates2;
            }
            if (coordinates != null) {
                // Unlike getBounds, this measures the coordinator against its root with boundsIn
                // instead of taking clipped bounds.
                return CommonUtilsKt.findRoot(coordinator).boundsIn(coordinator, true);
            }
        }
        return Rect3.ZERO;
    }

    public final Coordinates getCoordinator() {
        // Synthetic children have no layout of their own, so they take their parent's coordinator;
        // with no parent the result is null.
        if (this.delegating) {
            final NodeTraverser parent = this.findParent();
            if (parent != null) {
                return parent.getCoordinator();
            }
            return null;
        }
        else {
            final SignalSink focusTarget = this.findFocusTarget();
            if (focusTarget != null) {
                // The nearest coordinator of the enabled kind-8 node wins; without such a node the
                // layout node's own chain coordinator is used.
                return NodeChainKt.nearestCoordinator(focusTarget, 8);
            }
            return (NodeCoordinator) this.layoutNode.nodeChain.coordinator;
        }
    }

    // Depth-first search of the node chain (including delegates) for kind-8 nodes.
    public final SignalSink findFocusTarget() {
        if (this.stateHolder.lookahead) {
            ModifierNode modifierNode = (ModifierNode) this.layoutNode.nodeChain.head;
            if ((modifierNode.childMask & 0x8) == 0x0) {
                return null;
            }
            // Falls back to the first enabled node when none is persistent.
            SignalSink firstEnabled = null;
            // The chain is walked from head to tail and stops at the first node whose childMask
            // lacks bit 0x8.
            for (; modifierNode != null; modifierNode = modifierNode.next) {
                if ((modifierNode.kindMask & 0x8) != 0x0) {
                    ModifierNode node = modifierNode;
                    NodeStack nodeStack = null;
                    // Walks one chain entry and its delegates. A DelegatingNode with exactly one
                    // kind-8 delegate is entered directly without a stack. With several, the first
                    // and every later matching delegate are pushed onto a NodeStack, created only
                    // then, and the walk continues by popping.
                    while (node != null) {
                        if (node instanceof SignalSink) {
                            final SignalSink signalSink = (SignalSink) node;
                            if (signalSink.isEnabled()) {
                                if (signalSink.isPersistent()) {
                                    return signalSink;
                                }
                                if (firstEnabled == null) {
                                    firstEnabled = signalSink;
                                }
                            }
                        }
                        else if ((node.kindMask & 0x8) != 0x0 && node instanceof DelegatingNode) {
                            int count = 0;
                            for (ModifierNode delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.next) {
                                if ((delegate.kindMask & 0x8) != 0x0) {
                                    ++count;
                                    if (count == 1) {
                                        node = delegate;
                                    }
                                    else {
                                        if (nodeStack == null) {
                                            nodeStack = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            nodeStack.push(node);
                                            node = null;
                                        }
                                        nodeStack.push(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        node = NodeChainKt.pop(nodeStack);
                    }
                }
                if ((modifierNode.childMask & 0x8) == 0x0) {
                    break;
                }
            }
            return firstEnabled;
        }
        else {
            // Without lookahead, the first enabled kind-8 node found by the same walk is returned,
            // whether persistent or not.
            ModifierNode modifierNode8 = (ModifierNode) this.layoutNode.nodeChain.head;
            if ((modifierNode8.childMask & 0x8) != 0x0) {
                for (; modifierNode8 != null; modifierNode8 = modifierNode8.next) {
                    if ((modifierNode8.kindMask & 0x8) != 0x0) {
                        ModifierNode node = modifierNode8;
                        NodeStack nodeStack2 = null;
                        while (node != null) {
                            if (node instanceof SignalSink) {
                                if (((SignalSink) node).isEnabled()) {
                                    return (SignalSink) node;
                                }
                            }
                            else if ((node.kindMask & 0x8) != 0x0 && node instanceof DelegatingNode) {
                                int count = 0;
                                for (ModifierNode delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.next) {
                                    if ((delegate.kindMask & 0x8) != 0x0) {
                                        ++count;
                                        if (count == 1) {
                                            node = delegate;
                                        }
                                        else {
                                            if (nodeStack2 == null) {
                                                nodeStack2 = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                nodeStack2.push(node);
                                                node = null;
                                            }
                                            nodeStack2.push(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            node = NodeChainKt.pop(nodeStack2);
                        }
                    }
                    if ((modifierNode8.childMask & 0x8) == 0x0) {
                        break;
                    }
                }
            }
            return null;
        }
    }

    public final void propagateState(final ArrayList list, final StateHolder stateHolder) {
        // A traverser with a detached state does not pass its children's states on, though its own
        // state may already have been merged by the caller.
        if (this.stateHolder.detached) {
            return;
        }
        final int size = list.size();
        this.collectChildren(list, false);
        final int end = list.size();
        // list is shared with the recursive calls. size and end bound only the entries this call
        // appended; children added by deeper calls land after end and are handled there. Nested
        // lookahead roots are neither merged nor descended into.
        for (int i = size; i < end; ++i) {
            final NodeTraverser nodeTraverser = (NodeTraverser) list.get(i);
            if (!nodeTraverser.isLookaheadRoot()) {
                stateHolder.merge(nodeTraverser.stateHolder);
                nodeTraverser.propagateState(list, stateHolder);
            }
        }
    }

    public final void collectTraversers(final ArrayList list, final ArrayList list2) {
        final int size = list.size();
        this.collectChildren(list, false);
        final int end = list.size();
        for (int i = size; i < end; ++i) {
            final NodeTraverser nodeTraverser = (NodeTraverser) list.get(i);
            // Lookahead roots are recorded in list2 and not descended into, detached non-roots are
            // skipped with their subtrees, and other children are searched further, so list2
            // receives the nearest roots below this one.
            if (nodeTraverser.isLookaheadRoot()) {
                list2.add(nodeTraverser);
            }
            else if (!nodeTraverser.stateHolder.detached) {
                nodeTraverser.collectTraversers(list, list2);
            }
        }
    }

    public final void collectCoordinators(final LayoutNode layoutNode, final ArrayList list) {
        final NodeStack children = layoutNode.getChildren();
        final Object[] content = children.content;
        for (int size = children.size, i = 0; i < size; ++i) {
            final LayoutNode layoutNode2 = (LayoutNode) content[i];
            // Children that are unattached or detached are skipped with their subtrees. A child
            // with kind 8 becomes a traverser, and its own children are left to that traverser. A
            // child without kind 8 is passed through, so its kind-8 descendants count as direct
            // children here.
            if (layoutNode2.isAttached() && !layoutNode2.detached) {
                if (layoutNode2.nodeChain.has(8)) {
                    list.add(TraverserFactory.of(layoutNode2, this.lookaheadEnabled));
                }
                else {
                    this.collectCoordinators(layoutNode2, list);
                }
            }
        }
    }

    public final NodeTraverser findParent() {
        final NodeTraverser parentTraverser = this.parentTraverser;
        if (parentTraverser != null) {
            return parentTraverser;
        }
        final LayoutNode layoutNode = this.layoutNode;
        final boolean lookaheadEnabled = this.lookaheadEnabled;
        LayoutNode parent = null;
        // With lookahead enabled, the nearest ancestor whose state has lookahead set is preferred.
        // Otherwise, or if no such ancestor exists, the nearest ancestor whose chain has kind 8 is
        // used; null means neither exists.
        if (lookaheadEnabled) {
            for (LayoutNode node = layoutNode.getParent(); node != null; node = node.getParent()) {
                final StateHolder stateHolder = node.getStateHolder();
                if (stateHolder != null && stateHolder.lookahead) {
                    parent = node;
                    break;
                }
            }
        }
        if (parent == null) {
            for (LayoutNode node = layoutNode.getParent(); node != null; node = node.getParent()) {
                if (node.nodeChain.has(8)) {
                    parent = node;
                    break;
                }
            }
        }
        if (parent == null) {
            return null;
        }
        return TraverserFactory.of(parent, lookaheadEnabled);
    }

    public final Rect3 resolveCoordinator(final Coordinates coordinates) {
        final NodeTraverser parent = this.findParent();
        if (parent == null) {
            return Rect3.ZERO;
        }
        ModifierNode modifierNode2 = (ModifierNode) parent.layoutNode.nodeChain.head;
        ModifierNode modifierNode = null;
        // Finds the parent's first enabled kind-8 node with the same walk that findFocusTarget
        // uses without lookahead.
        if ((modifierNode2.childMask & 0x8) != 0x0) {
            search:
            for (; modifierNode2 != null; modifierNode2 = modifierNode2.next) {
                if ((modifierNode2.kindMask & 0x8) != 0x0) {
                    ModifierNode next = modifierNode2;
                    NodeStack nodeStack = null;
                    while (next != null) {
                        if (next instanceof SignalSink) {
                            if (((SignalSink) next).isEnabled()) {
                                modifierNode = next;
                                break search;
                            }
                        }
                        else if ((next.kindMask & 0x8) != 0x0 && next instanceof DelegatingNode) {
                            int count = 0;
                            for (ModifierNode delegate = ((DelegatingNode) next).delegate; delegate != null; delegate = delegate.next) {
                                if ((delegate.kindMask & 0x8) != 0x0) {
                                    ++count;
                                    if (count == 1) {
                                        next = delegate;
                                    }
                                    else {
                                        if (nodeStack == null) {
                                            nodeStack = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (next != null) {
                                            nodeStack.push(next);
                                            next = null;
                                        }
                                        nodeStack.push(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        next = NodeChainKt.pop(nodeStack);
                    }
                }
                if ((modifierNode2.childMask & 0x8) == 0x0) {
                    break;
                }
            }
        }
        final SignalSink signalSink2 = (SignalSink) modifierNode;
        Coordinates nearestCoordinator;
        if (signalSink2 != null) {
            nearestCoordinator = NodeChainKt.nearestCoordinator(signalSink2, 8);
        }
        else {
            nearestCoordinator = null;
        }
        // When the parent has no usable coordinator, the search moves up one level; it ends with
        // Rect3.ZERO at a traverser that has no parent.
        if (nearestCoordinator == null) {
            return parent.resolveCoordinator(coordinates);
        }
        return nearestCoordinator.boundsIn(coordinates, true);
    }

    public final NodeTraverser createChildTraverser(final Role set, final Callback callback) {
        final StateHolder stateHolder = new StateHolder();
        // The new state starts with lookahead and detached both false, and the callback fills it
        // before the traverser is built.
        stateHolder.lookahead = false;
        stateHolder.detached = false;
        callback.accept(stateHolder);
        final CallbackWrapper callbackWrapper = new CallbackWrapper(callback);
        int idOffset;
        // The offset keeps the id apart from the parent's: with layoutId 42, a role child gets
        // 1000000042 and a description child gets 2000000042.
        if (set != null) {
            idOffset = 1000000000;
        }
        else {
            idOffset = 2000000000;
        }
        final NodeTraverser nodeTraverser = new NodeTraverser(callbackWrapper, false, new LayoutNode(this.layoutId + idOffset, true), stateHolder);
        nodeTraverser.delegating = true;
        nodeTraverser.parentTraverser = this;
        return nodeTraverser;
    }

    public final List collectChildren(final ArrayList list, final boolean includeSynthetic) {
        if (this.delegating) {
            return EmptyList.INSTANCE;
        }
        this.collectCoordinators(this.layoutNode, list);
        if (!includeSynthetic) {
            return list;
        }
        final Role set = (Role) this.stateHolder.properties.get(SemanticsKeys.COLOR_SET);
        // Synthetic children are added only when the state has lookahead and at least one real
        // child was found. The role child goes last, and a child for the first description goes
        // first.
        if (set != null && this.stateHolder.lookahead && !list.isEmpty()) {
            list.add(this.createChildTraverser(set, new io.sentry.android.replay.o(23, set)));
        }
        if (this.stateHolder.properties.containsKey(SemanticsKeys.DESCRIPTIONS) && !list.isEmpty() && this.stateHolder.lookahead) {
            final List list2 = (List) this.stateHolder.properties.get(SemanticsKeys.DESCRIPTIONS);
            String s;
            if (list2 != null) {
                s = (String)ListUtils.firstOrNull(list2);
            }
            else {
                s = null;
            }
            if (s != null) {
                list.add(0, this.createChildTraverser(null, new StringCallback(s, 3)));
            }
        }
        return list;
    }

    public static List getChildren$default(final int mask, final NodeTraverser traverser) {
        // When bit 1 of mask is set, includeDetached becomes !lookaheadEnabled; when it is clear,
        // includeDetached is false. A set bit 2 turns includeSynthetic off, so mask 4 gives false
        // and true.
        return traverser.getChildren((mask & 1) != 0 ? !traverser.lookaheadEnabled : false, (mask & 2) == 0);
    }

    public final List getChildren(final boolean includeDetached, final boolean includeSynthetic) {
        // A detached state yields an empty list unless includeDetached is set. A lookahead root
        // returns the nearest lookahead roots below it instead of its direct children, and in that
        // case includeSynthetic has no effect.
        if (includeDetached || !this.stateHolder.detached) {
            final ArrayList list = new ArrayList();
            if (this.isLookaheadRoot()) {
                final ArrayList<NodeTraverser> list2 = new ArrayList<NodeTraverser>();
                this.collectTraversers(list, list2);
                return list2;
            }
            return this.collectChildren(list, includeSynthetic);
        }
        return EmptyList.INSTANCE;
    }

    public final StateHolder getMergedState() {
        // A lookahead root gets a copy with its descendants' states merged in, leaving its own
        // holder unchanged; any other traverser gets its own holder, not a copy.
        if (this.isLookaheadRoot()) {
            final StateHolder copy = this.stateHolder.copy();
            this.propagateState(new ArrayList<NodeTraverser>(), copy);
            return copy;
        }
        return this.stateHolder;
    }
}
