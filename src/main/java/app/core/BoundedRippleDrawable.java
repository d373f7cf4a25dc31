/*
 * Android RippleDrawable that can be bounded or unbounded, and that reports itself as projected
 * only while it computes its dirty bounds.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class BoundedRippleDrawable extends RippleDrawable {
   public androidx.compose.ui.graphics.Color tint;
   public boolean projecting;
   public final boolean bounded;
   public Integer colorOverride;

   public BoundedRippleDrawable(boolean bounded) {
      // The ripple colour is opaque black (0xFF000000). A bounded ripple gets an opaque white
      // ColorDrawable as its mask layer, which confines the ripple to the drawable's bounds. An
      // unbounded ripple gets no mask.
      super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
      this.bounded = bounded;
   }

   @Override
   public final Rect getDirtyBounds() {
      // Unbounded ripples report themselves as projected while the dirty bounds are computed
      if (!this.bounded) {
         this.projecting = true;
      }

      Rect dirtyBounds = super.getDirtyBounds();
      // The flag is reset right after the superclass call, so isProjected returns true only inside
      // getDirtyBounds of an unbounded ripple and false at all other times.
      this.projecting = false;
      return dirtyBounds;
   }

   @Override
   public final boolean isProjected() {
      return this.projecting;
   }
}
