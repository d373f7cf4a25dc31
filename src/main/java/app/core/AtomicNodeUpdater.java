/*
 * Performs the atomic reads and writes of a node-linked structure through five injected
 * AtomicReferenceFieldUpdaters: the thread and next fields of ThreadOwner nodes, and the first,
 * state and next-CAS fields of a Holder. The plain setters use lazySet, while the three
 * compare-and-set methods share one retry pattern.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicNodeUpdater extends FlowBuilder {
   public final AtomicReferenceFieldUpdater firstUpdater;
   public final AtomicReferenceFieldUpdater nextCasUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater stateUpdater;
   public final AtomicReferenceFieldUpdater threadUpdater;

   public AtomicNodeUpdater(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater nextCasUpdater, AtomicReferenceFieldUpdater firstUpdater, AtomicReferenceFieldUpdater stateUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.nextCasUpdater = nextCasUpdater;
      this.firstUpdater = firstUpdater;
      this.stateUpdater = stateUpdater;
   }

   /**
    * lazySet is cheaper than a volatile set; the write is not reordered with earlier writes, but
    * other threads may see it later.
    */
   @Override
   public final void setNext(ThreadOwner node, ThreadOwner next) {
      this.nextUpdater.lazySet(node, next);
   }

   @Override
   public final void setThread(ThreadOwner node, Thread thread) {
      this.threadUpdater.lazySet(node, thread);
   }

   @Override
   public final boolean compareAndSetFirst(Holder holder, TreeNode expected, TreeNode update) {
      AtomicReferenceFieldUpdater updater;
      // Retries while the field still holds expected, so false is returned only once another value
      // has replaced it. The comparison is by reference, because both == and compareAndSet use
      // identity.
      do {
         updater = this.firstUpdater;
         if (updater.compareAndSet(holder, expected, update)) {
            return true;
         }
      } while(updater.get(holder) == expected);

      return false;
   }

   @Override
   public final boolean compareAndSetState(Holder holder, Object expected, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.stateUpdater;
         if (updater.compareAndSet(holder, expected, update)) {
            return true;
         }
      } while(updater.get(holder) == expected);

      return false;
   }

   @Override
   public final boolean compareAndSetNext(Holder holder, ThreadOwner expected, ThreadOwner update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.nextCasUpdater;
         if (updater.compareAndSet(holder, expected, update)) {
            return true;
         }
      } while(updater.get(holder) == expected);

      return false;
   }
}
