/*
 * Zero-argument action that wraps the stored snapshot in a new SpoolRecordState on each call and
 * hands it to the callback.
 */
package app.core;

import kotlin.Unit;

public final class ResultEmitter implements ValueProvider {
   public final int kind;
   public final Callback callback;
   public final FilamentSnapshot payload;

   public ResultEmitter(Callback callback, FilamentSnapshot payload, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      // kind does not change the outcome: both branches build the state and call onResult in the
      // same way.
      switch (this.kind) {
         case 0: {
            SpoolRecordState state = new SpoolRecordState(this.payload);
            this.callback.onResult(state);
            return Unit.INSTANCE;
         }
         default: {
            SpoolRecordState state = new SpoolRecordState(this.payload);
            this.callback.onResult(state);
            return Unit.INSTANCE;
         }
      }
   }
}
