// The player's LaunchedEffect block (PlayerScreenKt.StreamPlayerContent): runs authorize and keeps its Result2 in tokenState.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Runs the authorize call as a resumable coroutine and writes its outcome into tokenState. Each
 * launch goes through i, which builds a fresh copy with create, so reruns never share label or
 * L$0. invokeSuspend then either finishes at once or suspends and is re-entered at label 1.
 */
public final class AuthLambda extends ArityLambda implements FR {
   public final FR $authorize;
   public final MutableState $tokenState;
   public Object L$0;
   public int label;

   public AuthLambda(FR authorize, MutableState tokenState, Continuation completion) {
      super(2, completion);
      this.$authorize = authorize;
      this.$tokenState = tokenState;
   }

   @Override
   public final Object i(Object scope, Object continuation) {
      return ((AuthLambda) this.create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      AuthLambda lambda = new AuthLambda(this.$authorize, this.$tokenState, continuation);
      // The scope object passed to create is kept here, and authorize is later invoked with it.
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      if (this.label == 0) {
         ResultKt.throwOnFailure(result);
         // label is set before the call so that a suspended authorize resumes this continuation in
         // the else branch with its delivered result.
         this.label = 1;
         result = this.$authorize.invoke(this.L$0, this);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
      } else {
         ResultKt.throwOnFailure(result);
      }
      // This line is reached both when authorize returns directly and after a resumption.
      this.$tokenState.setValue(result);
      return UnitValue.INSTANCE;
   }
}
