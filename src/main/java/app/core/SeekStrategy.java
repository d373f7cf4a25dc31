/*
 * Lets only one seek be pending on a Channel at a time. tryBeginSeek refuses while pendingOffset
 * is non-negative; otherwise it records the channel's offset and lowers minOffset to it when
 * needed. takeSeekSegments resets pendingOffset to -1, clears pendingSource and returns the
 * channel's segments for the recorded offset.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SeekStrategy extends SeekBase {
    public long pendingOffset;
    public CancellableContinuation pendingSource;

    @Override
    public final boolean tryBeginSeek(final SeekContext context) {
        final Channel channel = (Channel)context;
        if (this.pendingOffset >= 0L) {
            return false;
        }
        final long offset = channel.offset;
        if (offset < channel.minOffset) {
            channel.minOffset = offset;
        }
        this.pendingOffset = offset;
        return true;
    }

    @Override
    public final Continuation[] takeSeekSegments(final SeekContext context) {
        final Channel channel = (Channel)context;
        final long pendingOffset = this.pendingOffset;
        this.pendingOffset = -1L;
        this.pendingSource = null;
        return channel.takeSegments(pendingOffset);
    }
}
