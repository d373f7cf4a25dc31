/*
 * Holds the state for a subcompose layout: an EventFilter and three TransformHandler instances,
 * each built with a back reference to this object and a distinct kind (2, 0, 1). attachedLayout is
 * assigned from outside. requireAttached throws IllegalArgumentException until it has been set.
 */
package app.core;

public final class SubcomposeSlots {
   public SubcomposeHost attachedLayout;
   public final EventFilter state;
   public final TransformHandler precomposeSlots;
   public final TransformHandler reusableSlots;
   public final TransformHandler measuringSlots;

   public SubcomposeSlots(EventFilter state) {
      this.state = state;
      this.precomposeSlots = new TransformHandler(this, 2);
      this.reusableSlots = new TransformHandler(this, 0);
      this.measuringSlots = new TransformHandler(this, 1);
   }

   public final SubcomposeHost requireAttached() {
      SubcomposeHost layout = this.attachedLayout;
      if(layout == null) {
         throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
      } else {
         return layout;
      }
   }
}
