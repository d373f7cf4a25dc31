package app.core;

import kotlin.coroutines.Continuation;

// The frame of AccountDeletionKt.runSuspendWithRetry; stateA keeps its recovery policy across the first call.
public final class SuspendRunner extends AbstractCoroutineState {
   public RecoveryPolicy stateA;
   public Callback stateB;
   public ValueProvider stateC;
   public Object stateD;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label to flag a resume, then re-enters retryWithPolicy with this
      // frame.
      this.label |= Integer.MIN_VALUE;
      return AccountDeletionKt.runSuspendWithRetry(null, null, null, null, null, this);
   }

   public SuspendRunner(Continuation continuation) {
      super(continuation);
   }
}
