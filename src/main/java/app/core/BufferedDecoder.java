/*
 * Pools input and output entries around an abstract decode step. Callers take an input with
 * acquireBuffer, fill it and hand it back through releaseBuffer, which either recycles it or
 * queues it with a sequence number. dequeueOutput then takes queued inputs in order, as long as
 * their time does not pass streamOffset, and runs the subclass's decode, hasOutput and
 * createOutput to fill a free output entry. flush returns every held input to the pool.
 */
package app.core;

import java.util.ArrayDeque;

public abstract class BufferedDecoder implements MediaDecoder {
    /**
     * Starts with ten InputEntry objects; acquireBuffer returns null once all of them are queued
     * or held.
     */
    public final ArrayDeque freeBuffers = new ArrayDeque<>();
    public final ArrayDeque outputs;
    public final ArrayDeque pending;
    public InputEntry current;
    public long sequence;
    public long minStartTime;
    public long streamOffset;

    public BufferedDecoder() {
        for (int i = 0; i < 10; i++) {
            freeBuffers.add(new InputEntry(1));
        }
        outputs = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            OutputEntry output = new OutputEntry();
            output.owner = new io.sentry.B2(15, this);
            outputs.add(output);
        }
        pending = new ArrayDeque<>();
        // Long.MIN_VALUE + 1 marks an unset start time: while it holds, releaseBuffer queues every
        // input regardless of its timestamp.
        minStartTime = -9223372036854775807L;
    }

    @Override
    public final void setMinStartTime(long minStartTime) {
        this.minStartTime = minStartTime;
    }

    @Override
    public final void setStreamOffset(long streamOffset) {
        this.streamOffset = streamOffset;
    }

    @Override
    public void flush() {
        // minStartTime and the output entries are left as they are; only the input bookkeeping is
        // reset.
        sequence = 0;
        streamOffset = 0;
        while (!pending.isEmpty()) {
            SampleBuffer buffer = (InputEntry) pending.poll();
            String name = ChannelCount.NAME;
            buffer.clear();
            freeBuffers.add(buffer);
        }
        if (current != null) {
            SampleBuffer buffer = current;
            buffer.clear();
            freeBuffers.add(buffer);
            current = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public final Object acquireBuffer() {
        // At most one input may be held between acquireBuffer and releaseBuffer.
        Guard.checkState(current == null);
        if (freeBuffers.isEmpty()) {
            return null;
        }
        current = (InputEntry) freeBuffers.pollFirst();
        return current;
    }

    @Override
    public final void releaseBuffer(InputHandle buffer) {
        Guard.checkArgument(buffer == current);
        InputEntry rendererBuffer = (InputEntry) buffer;
        // Samples before the minimum start time are recycled, unless they carry flag 4.
        if (!rendererBuffer.hasFlag(4) && rendererBuffer.timeUs != Long.MIN_VALUE && minStartTime != -9223372036854775807L && rendererBuffer.timeUs < minStartTime) {
            rendererBuffer.clear();
            freeBuffers.add(rendererBuffer);
        } else {
            // A timestamp of Long.MIN_VALUE also bypasses the drop rule. Queued inputs get
            // increasing indexes from sequence, which flush resets to zero.
            rendererBuffer.index = sequence++;
            pending.add(rendererBuffer);
        }
        current = null;
    }

    @Override
    public OutputEntry dequeueOutput() {
        if (outputs.isEmpty()) {
            return null;
        }
        while (true) {
            if (pending.isEmpty()) {
                return null;
            }
            SampleBuffer nextInput = (InputEntry) pending.peek();
            String name = ChannelCount.NAME;
            // Inputs wait in pending until streamOffset reaches their time; with streamOffset 0
            // after flush, an input at time 100 stays queued.
            if (nextInput.timeUs > streamOffset) {
                return null;
            }
            InputEntry input = (InputEntry) pending.poll();
            // Flag 4 is copied onto an output without calling decode.
            if (input.hasFlag(4)) {
                OutputEntry output = (OutputEntry) outputs.pollFirst();
                output.flags |= 4;
                input.clear();
                freeBuffers.add(input);
                return output;
            }
            decode(input);
            // decode runs first, then hasOutput decides whether createOutput is called; an input
            // that yields nothing is recycled and the loop tries the next one.
            if (hasOutput()) {
                ObjectHolder buffer = createOutput();
                OutputEntry output = (OutputEntry) outputs.pollFirst();
                long firstPendingTimeUs = input.timeUs;
                output.timeUs = firstPendingTimeUs;
                output.holder = buffer;
                output.offsetUs = firstPendingTimeUs;
                input.clear();
                freeBuffers.add(input);
                return output;
            }
            input.clear();
            freeBuffers.add(input);
        }
    }

    public abstract void decode(InputEntry buffer);

    public abstract ObjectHolder createOutput();

    public abstract boolean hasOutput();
}
