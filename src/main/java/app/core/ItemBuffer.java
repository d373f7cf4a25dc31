/*
 * Append-only buffer of ScreenshotCapturer items that are replayed once and then discarded. add
 * stores each item and reserves room for it: its width in the lengths array and its height in the
 * values array, with the running totals kept in totalLength and dataSize. applyAll walks the items
 * in order with a CaptureCursor, calling capture on each, and clears the buffer after a full pass.
 * clear resets the counters and nulls the used part of values.
 */
package app.core;

import java.util.Arrays;

public final class ItemBuffer extends MiscUtils {
    public int totalLength;
    public int dataSize;
    public ScreenshotCapturer[] items = new ScreenshotCapturer[16];
    public int[] lengths = new int[16];
    public Object[] values = new Object[16];
    public int size;

    public final void clear() {
        this.size = 0;
        this.totalLength = 0;
        // Only the first dataSize slots of values are in use, so nulling that range releases every
        // reference held there.
        Arrays.fill(values, 0, dataSize, null);
        dataSize = 0;
    }

    public final void applyAll(
        CaptureContext captureContext,
        FrameSink frameSink,
        io.sentry.android.replay.screenshot.e screenshot,
        ListLookup listLookup
    ) {
        if (isNotEmpty()) {
            CaptureCursor it = new CaptureCursor(this);
            while (true) {
                ItemBuffer buffer = (ItemBuffer) it.buffer;
                ScreenshotCapturer kl = buffer.items[it.index];
                LocationRef x1 = kl.overlayFor(it);
                try {
                    // A failing capture is reported with the overlay from overlayFor only when
                    // listLookup is non-null, and is then rethrown; the clear call at the end is
                    // skipped, so the items stay in the buffer.
                    kl.capture(it, captureContext, frameSink, screenshot, listLookup);
                } catch (Throwable e3) {
                    if (listLookup != null) {
                        Coroutines.reportFailure(e3, new TaskRunner2(x1, frameSink, listLookup, 26));
                    }
                    throw e3;
                }
                int index = it.index;
                int count = buffer.size;
                if (index >= count) {
                    break;
                }
                ScreenshotCapturer current = buffer.items[index];
                // The cursor's x and y advance by the current item's width and height, the same
                // amounts that add reserved in lengths and values.
                it.x += current.width;
                it.y += current.height;
                index++;
                it.index = index;
                if (index >= count) {
                    break;
                }
            }
        }
        clear();
    }


    public final boolean isEmpty2() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final void add(final ScreenshotCapturer kl) {
        int size = this.size;
        ScreenshotCapturer[] items = this.items;
        if (size == items.length) {
            // Arrays grow by their own length, but by at most 1024 slots: 16 slots become 32,
            // while 2048 become 3072.
            final int n = size + Math.min(size, 1024);
            final ScreenshotCapturer[] items2 = new ScreenshotCapturer[n];
            System.arraycopy(items, 0, items2, 0, size);
            this.items = items2;
        }
        final int totalLength = this.totalLength;
        final int estimatedInsertion = totalLength + kl.width;
        final int[] lengths = this.lengths;
        final int n2 = lengths.length;
        // lengths must hold totalLength plus the new width; when capped growth still falls short,
        // the needed size is used instead. For example, 16 slots with 14 used and a width of 40
        // grow to 54.
        if (estimatedInsertion > n2) {
            int n3 = n2 + Math.min(n2, 1024);
            if (n3 < estimatedInsertion) n3 = estimatedInsertion;
            final int[] lengths2 = new int[n3];
            ArrayOps.copyInto(0, 0, n2, lengths, lengths2);
            this.lengths = lengths2;
        }
        int l = this.dataSize;
        final int height = kl.height;
        final Object[] values = this.values;
        final int n4 = height + l;
        final int n5 = values.length;
        if (n4 > n5) {
            int min = n5 + Math.min(n5, 1024);
            if (min < n4) min = n4;
            final Object[] values2 = new Object[min];
            System.arraycopy(values, 0, values2, 0, n5);
            this.values = values2;
        }
        this.items[this.size++] = kl;
        this.totalLength += kl.width;
        this.dataSize += height;
    }
}
