package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext.Element;

public abstract class AbstractCoroutineState extends ContinuationBase {
   public final CoroutineContext _context;
   public transient Continuation intercepted;

   public AbstractCoroutineState(Continuation completion, CoroutineContext context) {
      super(completion);
      this._context = context;
   }

   public AbstractCoroutineState(Continuation completion) {
      // Without an explicit context, the completion's context is inherited. A null completion
      // leaves it null, and getContext then fails.
      this(completion, completion != null ? completion.getContext() : null);
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      ProfileInstallerUtils.checkNotNull(context);
      return context;
   }

   @Override
   public void releaseIntercepted() {
      Continuation intercepted = this.intercepted;
      // There is nothing to release if the continuation was never intercepted or was intercepted
      // by itself.
      if (intercepted != null && intercepted != this) {
         Element element = this.getContext().get(CoroutineNameKey.KEY);
         ProfileInstallerUtils.checkNotNull(element);
         ScopedElement interceptor = (ScopedElement) element;
         ReusableContinuation continuation = (ReusableContinuation) intercepted;
         AtomicReferenceFieldUpdater updater;
         // wait while the continuation is still claimed for reuse
         do {
            // Spins until the reusable slot is no longer CLAIMED, so the state read next is
            // settled.
            updater = ReusableContinuation.reusableUpdater;
         } while (updater.get(continuation) == Symbols.CLAIMED);

         Object state = updater.get(continuation);
         CancellableTask task;
         if (state instanceof CancellableTask) {
            task = (CancellableTask) state;
         } else {
            task = null;
         }

         // Only a CancellableTask state is detached; any other state is left as it is.
         if (task != null) {
            task.detach();
         }
      }

      // Runs on every path, so after this call intercepted always holds the release marker.
      this.intercepted = ReleasedMarker.INSTANCE;
   }
}
