package app.core;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Two-argument suspend lambda. Each invoke builds a fresh instance through create, drops the
 * String argument and runs owner.authAction once.
 */
public final class ShutdownCoroutine extends ArityLambda implements ComposeContentAction {
   public final AuthStateViewModel owner;

   public ShutdownCoroutine(AuthStateViewModel owner, ResumableContinuation2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShutdownCoroutine)this.create((String)p1, (ResumableContinuation2)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final ResumableContinuation2 create(Object value, ResumableContinuation2 continuation) {
      return new ShutdownCoroutine(this.owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown first, so authAction does not run on failure.
      ResultKt.throwOnFailure(result);
      this.owner.authAction.invoke();
      return Unit.INSTANCE;
   }
}
