/*
 * Continuation frame for Connection.connectSuspended. stateA, stateB and label keep its progress
 * across suspension, and invokeSuspend stores the result, sets label's sign bit and re-enters with
 * this frame.
 */
package app.core;

public final class ConnectionSuspendRunner extends AbstractCoroutineState {
   public Connection stateA;
   public Object stateB;
   public Object result;
   public final Connection owner;
   public int label;

   public ConnectionSuspendRunner(Connection owner, AbstractCoroutineState completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.connectSuspended(null, this);
   }
}
