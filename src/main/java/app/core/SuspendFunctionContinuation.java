/*
 * Resumes Connection.loadCatalog. invokeSuspend keeps the resumed value in result2, sets the sign
 * bit of label so loadCatalog recognises a resume of this state, and calls loadCatalog again with
 * itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for Connection.loadCatalog. L$0 keeps the repository across suspension.
 */
public final class SuspendFunctionContinuation extends AbstractCoroutineState {

   public Connection L$0;
   public Object result2;
   public int label;
   public final Connection delegate;

   public SuspendFunctionContinuation(Connection delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result2 = result;
      this.label |= Integer.MIN_VALUE;
      return this.delegate.loadCatalog(this);
   }
}
