/*
 * Coroutine lambda that asks a LazyListState to scroll to position with zero offset. invoke makes
 * a copy bound to the given continuation through create and runs its body once with Unit, so it
 * finishes without suspending.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToSuspendLambda extends ArityLambda implements ComposeContentAction {
  public final LazyListState owner;
  public final int position;

  public ScrollToSuspendLambda(
      final LazyListState owner,
      final int position,
      final Continuation continuation2) {
    super(2, continuation2);
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed result is rethrown before the scroll request is made.
    ResultKt.throwOnFailure(obj);
    // Only position varies between instances; the item offset argument is fixed at 0.
    this.owner.requestScrollToItem(position, 0);
    return UnitValue.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation2) {
    return new ScrollToSuspendLambda(this.owner, position, continuation2);
  }

  @Override
  public final Object invoke(Object x, Object resumableContinuation2) {
    ScrollToSuspendLambda continuation =
        (ScrollToSuspendLambda)
            create((CoroutineScope) x, (Continuation) resumableContinuation2);
    Unit unit = UnitValue.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }
}
