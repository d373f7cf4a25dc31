/*
 * Modifier node that ties itself to an attach registry found for its host view. On attach, it
 * registers the view and adopts the registry's owner as its node if that differs, calling
 * onOwnerChanged. On detach, it decrements the registry's reference count, and the last detach
 * removes the view's insets listener, insets animation callback and attach-state listener.
 */
package app.core;

import android.view.View;

public final class ViewAttachModifier extends InsetsNode {
   public ModifierKey holder;
   public AttachRegistry attachedRoot;

   public ViewAttachModifier(ModifierNodeCore node) {
      super(node);
   }

   @Override
   public final void onAttached() {
      View view = CommonUtilsKt.getViewOf(this);
      AttachRegistry registry = CodecFactory.holderFor(view);
      registry.attach(view);
      ModifierKey holder = this.holder;
      ModifierNodeCore current = this.node;
      ViewTreeOwner owner = registry.owner;
      // getClass throws NullPointerException if holder is unset, so holder must be assigned before
      // the node attaches.
      holder.getClass();
      if(!Intrinsics.areEqual(owner, current)) {
         this.node = registry.owner;
         this.onOwnerChanged();
      }

      this.attachedRoot = registry;
      // The base attach runs last, after the node may have been swapped and the registry stored.
      super.onAttached();
   }

   @Override
   public final void onDetached() {
      View view = CommonUtilsKt.getViewOf(this);
      AttachRegistry registry = this.attachedRoot;
      // A node that never attached has no registry, and only the base detach runs.
      if(registry != null) {
         --registry.refCount;
         if(registry.refCount == 0) {
            InsetsListenerCompat.setListener(view, null);
            InsetsAnimationCompat.setCallback(view, null);
            view.removeOnAttachStateChangeListener(registry.listener);
         }
      }

      super.onDetached();
   }
}
