/*
 * Continuation for HybridPrintManager.runDiscovery that stores each resume result and re-enters
 * runDiscovery with itself.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class SuspendingRequest extends AbstractCoroutineState {
   public Object result;
   public int label;
   public HybridPrintManager manager;
   public Job job;
   public long startedAt;
   public final HybridPrintManager owner;

   public SuspendingRequest(HybridPrintManager owner, AbstractCoroutineState completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags the resumption before runDiscovery is called with this
      // continuation.
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.runDiscovery(this);
   }
}
