package app.core;

public final class ScrollStateCheck implements ValueProvider {
   public final int mode;
   public final ScrollController state;

   public ScrollStateCheck(ScrollController state, int mode) {
      super();
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      // Mode 0 is true while the offset is below the content size.
      case 0: {
         ScrollController state = this.state;
         return state.offset.floatValue() < state.contentSize.floatValue();
      }
      default:
         // Any other mode is true once the offset is past 0.
         return this.state.offset.floatValue() > 0.0F;
      }
   }
}
