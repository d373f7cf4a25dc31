/*
 * Iterates a segmented buffered channel for a suspending consumer. hasNextSuspend claims receive
 * cells by atomically advancing the channel's receive counter and resolves each cell through
 * channel.ah. It then caches either the received value or the CLOSED marker in element. next hands
 * that cached value back once, or throws when the marker is CLOSED. When no value is ready, the
 * iterator stores a cancellable continuation in continuation and passes itself as the waiter, so
 * onCancelled can reach that continuation; calls must alternate, hasNextSuspend before each next.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelIterator implements ReceiveIterator {

   /**
    * Set only while hasNextSuspend is waiting on a cell, and cleared once that wait is resolved;
    * onCancelled reads it.
    */
   public In continuation;
   public final Dk channel;
   /**
    * Holds NO_ELEMENT, CLOSED or a value cached by hasNextSuspend for the following next call.
    */
   public Object element;

   public ChannelIterator(Dk channel) {
      this.channel = channel;
      this.element = ChannelConstants.NO_ELEMENT;
   }

   @Override
   public final void onCancelled(ConcurrentSegment segment, int index) {
      // Null when no wait is in progress, in which case a cancelled cell needs no action here.
      In continuation = this.continuation;
      if (continuation != null) {
         continuation.a(segment, index);
      }

   }

   public final Object hasNextSuspend(AbstractCoroutineState frame) {
      try {
         Object element = this.element;
         ReuseState noElement = ChannelConstants.NO_ELEMENT;
         boolean hasNext = true;
         // A value already cached by an earlier call means true without receiving again; only the
         // two markers start a new receive.
         if (element == noElement || element == ChannelConstants.CLOSED) {
            AtomicReferenceFieldUpdater segmentUpdater = Dk.m;
            Dk channel = this.channel;
            BufferSegment segment = (BufferSegment) segmentUpdater.get(channel);

            while (true) {
               // Checked before every cell claim: a closed channel ends iteration with false, or
               // rethrows its close cause if it has one.
               if (channel.w()) {
                  this.element = ChannelConstants.CLOSED;
                  Throwable cause = channel.q();
                  if (cause != null) {
                     int level = CoroutineDebugInfo.level;
                     throw cause;
                  }

                  hasNext = false;
                  break;
               }

               // Atomically claims the next receive index; e.g. with a segment size of 32, index
               // 70 falls in segment 2, cell 6.
               long index = Dk.i.getAndIncrement(channel);
               long segmentSize = ChannelConstants.SEGMENT_SIZE;
               long segmentId = index / segmentSize;
               int cell = (int) (index % segmentSize);
               BufferSegment current;
               if (segment.id != segmentId) {
                  current = channel.p(segmentId, segment);
                  // No segment was found for this id, so the claimed index is abandoned and a
                  // fresh one is claimed.
                  if (current == null) {
                     continue;
                  }
               } else {
                  current = segment;
               }

               Object result = channel.ah(current, cell, index, null);
               ReuseState suspended = ChannelConstants.SUSPENDED;
               // With no waiter passed, ah has nothing to park, so SUSPENDED here means an
               // internal inconsistency.
               if (result == suspended) {
                  throw new IllegalStateException("unreachable");
               }

               ReuseState retry = ChannelConstants.RETRY;
               // The cell was unusable; the loop claims the next index, keeping the segment just
               // reached as the search start.
               if (result == retry) {
                  if (index < channel.t()) {
                     current.releasePrevious();
                  }

                  segment = current;
                  continue;
               }

               if (result == ChannelConstants.SUSPENDED_NO_WAITER) {
                  // No element is ready yet: suspend until one arrives or the channel closes
                  Dk waitingChannel = this.channel;
                  // The continuation is stored before ah is called with this as waiter, so
                  // onCancelled can reach it once the iterator is registered in the cell.
                  In continuation = ContinuationUtils.getOrCreateCancellable(Coroutines.intercepted(frame));
                  waiting: {
                     try {
                        this.continuation = continuation;
                        Object waitResult = waitingChannel.ah(current, cell, index, this);
                        if (waitResult == suspended) {
                           // The iterator is now parked in the cell; onCancelled hands this
                           // segment and cell to the stored continuation.
                           this.onCancelled(current, cell);
                        } else {
                           Boolean value;
                           if (waitResult == retry) {
                              if (index < waitingChannel.t()) {
                                 current.releasePrevious();
                              }

                              // Restarts from the channel's current segment and repeats the claim
                              // loop, now passing this as waiter so a later cell can park it.
                              BufferSegment retrySegment = (BufferSegment) Dk.m.get(waitingChannel);

                              while (true) {
                                 if (waitingChannel.w()) {
                                    In pending = this.continuation;
                                    ProfileInstallerUtils.checkNotNull(pending);
                                    this.continuation = null;
                                    this.element = ChannelConstants.CLOSED;
                                    Throwable cause = channel.q();
                                    if (cause == null) {
                                       // Closed while retrying: the waiting caller resumes with
                                       // false for a close without cause, or with aE0.h(cause)
                                       // when there is one.
                                       pending.g(Boolean.FALSE);
                                       break waiting;
                                    }

                                    pending.g(aE0.h(cause));
                                    break waiting;
                                 }

                                 long retryIndex = Dk.i.getAndIncrement(waitingChannel);
                                 long retrySegmentSize = ChannelConstants.SEGMENT_SIZE;
                                 long retrySegmentId = retryIndex / retrySegmentSize;
                                 int retryCell = (int) (retryIndex % retrySegmentSize);
                                 if (retrySegment.id != retrySegmentId) {
                                    BufferSegment found = waitingChannel.p(retrySegmentId, retrySegment);
                                    if (found == null) {
                                       continue;
                                    }

                                    retrySegment = found;
                                 }

                                 Object retryResult = waitingChannel.ah(retrySegment, retryCell, retryIndex, this);
                                 if (retryResult == ChannelConstants.SUSPENDED) {
                                    this.onCancelled(retrySegment, retryCell);
                                    break waiting;
                                 }

                                 if (retryResult == ChannelConstants.RETRY) {
                                    if (retryIndex < waitingChannel.t()) {
                                       retrySegment.releasePrevious();
                                    }
                                    continue;
                                 }

                                 if (retryResult == ChannelConstants.SUSPENDED_NO_WAITER) {
                                    // SUSPENDED_NO_WAITER only fits a call without a waiter, so
                                    // with this as waiter it means an internal inconsistency.
                                    throw new IllegalStateException("unexpected");
                                 }

                                 retrySegment.releasePrevious();
                                 // A value arrived on a retried cell: it is cached, the stored
                                 // continuation dropped, and the caller resumed with true.
                                 this.element = retryResult;
                                 this.continuation = null;
                                 value = Boolean.TRUE;
                                 break;
                              }
                           } else {
                              current.releasePrevious();
                              this.element = waitResult;
                              this.continuation = null;
                              value = Boolean.TRUE;
                           }

                           // Resumes the waiting caller with true now that a value is cached.
                           continuation.o(value, null);
                        }
                     } catch (Throwable failure) {
                        continuation.ad();
                        throw failure;
                     }
                  }

                  Object outcome = continuation.t();
                  CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                  return outcome;
               }

               // A value was ready at once: it is cached and true is returned without suspending.
               current.releasePrevious();
               this.element = result;
               break;
            }
         }

         return hasNext;
      } catch (Throwable thrown) {
         // Rethrows checked throwables unchanged, including a channel's close cause.
         throw sneakyThrow(thrown);
      }
   }

   public final Object next() {
      try {
         Object element = this.element;
         ReuseState noElement = ChannelConstants.NO_ELEMENT;
         // next must follow hasNext; a bare next, or two next calls in a row, throws.
         if (element == noElement) {
            throw new IllegalStateException("`hasNext()` has not been invoked");
         }

         // Resetting to NO_ELEMENT before returning makes each received value come out only once.
         this.element = noElement;
         if (element == ChannelConstants.CLOSED) {
            // A CLOSED marker left by hasNext makes next throw the throwable given by channel.r().
            Throwable cause = this.channel.r();
            int level = CoroutineDebugInfo.level;
            throw cause;
         }

         return element;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked throwables without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
