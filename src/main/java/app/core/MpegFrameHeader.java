/*
 * Decodes one 32-bit MPEG audio frame header into version, layer, sample rate, samples per frame,
 * bitrate, frame size and channel count. Each value is kept in a public field for the caller to
 * read after a true return.
 */
package app.core;

import java.io.Serializable;

public final class MpegFrameHeader {
    public int channelCount;
    public int frameSize;
    public int sampleRate;
    public int samplesPerFrame;
    public Serializable layer;
    public int bitrate;
    public int version;

    // Decodes a 32-bit MPEG audio frame header; returns false if it is not a valid header.
    public boolean parseHeader(int i) {
        // The top 11 bits must all be set. Any clear bit among them means there is no frame sync.
        if ((i & -2097152) != -2097152) {
            return false;
        }
        int i2 = (i >>> 19) & 3;
        if (i2 == 1) {
            return false;
        }
        int i3 = (i >>> 17) & 3;
        if (i3 == 0) {
            return false;
        }
        int i4 = (i >>> 12) & 15;
        if (i4 == 0 || i4 == 15) {
            return false;
        }
        // Bits 10-11 index the sample-rate table. Index 3 is rejected.
        int i5 = (i >>> 10) & 3;
        if (i5 == 3) {
            return false;
        }
        // Fields are written only after every check passes, so a false return leaves the previous
        // values untouched.
        this.version = i2;
        this.layer = ListUtils.g[3 - i3];
        int i6 = ListUtils.h[i5];
        this.sampleRate = i6;
        if (i2 == 2) {
            this.sampleRate = i6 / 2;
        } else if (i2 == 0) {
            this.sampleRate = i6 / 4;
        }
        int i7 = (i >>> 9) & 1;
        // Layer bits 1 give 1152 samples for version 3 and 576 otherwise. Bits 2 give 1152. Bits 3
        // give 384.
        int i8 = 1152;
        if (i3 != 1) {
            if (i3 != 2) {
                if (i3 != 3) {
                    throw new IllegalArgumentException();
                }
                i8 = 384;
            }
        } else if (i2 != 3) {
            i8 = 576;
        }
        this.samplesPerFrame = i8;
        if (i3 == 3) {
            int i9 = i2 == 3 ? ListUtils.i[i4 - 1] : ListUtils.j[i4 - 1];
            this.bitrate = i9;
            this.frameSize = (((i9 * 12) / this.sampleRate) + i7) * 4;
        } else if (i2 == 3) {
            int i10 = i3 == 2 ? ListUtils.k[i4 - 1] : ListUtils.l[i4 - 1];
            this.bitrate = i10;
            this.frameSize = ((i10 * 144) / this.sampleRate) + i7;
        } else {
            int i11 = ListUtils.m[i4 - 1];
            this.bitrate = i11;
            this.frameSize = (((i3 == 1 ? 72 : 144) * i11) / this.sampleRate) + i7;
        }
        this.channelCount = ((i >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
