/*
 * Keeps one segment of a linked slot buffer for channel, with each slot's element and state side
 * by side in one atomic array. cancelSlot maps a widened index to a send or receive slot and swaps
 * a waiting state for a cancelled marker through compareAndSetState. It then clears the element
 * and, for receive slots, reports the slot through finishSegment.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

import app.core.Dk;
import app.core.q00;
import kotlin.coroutines.CoroutineContext;

public final class BufferSegment extends LinkedSegment {
    public final AtomicReferenceArray states;
    public final Dk channel;

    public BufferSegment(long id, BufferSegment previous, Dk channel, int pointers) {
        super(id, previous, pointers);
        this.channel = channel;
        // Entries come in pairs per slot: the element at 2*i and the state at 2*i+1, so slot 3
        // uses entries 6 and 7.
        this.states = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int capacity() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void cancelSlot(int indexWide, CoroutineContext context) {
        boolean right;
        // Indexes at or above SEGMENT_SIZE mean the send side and are shifted back into range;
        // with a size of 32, an indexWide of 37 becomes send slot 5.
        if (indexWide >= ChannelConstants.SEGMENT_SIZE) {
            right = true;
        } else {
            right = false;
        }

        int index = indexWide;
        if (right) {
            index = indexWide - ChannelConstants.SEGMENT_SIZE;
        }

        this.states.get(index * 2);
        while (true) {
            Object state = this.getState(index);
            if (!(state instanceof ReceiveIterator) && !(state instanceof BufferedWaiter)) {
                if (state != ChannelConstants.CANCELLED_SEND && state != ChannelConstants.CANCELLED_RECEIVE) {
                    // The slot is being resumed elsewhere; retry until it settles.
                    if (state == ChannelConstants.RESUMING_RECEIVER || state == ChannelConstants.RESUMING_BUFFERED) {
                        continue;
                    }
                    // Poisoned, done and closed slots are left unchanged and the method returns;
                    // any other state throws.
                    if (state != ChannelConstants.POISONED && state != ChannelConstants.DONE && state != ChannelConstants.CLOSED) {
                        throw new IllegalStateException(("unexpected state: " + state).toString());
                    }
                } else {
                    this.setElement(index, null);
                    if (right) {
                        q00.q(this.channel);
                        return;
                    }
                }
            } else {
                boolean stateChanged;
                if (right) {
                    stateChanged = this.compareAndSetState(index, state, ChannelConstants.CANCELLED_SEND);
                } else {
                    stateChanged = this.compareAndSetState(index, state, ChannelConstants.CANCELLED_RECEIVE);
                }

                // A lost swap means the state moved on, so it is read again.
                if (!stateChanged) {
                    continue;
                }

                this.setElement(index, null);
                // right ^ true equals !right, so only receive-side cancellations notify the
                // channel.
                this.finishSegment(index, right ^ true);
                if (right) {
                    q00.q(this.channel);
                }
            }

            return;
        }
    }

    public final boolean compareAndSetState(int index, Object expected, Object value) {
        AtomicReferenceArray states = this.states;
        int slot = index * 2 + 1;

        // Retries only while the slot still holds expected by identity; any other value makes the
        // swap fail.
        while (!states.compareAndSet(slot, expected, value)) {
            if (states.get(slot) != expected) {
                return false;
            }
        }

        return true;
    }

    public final Object getState(int index) {
        return this.states.get(index * 2 + 1);
    }

    public final void finishSegment(int index, boolean notifyChannel) {
        if (notifyChannel) {
            Dk channel = this.channel;
            q00.q(channel);
            // Global slot number across segments: segment 3, slot 5 with a size of 32 gives 3*32+5
            // = 101.
            channel.aj(this.segmentId * (long)ChannelConstants.SEGMENT_SIZE + (long)index);
        }

        this.slotCleared();
    }

    public final void setElement(int index, Object element) {
        this.states.set(index * 2, element);
    }

    public final void setWaiter(int index, SlotWaiter waiter) {
        this.states.set(index * 2 + 1, waiter);
    }
}
