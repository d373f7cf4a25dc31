/*
 * Runs three layout steps for a MeasurePassDelegate, chosen by kind. Kind 0 places the children.
 * It first resets each child's placement bookkeeping, then runs the inner coordinator's
 * placeChildren. Afterwards it compares every child's new place order with the previous one,
 * invalidating z-order and layers and marking children that stayed unplaced. Kind 1 has the outer
 * coordinator execute the delegate's pending action. Any other kind places the outer coordinator
 * at the last recorded position and z-index, with the stored layer block.
 */
package app.core;

import kotlin.Unit;

public final class MeasurePassTask extends LambdaBase implements ValueProvider {
    public final int kind;
    public final MeasurePassDelegate owner;

    public MeasurePassTask(MeasurePassDelegate owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MeasurePassDelegate delegate = this.owner;
                LayoutDelegate layoutDelegate = delegate.layoutDelegate;
                // Resetting the counter to 0 lets this pass assign fresh place orders to the
                // children it places.
                layoutDelegate.childPlaceCounter = 0;
                NodeStack children = layoutDelegate.layoutNode.childVector();
                Object[] items = children.items;
                int size = children.size;
                for (int i2 = 0; i2 < size; i2++) {
                    MeasurePassDelegate child = ((LayoutNode) items[i2]).delegate.measureDelegate;
                    child.previousPlaceOrder = child.placeOrder;
                    // Integer.MAX_VALUE means "not placed in this pass". A child that
                    // placeChildren never places keeps this value and is treated as unplaced
                    // further down.
                    child.placeOrder = Integer.MAX_VALUE;
                    child.placedByParent = false;
                    // Only the InLayoutBlock measuring mark is reset to NotUsed. Other values are
                    // left as they are.
                    if (child.measuredByParent == ParentUsage.InLayoutBlock) {
                        child.measuredByParent = ParentUsage.NotUsed;
                    }
                }
                LayoutDelegate layoutDelegate2 = delegate.layoutDelegate;
                NodeStack children2 = layoutDelegate2.layoutNode.childVector();
                Object[] items2 = children2.items;
                int size2 = children2.size;
                // Alignment-line usage is cleared before placement. The last loop copies the value
                // produced by this pass into previousUsedDuringParentLayout.
                for (int i4 = 0; i4 < size2; i4++) {
                    ((LayoutNode) items2[i4]).delegate.measureDelegate.alignmentLines.usedDuringParentLayout = false;
                }
                // While the parent places for alignment, each child's inner coordinator carries
                // the same flag. The flag is set only around placeChildren and cleared right
                // after, so it covers this one call.
                if (delegate.innerCoordinator().placingForAlignment) {
                    NodeList list = (NodeList) layoutDelegate2.layoutNode.childList();
                    int listSize = ((NodeStack) list.backing).size;
                    for (int i6 = 0; i6 < listSize; i6++) {
                        ((InnerCoordinator) ((LayoutNode) list.get(i6)).chain.innerCoordinator).placingForAlignment = true;
                    }
                }
                delegate.innerCoordinator().measureResult().placeChildren();
                if (delegate.innerCoordinator().placingForAlignment) {
                    NodeList list2 = (NodeList) layoutDelegate2.layoutNode.childList();
                    int listSize2 = ((NodeStack) list2.backing).size;
                    for (int i8 = 0; i8 < listSize2; i8++) {
                        ((InnerCoordinator) ((LayoutNode) list2.get(i8)).chain.innerCoordinator).placingForAlignment = false;
                    }
                }
                NodeStack children3 = layoutDelegate2.layoutNode.childVector();
                Object[] items3 = children3.items;
                int size3 = children3.size;
                for (int i10 = 0; i10 < size3; i10++) {
                    LayoutNode node = (LayoutNode) items3[i10];
                    // Any change in place order, for example 2 before and 0 now, invalidates the
                    // parent's z-order and layer. A child left at Integer.MAX_VALUE is also
                    // reported unplaced. When lookahead is active for that child, its lookahead
                    // delegate is marked unplaced too, and it must not be null.
                    if (node.delegate.measureDelegate.previousPlaceOrder != node.placeOrder()) {
                        layoutDelegate2.layoutNode.invalidateZOrder();
                        layoutDelegate2.layoutNode.invalidateLayer();
                        if (node.placeOrder() == Integer.MAX_VALUE) {
                            if (node.delegate.hasLookahead || LookaheadChecks.isInLookahead(node)) {
                                LookaheadDelegate lookaheadDelegate = node.delegate.lookaheadDelegate;
                                ProfileInstallerUtils.checkNotNull(lookaheadDelegate);
                                lookaheadDelegate.setPlaced(false);
                            }
                            node.delegate.measureDelegate.onUnplaced();
                        }
                    }
                }
                NodeStack children4 = layoutDelegate2.layoutNode.childVector();
                Object[] items4 = children4.items;
                int size4 = children4.size;
                for (int i12 = 0; i12 < size4; i12++) {
                    AlignmentLines lines = ((LayoutNode) items4[i12]).delegate.measureDelegate.alignmentLines;
                    lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout;
                }
                return Unit.INSTANCE;
            case 1:
                MeasurePassDelegate delegate2 = this.owner;
                // Kind 1 hands pendingAction to the outer coordinator without any other
                // bookkeeping.
                delegate2.layoutDelegate.outerCoordinator().execute(delegate2.pendingAction);
                return Unit.INSTANCE;
            default:
                MeasurePassDelegate delegate3 = this.owner;
                LookaheadInfo lookahead = delegate3.layoutDelegate.outerCoordinator().lookahead;
                // The placement scope comes from the outer coordinator's lookahead info when it
                // has one. Otherwise it comes from the owner of the layout node, which must exist.
                PlacementScope placementScope = lookahead != null ? lookahead.placementScope : null;
                if (placementScope == null) {
                    placementScope = OwnerLookup.requireOwner(delegate3.layoutDelegate.layoutNode).getPlacementScope();
                }
                final MeasurePassDelegate delegate4 = this.owner;
                LayoutDelegate layoutDelegate3 = delegate4.layoutDelegate;
                Callback callback = delegate4.layerBlock;
                // Both branches call prepare and then place the outer coordinator at lastPosition
                // plus its alignment offset, with lastZIndex. They differ only in passing the
                // layer block or null.
                if (callback == null) {
                    MeasureBox box = layoutDelegate3.outerCoordinator();
                    long j = delegate4.lastPosition;
                    float f = delegate4.lastZIndex;
                    placementScope.getClass();
                    PlacementScope.prepare(placementScope, box);
                    box.placeAt(IntOffset.plus(j, box.alignmentOffset), f, null);
                } else {
                    MeasureBox box2 = layoutDelegate3.outerCoordinator();
                    long j2 = delegate4.lastPosition;
                    float f2 = delegate4.lastZIndex;
                    placementScope.getClass();
                    PlacementScope.prepare(placementScope, box2);
                    box2.placeAt(IntOffset.plus(j2, box2.alignmentOffset), f2, callback);
                }
                return Unit.INSTANCE;
        }
    }
}
