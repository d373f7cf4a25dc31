package app.core;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineStep extends ArityLambda implements ComposeContentAction {
   public CoroutineStep(int arity, ResumableContinuation2 continuation) {
      super(arity, continuation);
   }

   /**
    * Every call builds a fresh step and runs it at once, always returning Unit.
    */
   public final Object invoke(Object client, Object continuation) {
      CoroutineStep step = (CoroutineStep)this.create((MoonrakerClient)client, (ResumableContinuation2)continuation);
      Unit unit = a21.a;
      step.invokeSuspend(unit);
      return unit;
   }

   /**
    * The incoming value is ignored. A new step of arity 2 is built only from the continuation.
    */
   public final ResumableContinuation2 create(Object value, ResumableContinuation2 continuation) {
      return new CoroutineStep(2, continuation);
   }

   /**
    * Passes the result to aE0.u, then completes with Unit without suspending.
    */
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      aE0.u(result);
      return a21.a;
   }
}
