/*
 * Continuation state for owner.processNext. Each resume stores the incoming result in input, sets
 * the sign bit of label, and calls processNext again with this object, returning what it returns.
 */
package app.core;

public final class OwnedResumeContinuation
   extends AbstractCoroutineState {
   public Object arg0;
   public CapturedState captured;
   public Object arg1;
   public Object input;
   public int label;
   public Object state;
   public final Connection owner;

   public OwnedResumeContinuation(Connection owner, AbstractCoroutineState continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      this.label |= Integer.MIN_VALUE;
      return owner.processNext(this);
   }
}
