/*
 * Coroutine block that sets a Compose boolean state to false when the captured enabled flag is
 * false, and leaves the state untouched when the flag is true.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class FlagSetter2 extends ArityLambda implements ComposeContentAction {
   public final boolean enabled;
   public final MutableState flagState;

   public FlagSetter2(boolean enabled, MutableState flagState, Continuation completion) {
      super(2, completion);
      this.enabled = enabled;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh copy bound to the given continuation and runs its body at once. It returns
      // Unit directly because the body never suspends.
      FlagSetter2 lambda = (FlagSetter2)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; only the captured flag, the state and the new completion
      // are carried over.
      return (Continuation)(new FlagSetter2(this.enabled, this.flagState, completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine was resumed with a failure, this rethrows it before the state is touched.
      ResultKt.throwOnFailure(result);
      if (!this.enabled) {
         Boolean disabled = Boolean.FALSE;
         this.flagState.setValue(disabled);
      }

      return Unit.INSTANCE;
   }
}
