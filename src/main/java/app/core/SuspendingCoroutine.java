/*
 * Continuation frame used while suspending in a call on final_owner. When resumed, it stores the
 * result, sets the sign bit of label to mark that it is being re-entered, and calls update again
 * with itself as the frame.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendingCoroutine extends AbstractCoroutineState {
   public int label;
   public Object result;
   public Object state;
   public MutableStateFlow owner;
   public CoroutineJob2 frame;
   public StateRecord sequence;
   public CommandSink collector;
   public final MutableStateFlow final_owner;

   public SuspendingCoroutine(MutableStateFlow owner, Continuation continuation) {
      super(continuation);
      this.final_owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      this.final_owner.update(null, this);
      // The value returned by the re-entered update is not passed back. The suspension marker is
      // always returned instead.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
