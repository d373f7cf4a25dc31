/*
 * Exceptional completion record for a cancellable continuation, which adds a one-shot resumed flag
 * that callers flip atomically through the public field updater.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;

public final class CancelledContinuation extends CompletedExceptionally {
   /**
    * The updater is bound to the volatile int by its field name, so renaming that field makes
    * class initialization fail.
    */
   public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
   // Accessed only through resumedUpdater.
   private volatile int _resumed$volatile = 0;

   public CancelledContinuation(CancellableContinuation continuation, Throwable cause, boolean handled) {
      // A null cause is replaced by a CancellationException whose message names the continuation,
      // so the stored cause is never null.
      super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
   }
}
