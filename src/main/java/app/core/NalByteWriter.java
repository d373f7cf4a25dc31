/*
 * Accumulates byte ranges into a growable buffer while collecting is set.
 */
package app.core;

import java.util.Arrays;

public final class NalByteWriter {
    public final static byte[] NAL_START_CODE = {0, 0, 1};
    public byte[] buffer;
    public boolean collecting;
    public int length;
    public int pendingCount;
    public int offset;

    /**
     * Copies data[start, end) after the current length, doubling the needed size when the buffer
     * grows: length 10, capacity 12, appending 5 gives a new buffer of 30.
     */
    public final void append(byte[] data, int start, int end) {
        if (!collecting) {
            return;
        }
        int len = end - start;
        byte[] buf = this.buffer;
        int totalLen = this.length + len;
        if (buf.length < totalLen) {
            this.buffer = Arrays.copyOf(buf, totalLen * 2);
        }
        System.arraycopy(data, start, this.buffer, this.length, len);
        this.length += len;
    }
}
