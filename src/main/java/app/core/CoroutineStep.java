/*
 * A two-argument suspend lambda whose body only passes its result to aE0.u and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineStep extends ArityLambda implements ComposeContentAction {
   public CoroutineStep(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   /**
    * invoke builds a fresh step through create and runs it once with Unit right away. It returns
    * Unit whatever invokeSuspend returns.
    */
   public final Object invoke(Object client, Object continuation) {
      CoroutineStep step = (CoroutineStep)this.create((MoonrakerClient)client, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      step.invokeSuspend(unit);
      return unit;
   }

   /**
    * Neither value nor anything from this instance is kept. Each call yields a new arity-2 step
    * bound only to continuation.
    */
   public final Continuation create(Object value, Continuation continuation) {
      return new CoroutineStep(2, continuation);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      aE0.u(result);
      return Unit.INSTANCE;
   }
}
