/*
 * Releases the owner's view state and then invalidates its view so it is redrawn. Variant 0 and
 * every other variant take the same steps.
 */
package app.core;

public final class ReleaseCallback implements Runnable {
   public final int variant;
   public final ViewState owner;

   public ReleaseCallback(ViewState owner, int variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final void run() {
      ViewState state;
      switch(this.variant) {
         case 0:
            state = this.owner;
            // Release runs before invalidate, so the requested redraw happens after the state is
            // released.
            state.release();
            state.view.invalidate();
            return;
         default:
            state = this.owner;
            state.release();
            state.view.invalidate();
            return;
      }
   }
}
