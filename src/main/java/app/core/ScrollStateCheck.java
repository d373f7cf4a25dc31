/*
 * Answers one of two yes-or-no questions about a text field's scroll position. Mode 0 checks
 * whether it can still scroll forward, and any other mode checks whether it has left the start.
 */
package app.core;

import androidx.compose.foundation.text.TextFieldScrollerPosition;

public final class ScrollStateCheck implements ValueProvider {
   public final int mode;
   public final TextFieldScrollerPosition state;

   public ScrollStateCheck(TextFieldScrollerPosition state, int mode) {
      super();
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      // Mode 0 is true while the offset is below the maximum.
      case 0: {
         TextFieldScrollerPosition state = this.state;
         return state.getOffset() < state.getMaximum();
      }
      default:
         // Any mode other than 0 is true once the offset is above zero.
         return this.state.getOffset() > 0.0F;
      }
   }
}
