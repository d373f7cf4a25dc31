/*
 * Creates the owner's refresh signal once, in a coroutine body that never suspends. If the owner
 * has an event channel, it first launches a ForwardEventsCoroutine in the owner's scope with that
 * channel and the new signal, then stores the signal.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SyncState2 owner;

   public RefreshCoroutine(SyncState2 owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      SyncState2 owner = this.owner;
      // Only the first run does any work; later runs find the stored signal and return at once.
      if (owner.refreshSignal == null) {
         RefreshSignal signal = new RefreshSignal();
         EventChannelHolder channel = owner.eventChannel;
         if (channel != null) {
            Builders.launch(owner.getScope(), null, null, new ForwardEventsCoroutine(channel, signal, null), 3);
         }

         owner.refreshSignal = signal;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      return new RefreshCoroutine(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke builds a fresh coroutine and runs its body directly, then returns Unit, since the
      // body has no suspension point.
      RefreshCoroutine coroutine = (RefreshCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
