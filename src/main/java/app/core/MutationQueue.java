/*
 * Lets only one PendingMutation be current at a time. enqueueMutation swaps the newcomer into
 * current with compare-and-set and cancels the mutation it displaced. A newcomer whose route ranks
 * below the current one is refused with CancellationException instead.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationQueue {

   public final AtomicReference current = new AtomicReference(null);
   public final MutationLock waiters = new MutationLock();

   public static final void enqueueMutation(MutationQueue queue, PendingMutation mutation) {
      while (true) {
         AtomicReference current = queue.current;
         PendingMutation previous = (PendingMutation) current.get();
         // Equal routes do not block, so a mutation of the same priority replaces the current one.
         if (previous != null && mutation.route.compareTo(previous.route) < 0) {
            throw new CancellationException("Current mutation had a higher priority");
         }

         // On a lost race the inner loop ends once current changes; the outer loop then re-reads
         // it and repeats the priority check against the new holder.
         do {
            if (current.compareAndSet(previous, mutation)) {
               if (previous != null) {
                  // Cancelling only after the swap succeeds means a mutation is interrupted only
                  // once its replacement is in place.
                  OrdinalValue interruption = new OrdinalValue("Mutation interrupted", 0);
                  previous.handler.cancel(interruption);
               }

               return;
            }
         } while (current.get() == previous);
      }
   }
}
