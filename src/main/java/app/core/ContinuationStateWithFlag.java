package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Resumption frame for Connection.connectWithAgent. The boolean argument and the intermediate
 * objects are kept here across suspensions.
 */
public final class ContinuationStateWithFlag extends ContinuationImpl {
   public Connection savedRepository;
   public Object savedFirst;
   public Object savedSecond;
   public Object savedThird;
   public Tagged tagged;
   public ConnectionTarget target;
   public Ref.BooleanRef record;
   public boolean flag;
   public Object result;
   public int label;
   public final Connection repository;

   public ContinuationStateWithFlag(Connection repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      // Arguments are null or false because a resumed call reads its state from this frame.
      return this.repository.connectWithAgent(null, false, null, null, this);
   }
}
