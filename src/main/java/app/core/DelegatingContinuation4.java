/*
 * Continuation object for a suspend call on SuspendOwner: on resume it stores the result, marks
 * itself resumed and re-enters owner.continueSuspend with itself so the owner continues from its
 * saved state.
 */
package app.core;

public final class DelegatingContinuation4 extends AbstractCoroutineState {
   public Object result;
   public int labelBits;
   public CoroutineHolder resultHolder;
   public final SuspendOwner owner;

   public DelegatingContinuation4(SuspendOwner owner, AbstractCoroutineState continuation) {
      super(continuation);
      this.owner = owner;
   }

   public Object invokeSuspend(Object responseObject) {
      this.result = responseObject;
      // Setting the sign bit marks the label as a resumption, the Kotlin state-machine convention,
      // telling the owner to reuse this continuation rather than create a new one.
      this.labelBits |= Integer.MIN_VALUE;
      return owner.continueSuspend(null, this);
   }
}
