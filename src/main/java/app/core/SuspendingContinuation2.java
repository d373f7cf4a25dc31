/*
 * Continuation for owner.load. Each resumption stores the incoming value, sets the sign bit of
 * label and calls load again with itself. A suspension marker is passed back as it is, and any
 * other result is wrapped in Result2.
 */
package app.core;

public final class SuspendingContinuation2 extends AbstractCoroutineState {
   public int label;
   public Object result;
   public final Repository owner;

   public SuspendingContinuation2(Repository owner, AbstractCoroutineState completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit and keeps the lower bits; for example, label 1 becomes 0x80000001, a
      // negative int.
      this.label |= Integer.MIN_VALUE;
      value = this.owner.load(this);
      return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result2(value);
   }
}
