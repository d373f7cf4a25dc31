/*
 * A Job that can be completed with an exception, recorded through completeWithState as a
 * HandledException built with flag false; await returns whatever awaitInternal returns.
 */
package app.core;

public final class DeferredResult extends Job implements ControlSurface {
   public final boolean completeExceptionally(Throwable exception) {
      return this.completeWithState(new HandledException(exception, false));
   }

   @Override
public final Object await(ArityLambda continuation) {
      Object result = this.awaitInternal(continuation);
      suspendBoundary suspended = suspendBoundary.COROUTINE_SUSPENDED;
      return result;
   }

   public DeferredResult(boolean active) {
      super(active);
   }
}
