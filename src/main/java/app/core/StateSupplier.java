/*
 * Supplies a value from a LazyListState chosen by kind. Kind 0 yields a Pair2 of the bottomCheck
 * result and isAtTop, in that order; any other kind yields currentState().value.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

public final class StateSupplier implements ValueProvider {
   public final int kind;
   public final LazyListState owner;

   public StateSupplier(LazyListState owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Object value;
      switch (this.kind) {
         case 0:
            LazyListState owner = this.owner;
            Boolean bottom = (Boolean)owner.bottomCheck.invoke();
            Boolean top = owner.isAtTop();
            value = new Pair2(bottom, top);
            break;
         default:
            value = this.owner.currentState().value;
      }

      return value;
   }
}
