/*
 * Groups TrueHD samples into chunks of up to 16 and reports each chunk to a TrackOutput as one
 * sample. This happens only once sniffHeader has found a major sync header in the input.
 * appendSample accumulates samples and flushChunk emits the pending chunk, so a caller must flush
 * to emit a final partial chunk.
 */
package app.core;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import java.io.IOException;

public final class TrueHdSampleBuffer {
    public int pendingOffset;
    public int pendingChunkSize;
    public int pendingSamples;
    public long pendingTimeUs;
    public final byte[] header;
    public boolean synced;
    public int pendingSize;

    public TrueHdSampleBuffer() {
        this.header = new byte[10];
    }

    public final void flushChunk(TrackOutput sampleQueue, TrackOutput.CryptoData cryptoData) {
        // Emits one metadata entry: the first sample's time and flags, the summed sizes, and the
        // offset from the latest append.
        if(this.pendingSamples > 0) {
            sampleQueue.sampleMetadata(this.pendingTimeUs, this.pendingSize, this.pendingOffset, this.pendingChunkSize, cryptoData);
            this.pendingSamples = 0;
        }
    }

    public final void appendSample(TrackOutput sampleQueue, long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        boolean contiguous = true;
        // Rejects a sample whose size plus offset is below the offset recorded by the previous
        // append.
        if(this.pendingChunkSize > size + offset) {
            contiguous = false;
        }

        ComposeHelpers.checkStateWithMessage("TrueHD chunk samples must be contiguous in the sample queue.", contiguous);
        // Before sync, samples pass the check but are not buffered.
        if(this.synced) {
            int pendingSamples = this.pendingSamples;
            this.pendingSamples = pendingSamples + 1;
            // The first sample of a chunk fixes its timestamp and flags. Example: 16 appends of
            // 100 bytes produce one 1600-byte entry at the first sample's time.
            if(pendingSamples == 0) {
                this.pendingTimeUs = timeUs;
                this.pendingSize = flags;
                this.pendingOffset = 0;
            }

            this.pendingOffset += size;
            this.pendingChunkSize = offset;
            if(this.pendingSamples >= 16) {
                this.flushChunk(sampleQueue, cryptoData);
            }
        }
    }

    public final void sniffHeader(ExtractorInput input) throws IOException {
        if(!this.synced) {
            byte[] header = this.header;
            int samplesPerFrame = 0;
            // Peeks 10 bytes and then resets the peek position, so the input's read position is
            // unchanged.
            input.peekFully(header, 0, 10);
            input.resetPeekPosition();
            // Major sync word: the rate bits give the number of samples per frame.
            if(header[4] == -8 && header[5] == 114 && header[6] == 111) {
                byte syncByte = header[7];
                // Byte 7 must be 0xBA or 0xBB. Bits 4-6 of byte 8, or of byte 9 when byte 7 is
                // 0xBB, give the shift applied to 40; e.g. a value of 2 gives 40 << 2 = 160.
                if((syncByte & 0xFE) == 186) {
                    samplesPerFrame = 40 << (header[(syncByte & 0xFF) == 187 ? 9 : 8] >> 4 & 7);
                }
            }

            // Any match yields a nonzero count, so synced becomes true and later calls skip the
            // peek.
            if(samplesPerFrame != 0) {
                this.synced = true;
            }
        }
    }
}
