/*
 * Continuation state for owner.awaitCancelled. Each resume stores the result, sets the sign bit of
 * label, and calls awaitCancelled again with this object.
 */
package app.core;

public final class ResumeContinuation
   extends AbstractCoroutineState {
   public Object result;
   public int label;
   public final CancellableDensity owner;

   public ResumeContinuation(CancellableDensity owner, AbstractCoroutineState continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return owner.awaitCancelled(this);
   }
}
