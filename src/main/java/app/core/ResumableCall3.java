/*
 * Continuation that, when resumed, stores the resume result and re-enters
 * ActionDispatcher.dispatch with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableCall3 extends AbstractCoroutineState {
   public Object result;
   public int label;

   public final ActionDispatcher dispatcher;

   public ResumableCall3(ActionDispatcher dispatcher, Continuation completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags this continuation as resumed before dispatch is called
      // with it.
      this.label = this.label | Integer.MIN_VALUE;
      return this.dispatcher.dispatch(null, this);
   }
}
