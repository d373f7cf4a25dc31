/*
 * Continuation frame for PrinterRelayClient.dispatchCommand. stateA to stateC keep the client,
 * command and deferred across suspension, and invokeSuspend saves the result, sets label's sign
 * bit and re-enters dispatchCommand with a null command and this frame.
 */
package app.core;

import kotlinx.coroutines.CompletableDeferred;
import org.json.JSONException;

public final class SuspendCallback extends AbstractCoroutineState {
   public Object result;
   public int label;
   public final PrinterRelayClient owner;
   public PrinterRelayClient stateA;
   public PrinterCommand stateB;
   public CompletableDeferred stateC;

   public SuspendCallback(PrinterRelayClient owner, AbstractCoroutineState completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PrinterRelayClient.dispatchCommand(this.owner, null, this);
   }
}
