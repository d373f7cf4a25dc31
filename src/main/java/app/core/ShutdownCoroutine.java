/*
 * Two-argument coroutine lambda that calls the owner view model's authAction once and completes
 * with Unit without suspending. invoke builds a fresh instance through create, dropping the String
 * first argument, and runs its body at once. invokeSuspend first rethrows any failure carried in
 * the resumed result.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShutdownCoroutine extends ArityLambda implements ComposeContentAction {
   public final AuthStateViewModel owner;

   public ShutdownCoroutine(AuthStateViewModel owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShutdownCoroutine)this.create((String)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShutdownCoroutine(this.owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      this.owner.authAction.invoke();
      return Unit.INSTANCE;
   }
}
