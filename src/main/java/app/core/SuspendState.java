/*
 * Resumable state object for a ModelSource suspend call. Each resumption stores the result and
 * re-enters ModelSource.resumeStateMachine with this state object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendState extends AbstractCoroutineState {
   public ModelSource owner;
   public ModelInfo collector;
   public ModelSlot slot;
   public Object lastValue;
   public Object resultValue;
   public int stateBits;
   public final ModelSource outer;

   public SuspendState(ModelSource arg1, Continuation arg2) {
      super(arg2);
      this.outer = arg1;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      this.resultValue = p1;
      // The sign bit is set on every resumption, before control returns to the state machine.
      this.stateBits = this.stateBits | Integer.MIN_VALUE;
      return ModelSource.resumeStateMachine(null, this.outer, this);
   }
}
