/*
 * Two-argument callback whose kind chooses one of three updates to a SubcomposeSlots owner and its
 * attached SubcomposeLayout. Kind 0 stores a Controller on the attached layout. Kind 1 gives a
 * node a new SlotPolicy for the supplied content. Any other kind attaches a layout for a root
 * node, creating one if the node has none.
 */
package app.core;

import kotlin.Unit;

public final class TransformHandler extends LambdaBase implements ComposeContentAction {
   public final int kind;
   public final SubcomposeSlots owner;

   public TransformHandler(SubcomposeSlots owner, int kind) {
      super(2);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object node, Object arg) {
      switch (this.kind) {
         case 0:
            TreeNode target = (TreeNode)node;
            Controller controller = (Controller)arg;
            // Kinds 0 and 1 reach the layout through requireAttached, which depends on the default
            // kind having set attachedLayout.
            this.owner.requireAttached().controller = controller;
            return Unit.INSTANCE;
         case 1:
            TreeNode layoutNode = (TreeNode)node;
            ComposeContentAction content = (ComposeContentAction)arg;
            SubcomposeLayout layout = this.owner.requireAttached();
            // The policy captures the layout's contentKey as it is at this moment.
            layoutNode.setPolicy(new SlotPolicy(layout, content, layout.contentKey));
            return Unit.INSTANCE;
         default:
            TreeNode rootNode = (TreeNode)node;
            SubcomposeSlots slots = (SubcomposeSlots)arg;
            SubcomposeLayout existing = rootNode.subcomposeLayout;
            SubcomposeLayout attached = existing;
            // A layout already stored on the node is reused, so repeated calls keep a single
            // layout per node.
            if (existing == null) {
               attached = new SubcomposeLayout(rootNode, this.owner.state);
               rootNode.subcomposeLayout = attached;
            }

            this.owner.attachedLayout = attached;
            // makeConsistent runs on every call of this kind, before the filter is compared.
            this.owner.requireAttached().makeConsistent();
            attached = this.owner.requireAttached();
            EventFilter currentFilter = attached.filter;
            EventFilter newFilter = this.owner.state;
            // Slots are invalidated and a remeasure requested only when the owner's state differs
            // by reference from the layout's filter. An unchanged state causes no further work.
            if (currentFilter != newFilter) {
               attached.filter = newFilter;
               attached.invalidateSlots(false);
               TreeNode.requestRemeasure(attached.root, false, 7);
            }

            return Unit.INSTANCE;
      }
   }
}
