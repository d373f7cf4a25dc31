/*
 * Suspension state for PrinterConnectionManager.setCommand; the L$ slots keep its locals across a
 * suspension. invokeSuspend stores the result and sets the sign bit of label so setCommand treats
 * the call as a resume of this state. It then re-enters setCommand with null arguments.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation3 extends AbstractCoroutineState {
   public Object L$0;
   public Object L$1;
   public PrinterCommand L$2;
   public CommandContext L$3;
   public int label;
   public Object result;
   public final PrinterConnectionManager this$0;

   public SuspendCallContinuation3(PrinterConnectionManager printerConnectionManager, Continuation continuation) {
      super(continuation);
      this.this$0 = printerConnectionManager;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.setCommand(null, null, this);
   }
}
