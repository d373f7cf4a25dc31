package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for Connection.loadContent; the saved fields hold the state that must
 * survive a suspension.
 */
public final class ContinuationState6 extends ContinuationImpl {
   public Object savedReceiver;
   public Object savedState;
   public Object savedValue;
   public ContentSource savedResult;
   public Object result;
   public int label;
   public final Connection owner;

   public ContinuationState6(Connection owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      // Arguments are null because a resumed call reads its state from this frame, not from
      // parameters.
      return this.owner.loadContent(null, null, null, this);
   }
}
