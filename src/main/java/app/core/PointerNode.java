/*
 * One node in a tree that routes pointer input to modifier nodes. Each node tracks a set of
 * pointer ids, keeps child nodes, and reaches every PointerHandlerNode linked from its node
 * through delegates carrying kind bit 16. dispatch runs after ChildDispatcher's own dispatch. It
 * builds a local-coordinate copy of the tracked pointers' changes, updates the hover flags and
 * state code, and stores the event in previousChanges. dispatchMainEventPass delivers that stored
 * event with PointerPass.Initial on this node before its children and PointerPass.Main after them,
 * and dispatchCancel delivers it with PointerPass.Final. Both need dispatch to have set
 * previousChanges and coordinator.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class PointerNode extends ChildDispatcher {
    /**
     * Tracked pointers' changes for the current event, keyed by pointer id and converted into this
     * node's coordinates by dispatch. dispatchCancel empties it.
     */
    public final ChildList children2 = new ChildList(2);
    /**
     * Set on each attached dispatch from the handlers found in the walk; the last one visited
     * wins. dispatchCancel sets it to null.
     */
    public Coordinates coordinator;
    /**
     * Hover result for the current event; pruneDone copies it to wasHovering and then clears it.
     */
    public boolean hovering;
    public final ModifierNode node;
    /**
     * Pointer ids this node follows. dispatch drops ids missing from the incoming list, and
     * pruneDone drops released ones.
     */
    public final LongIdList pointerIds;
    /**
     * True when the last pruned event ended with state 5; it blocks the 4-to-3 rewrite in
     * dispatch.
     */
    public boolean pendingExit;
    /**
     * Last event built by dispatch, read by both delivery passes, by pruneDone and by dispatch's
     * change check.
     */
    public PointerChanges previousChanges;
    public boolean wasHovering;

    /**
     * pointerIds starts with room for two keys. hovering and pendingExit start true.
     */
    public PointerNode(ModifierNode pointerInputModifierNode) {
        this.node = pointerInputModifierNode;
        LongIdList longSet = new LongIdList();
        longSet.keys = new long[2];
        this.pointerIds = longSet;
        this.hovering = true;
        this.pendingExit = true;
    }

    /**
     * Resets every child first, then calls resetPointerInput on each PointerHandlerNode reached
     * from node.
     */
    public final void reset() {
        Object[] objArr = this.children.items;
        int i = this.children.size;
        for (int i2 = 0; i2 < i; i2++) {
            ((PointerNode) objArr[i2]).reset();
        }
        ModifierNode lastOrNull = this.node;
        NodeStack stack = null;
        // depth-first walk over the node and its delegates carrying kind bit 16
        while (lastOrNull != null) {
            if (lastOrNull instanceof PointerHandlerNode) {
                ((PointerHandlerNode) lastOrNull).resetPointerInput();
            } else if ((lastOrNull.kindMask & 16) != 0 && lastOrNull instanceof DelegatorNode) {
                ModifierNode delegate = ((DelegatorNode) lastOrNull).delegate;
                // One matching delegate is followed directly without the stack. With two or more,
                // the current node and each further delegate are pushed, so the stack is allocated
                // only when the chain branches.
                int count = 0;
                for (; delegate != null; delegate = delegate.next) {
                    if ((delegate.kindMask & 16) != 0) {
                        count++;
                        if (count == 1) {
                            lastOrNull = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeStack(new ModifierNode[16]);
                            }
                            if (lastOrNull != null) {
                                stack.push(lastOrNull);
                                lastOrNull = null;
                            }
                            stack.push(delegate);
                        }
                    }
                }
                // Exactly one match means lastOrNull already points at it, so the walk continues
                // without popping.
                if (count == 1) {
                    continue;
                }
            }
            // Takes the next node from CompatHelper.popOrNull(stack); the walk ends when this
            // yields null.
            lastOrNull = CompatHelper.popOrNull(stack);
        }
    }

    @Override // app.core.ChildDispatcher
    public final boolean dispatch(ChildList childList, LayoutFrame layoutFrame, io.sentry.android.core.I i, boolean z) {
        // The superclass dispatch runs first; its result feeds the change check at the end.
        boolean zDispatch = super.dispatch(childList, layoutFrame, i, z);
        if (this.node.attached) {
            NodeStack stack = null;
            ModifierNode lastOrNull = this.node;
            // Same walk as in reset, used here only to find the coordinator.
            while (lastOrNull != null) {
                if (lastOrNull instanceof PointerHandlerNode) {
                    // requireCoordinator is asked for kind 16, the same bit the walk filters on.
                    Coordinates coordinatorRequireCoordinator = CompatHelper.requireCoordinator((PointerHandlerNode) lastOrNull, 16);
                    this.coordinator = coordinatorRequireCoordinator;
                } else if ((lastOrNull.kindMask & 16) != 0 && lastOrNull instanceof DelegatorNode) {
                    ModifierNode delegate = ((DelegatorNode) lastOrNull).delegate;
                    int count = 0;
                    for (; delegate != null; delegate = delegate.next) {
                        if ((delegate.kindMask & 16) != 0) {
                            count++;
                            if (count == 1) {
                                lastOrNull = delegate;
                            } else {
                                if (stack == null) {
                                    stack = new NodeStack(new ModifierNode[16]);
                                }
                                if (lastOrNull != null) {
                                    stack.push(lastOrNull);
                                    lastOrNull = null;
                                }
                                stack.push(delegate);
                            }
                        }
                    }
                    if (count == 1) {
                        continue;
                    }
                }
                lastOrNull = CompatHelper.popOrNull(stack);
            }
            Coordinates coordinates = this.coordinator;
            // With no handler coordinator there is nothing to convert, so the event counts as
            // changed.
            if (coordinates == null) {
                return true;
            }
            int size = childList.size();
            for (int i2 = 0; i2 < size; i2++) {
                long jKeyAt = childList.keyAt(i2);
                PointerChange pointerInputChange = (PointerChange) childList.valueAt(i2);
                // Only pointers this node already tracks are copied; others are ignored here.
                if (this.pointerIds.contains(jKeyAt)) {
                    // A change whose previous or current position fails the packed-offset check is
                    // left out of children2 entirely, while history points failing it are dropped
                    // one by one.
                    long j = pointerInputChange.previousPosition;
                    // validity mask applied to both packed halves
                    if ((((j & 0x7fffffff7fffffffL) + 36028792732385279L) & (-9223372034707292160L)) == 0L
                            && (((pointerInputChange.position & 0x7fffffff7fffffffL) + 36028792732385279L) & (-9223372034707292160L)) == 0L) {
                        List history = pointerInputChange.historical;
                        EmptyItemList emptyList = EmptyItemList.INSTANCE;
                        if (history == null) {
                            history = emptyList;
                        }
                        // A null history is treated as an empty list, so the copy may be empty but
                        // is never null.
                        ArrayList arrayList = new ArrayList(history.size());
                        List history2 = pointerInputChange.historical;
                        if (history2 == null) {
                            history2 = emptyList;
                        }
                        int size2 = history2.size();
                        for (int i3 = 0; i3 < size2; i3++) {
                            PointerPosition pointerPosition = (PointerPosition) history2.get(i3);
                            long j2 = pointerPosition.position;
                            if ((((j2 & 0x7fffffff7fffffffL) + 36028792732385279L) & (-9223372034707292160L)) == 0L) {
                                Coordinates coordinates2 = this.coordinator;
                                ProfileInstallerUtils.checkNotNull(coordinates2);
                                // Each kept history point is transformed into this node's
                                // coordinates, keeping its id and time.
                                long jTransform = coordinates2.transform(layoutFrame, j2);
                                long j3 = pointerPosition.id;
                                long j4 = pointerPosition.time;
                                arrayList.add(new PointerPosition(j3, jTransform, j4));
                            }
                        }
                        Coordinates coordinates3 = this.coordinator;
                        ProfileInstallerUtils.checkNotNull(coordinates3);
                        long jTransform2 = coordinates3.transform(layoutFrame, j);
                        Coordinates coordinates4 = this.coordinator;
                        ProfileInstallerUtils.checkNotNull(coordinates4);
                        long jTransform3 = coordinates4.transform(layoutFrame, pointerInputChange.position);
                        long j5 = pointerInputChange.uptime;
                        long j7 = pointerInputChange.scrollY;
                        long j8 = pointerInputChange.id;
                        long j9 = pointerInputChange.previousUptime;
                        boolean z2 = pointerInputChange.pressed;
                        float f = pointerInputChange.pressure;
                        long j10 = pointerInputChange.timestamp;
                        boolean z3 = pointerInputChange.previousPressed;
                        int i4 = pointerInputChange.type;
                        // The copy keeps every field except the two positions and the history,
                        // which are replaced by their local versions.
                        PointerChange pointerInputChange2 = new PointerChange(j8, j9, jTransform3, z2, f, j10, jTransform2, z3, i4, arrayList, j5, j7);
                        // Links the copy to the first untransformed change: an already-derived
                        // change passes on its own original, so the link always points one hop
                        // back.
                        PointerChange pointerInputChange3 = pointerInputChange.original;
                        if (pointerInputChange3 == null) {
                            pointerInputChange3 = pointerInputChange;
                        }
                        pointerInputChange2.original = pointerInputChange3;
                        PointerChange pointerInputChange4 = pointerInputChange.original;
                        PointerChange pointerInputChange5 = (pointerInputChange4 == null) ? pointerInputChange : pointerInputChange4;
                        pointerInputChange2.original = pointerInputChange5;
                        this.children2.put(jKeyAt, pointerInputChange2);
                    }
                }
            }
            // No usable changes: every tracked id and every child node is dropped, and the event
            // counts as changed.
            if (this.children2.size() == 0) {
                this.pointerIds.size = 0;
                this.children.clear();
                return true;
            }
            LongIdList longSet = this.pointerIds;
            // Walks tracked ids from the end, so shifting later keys left on removal never skips
            // an unvisited id. Any id missing from the incoming list is dropped; for example,
            // tracked [3, 7, 9] with incoming keys [3, 9] leaves [3, 9].
            for (int i5 = longSet.size - 1; -1 < i5; i5--) {
                long j11 = longSet.keys[i5];
                // If childList is dirty it is compacted once before the search: entries holding
                // SparseMarkers.monitor are squeezed out in order, and dirty is cleared so later
                // iterations skip this.
                if (childList.dirty) {
                    int i6 = childList.size;
                    long[] jArr = childList.keys;
                    Object[] objArr = childList.values;
                    int i7 = 0;
                    for (int i8 = 0; i8 < i6; i8++) {
                        Object obj = objArr[i8];
                        if (obj != SparseMarkers.monitor) {
                            if (i8 != i7) {
                                jArr[i7] = jArr[i8];
                                objArr[i7] = obj;
                                objArr[i8] = null;
                            }
                            i7++;
                        }
                    }
                    childList.dirty = false;
                    childList.size = i7;
                }
                if (PrintDeckUtils.binarySearchLongArray(childList.keys, childList.size, j11) < 0) {
                    int size3 = longSet.size;
                    if (i5 < size3) {
                        int i9 = size3 - 1;
                        for (int i10 = i5; i10 < i9; i10++) {
                            long[] jArr2 = longSet.keys;
                            jArr2[i10] = jArr2[i10 + 1];
                        }
                        longSet.size--;
                    }
                }
            }
            // Snapshot of children2's values in index order, wrapped with i into this event.
            ChildList childList2 = this.children2;
            ArrayList arrayList2 = new ArrayList(childList2.size());
            int size4 = childList2.size();
            for (int i11 = 0; i11 < size4; i11++) {
                arrayList2.add(childList2.valueAt(i11));
            }
            PointerChanges pointerChanges = new PointerChanges(arrayList2, i);
            int size5 = arrayList2.size();
            int i12 = 0;
            Object next;
            // The first change whose id i.c accepts drives the hover update. If none does, the
            // hover flags and state code stay as they are.
            while (true) {
                if (i12 >= size5) {
                    next = null;
                    break;
                }
                next = arrayList2.get(i12);
                if (i.c(((PointerChange) next).id)) {
                    break;
                }
                i12++;
            }
            PointerChange pointerInputChange6 = (PointerChange) next;
            if (pointerInputChange6 != null) {
                boolean z4 = pointerInputChange6.pressed;
                // When z is false hovering is cleared. Otherwise it is recomputed only if not
                // already true and the pointer is pressed now or was before.
                if (!z) {
                    this.hovering = false;
                } else if (!this.hovering && (z4 || pointerInputChange6.previousPressed)) {
                    MeasureBox measureBox = this.coordinator;
                    ProfileInstallerUtils.checkNotNull(measureBox);
                    // The high half of packedSize bounds x and the low half bounds y; the position
                    // packs float x high and float y low. Example: bounds 100 by 50 and position
                    // (20, 60) gives y 60 > 50, so hovering is false.
                    long j12 = measureBox.packedSize;
                    long position = pointerInputChange6.position;
                    float fIntBitsToFloat = Float.intBitsToFloat((int) (position >> 32));
                    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (position & 4294967295L));
                    this.hovering = !(fIntBitsToFloat2 > (float) ((int) (j12 & 4294967295L)) | (fIntBitsToFloat2 < 0.0f | (fIntBitsToFloat > (float) ((int) (j12 >> 32)) | fIntBitsToFloat < 0.0f)));
                }
                // State codes 3, 4 and 5 are rewritten against the hover edge. A change in
                // hovering since the last prune forces 4 if now hovering, else 5. Otherwise 4 on a
                // node that was hovering and has no pending exit becomes 3, and 5 while hovering
                // with the pointer pressed becomes 3. Example: wasHovering false, hovering true,
                // state 3 gives 4.
                if (this.hovering != this.wasHovering && (pointerChanges.state == 3 || pointerChanges.state == 4 || pointerChanges.state == 5)) {
                    pointerChanges.state = this.hovering ? 4 : 5;
                } else if (pointerChanges.state == 4 && this.wasHovering && !this.pendingExit) {
                    pointerChanges.state = 3;
                } else if (pointerChanges.state == 5 && this.hovering && z4) {
                    pointerChanges.state = 3;
                }
            }
            // false only when every position matches the previous changes
            boolean z5 = true;
            // Reports no change only if the superclass dispatch returned false, the state is 3,
            // and the previous event has the same number of changes; two pointers that stayed put
            // then give false.
            if (!zDispatch && pointerChanges.state == 3) {
                PointerChanges previous = this.previousChanges;
                if (previous != null) {
                    List previousList = (List) previous.changes;
                    List currentList = (List) pointerChanges.changes;
                    if (previousList.size() == currentList.size()) {
                        z5 = false;
                        int size6 = currentList.size();
                        for (int i13 = 0; i13 < size6; i13++) {
                            if (!PackedOffset.areEqual(((PointerChange) previousList.get(i13)).position, ((PointerChange) currentList.get(i13)).position)) {
                                z5 = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Stored even when unchanged, because the delivery passes and pruneDone read it.
            this.previousChanges = pointerChanges;
            return z5;
        }
        return true;
    }

    /**
     * Delivers the stored event with PointerPass.Final to this node's handlers and then to its
     * children, but only when children2 is non-empty and the node is attached. Cleanup runs either
     * way: pruneDone, then children2 is cleared and coordinator set to null. Returns whether the
     * event was delivered.
     */
    public final boolean dispatchCancel(io.sentry.android.core.I i) {
        boolean dispatched = false;
        if (this.children2.size() != 0) {
            if (this.node.attached) {
                PointerChanges pointerChanges = this.previousChanges;
                // checkNotNull here means dispatch must have stored an event and found a
                // coordinator before this pass.
                ProfileInstallerUtils.checkNotNull(pointerChanges);
                MeasureBox measureBox = this.coordinator;
                ProfileInstallerUtils.checkNotNull(measureBox);
                // The coordinator's packed size goes to each handler along with the event.
                long j = measureBox.packedSize;
                ModifierNode modifierNode = this.node;
                NodeStack stack = null;
                while (modifierNode != null) {
                    if (modifierNode instanceof PointerHandlerNode) {
                        ((PointerHandlerNode) modifierNode).onPointerEvent(pointerChanges, PointerPass.Final, j);
                    } else if ((modifierNode.kindMask & 16) != 0 && modifierNode instanceof DelegatorNode) {
                        ModifierNode modifierNode2 = ((DelegatorNode) modifierNode).delegate;
                        int count = 0;
                        for (; modifierNode2 != null; modifierNode2 = modifierNode2.next) {
                            if ((modifierNode2.kindMask & 16) != 0) {
                                count++;
                                if (count == 1) {
                                    modifierNode = modifierNode2;
                                } else {
                                    if (stack == null) {
                                        stack = new NodeStack(new ModifierNode[16]);
                                    }
                                    if (modifierNode != null) {
                                        stack.push(modifierNode);
                                        modifierNode = null;
                                    }
                                    stack.push(modifierNode2);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    modifierNode = CompatHelper.popOrNull(stack);
                }
                // Checked again after the handlers ran, so children are skipped if this node is no
                // longer attached.
                if (this.node.attached) {
                    Object[] objArr = this.children.items;
                    int i2 = this.children.size;
                    for (int i3 = 0; i3 < i2; i3++) {
                        ((PointerNode) objArr[i3]).dispatchCancel(i);
                    }
                }
                // True only when both the size and attach checks passed; children's results are
                // not used.
                dispatched = true;
            }
        }
        pruneDone(i);
        this.children2.clear();
        this.coordinator = null;
        return dispatched;
    }

    /**
     * Returns false, delivering nothing, when there are no tracked changes or the node is
     * detached. Otherwise the Initial pass runs here before the children and the Main pass after
     * them, so Main reaches the deepest nodes first.
     */
    public final boolean dispatchMainEventPass(io.sentry.android.core.I i, boolean z) {
        if (this.children2.size() == 0 || !this.node.attached) {
            return false;
        }
        PointerChanges pointerChanges = this.previousChanges;
        // As in dispatchCancel, dispatch must already have set previousChanges and coordinator.
        ProfileInstallerUtils.checkNotNull(pointerChanges);
        MeasureBox measureBox = this.coordinator;
        ProfileInstallerUtils.checkNotNull(measureBox);
        long j = measureBox.packedSize;
        ModifierNode modifierNode = this.node;
        NodeStack stack = null;
        while (modifierNode != null) {
            if (modifierNode instanceof PointerHandlerNode) {
                ((PointerHandlerNode) modifierNode).onPointerEvent(pointerChanges, PointerPass.Initial, j);
            } else if ((modifierNode.kindMask & 16) != 0 && modifierNode instanceof DelegatorNode) {
                ModifierNode modifierNode2 = ((DelegatorNode) modifierNode).delegate;
                int count = 0;
                for (; modifierNode2 != null; modifierNode2 = modifierNode2.next) {
                    if ((modifierNode2.kindMask & 16) != 0) {
                        count++;
                        if (count == 1) {
                            modifierNode = modifierNode2;
                        } else {
                            if (stack == null) {
                                stack = new NodeStack(new ModifierNode[16]);
                            }
                            if (modifierNode != null) {
                                stack.push(modifierNode);
                                modifierNode = null;
                            }
                            stack.push(modifierNode2);
                        }
                    }
                }
                if (count == 1) {
                    continue;
                }
            }
            modifierNode = CompatHelper.popOrNull(stack);
        }
        // Children run between the two passes; each is re-checked against its own tracked changes
        // and attach state.
        if (this.node.attached) {
            Object[] objArr = this.children.items;
            int i2 = this.children.size;
            for (int i3 = 0; i3 < i2; i3++) {
                PointerNode pointerNode = (PointerNode) objArr[i3];
                Coordinates coordinates2 = this.coordinator;
                ProfileInstallerUtils.checkNotNull(coordinates2);
                pointerNode.dispatchMainEventPass(i, z);
            }
        }
        // Re-checked so the Main pass is skipped if the node became detached during the earlier
        // steps.
        if (this.node.attached) {
            ModifierNode lastOrNull = this.node;
            NodeStack stack2 = null;
            while (lastOrNull != null) {
                if (lastOrNull instanceof PointerHandlerNode) {
                    ((PointerHandlerNode) lastOrNull).onPointerEvent(pointerChanges, PointerPass.Main, j);
                } else if ((lastOrNull.kindMask & 16) != 0 && lastOrNull instanceof DelegatorNode) {
                    ModifierNode delegate = ((DelegatorNode) lastOrNull).delegate;
                    int count2 = 0;
                    for (; delegate != null; delegate = delegate.next) {
                        if ((delegate.kindMask & 16) != 0) {
                            count2++;
                            if (count2 == 1) {
                                lastOrNull = delegate;
                            } else {
                                if (stack2 == null) {
                                    stack2 = new NodeStack(new ModifierNode[16]);
                                }
                                if (lastOrNull != null) {
                                    stack2.push(lastOrNull);
                                    lastOrNull = null;
                                }
                                stack2.push(delegate);
                            }
                        }
                    }
                    if (count2 == 1) {
                        continue;
                    }
                }
                lastOrNull = CompatHelper.popOrNull(stack2);
            }
        }
        return true;
    }

    @Override // app.core.ChildDispatcher
    public final void pruneDone(io.sentry.android.core.I i) {
        super.pruneDone(i);
        PointerChanges pointerChanges = this.previousChanges;
        if (pointerChanges == null) {
            return;
        }
        // This event's hover result becomes the baseline for the next dispatch's edge check.
        this.wasHovering = this.hovering;
        List changes = (List) pointerChanges.changes;
        int size = changes.size();
        for (int i2 = 0; i2 < size; i2++) {
            PointerChange pointerInputChange = (PointerChange) changes.get(i2);
            boolean present = i.c(pointerInputChange.id);
            // An id is dropped only if its pointer is not pressed and either i.c rejects the id or
            // the node is not hovering. Example: released pointer 5 on a hovering node stays
            // tracked while i.c(5) holds.
            if (!pointerInputChange.pressed && !present || !pointerInputChange.pressed && !this.hovering) {
                this.pointerIds.remove(pointerInputChange.id);
            }
        }
        // Cleared so the next dispatch recomputes hovering. pendingExit remembers whether this
        // event ended with state 5.
        this.hovering = false;
        this.pendingExit = pointerChanges.state == 5;
    }

    /**
     * Drops the id from this node's tracked ids and changes only when tracked and
     * hitPathTracker.compareDepth(this) is negative. The recursion into children happens in every
     * case.
     */
    public final void removePointer(long j, PointerPathTracker hitPathTracker) {
        LongIdList longSet = this.pointerIds;
        if (longSet.contains(j) && hitPathTracker.compareDepth(this) < 0) {
            longSet.remove(j);
            this.children2.remove(j);
        }
        Object[] objArr = this.children.items;
        int i = this.children.size;
        for (int i2 = 0; i2 < i; i2++) {
            ((PointerNode) objArr[i2]).removePointer(j, hitPathTracker);
        }
    }

    @Override
    public final String toString() {
        return "Node(modifierNode=" + this.node + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
    }
}
