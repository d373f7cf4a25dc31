/*
 * Reads an audio stream in fixed chunks. e() sniffs the input: it skips leading tag headers, then
 * looks for a run of back-to-back sync-marked frames whose declared sizes chain together. c()
 * pushes each 2048-byte read into the reader built in the constructor. f() must run before c(),
 * which dereferences output. b() resets the reader and stores timeUs so the next chunk restarts
 * timing from it.
 */
package app.core;

import androidx.media3.common.ParserException;
public final class AacExtractor implements KL {
    public final bn0 buffer;
    public final Yn adtsScratch;
    public long firstFramePosition;
    public final bn0 idBuffer;
    public yA0 output;
    public final b4 reader;
    public boolean seekMapSent;
    public long timeUs;
    public boolean outputFormatSent;

    public AacExtractor() {
        b4 adtsReader = new b4(0, null, "audio/mp4a-latm", true);
        this.reader = adtsReader;
        this.buffer = new bn0(2048);
        this.firstFramePosition = -1L;
        bn0 headerBuffer = new bn0(10);
        this.idBuffer = headerBuffer;
        byte[] data = headerBuffer.a;
        // Wraps idBuffer's own array, so frameSize in e() comes from the bytes just fetched into
        // idBuffer.
        this.adtsScratch = new Yn(data.length, data);
    }

    @Override
    public final void f(ML extractorOutput) {
        this.output = (yA0) extractorOutput;
        N61 trackIds = new N61(0, 1);
        this.reader.d(extractorOutput, trackIds);
        ((yA0) extractorOutput).k();
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(long position, long timeUs) {
        this.outputFormatSent = false;
        this.reader.a();
        this.timeUs = timeUs;
    }

    @Override
    public final int c(LL input, jP positionHolder) throws ParserException {
        // getClass() throws NullPointerException when f() has not set output yet.
        this.output.getClass();
        CE defaultInput = (CE) input;
        long position = defaultInput.i;
        bn0 buffer = this.buffer;
        int bytesRead = defaultInput.ap(buffer.a, 0, 2048);
        boolean endOfInput = bytesRead == -1;
        // The seek map goes out once, before the end-of-input check, so even an empty input
        // reports one.
        if (!this.seekMapSent) {
            this.output.ab(new fg(-9223372036854775807L));
            this.seekMapSent = true;
        }
        if (endOfInput) {
            return -1;
        }
        buffer.am(0);
        buffer.al(bytesRead);
        // timeUs is handed to the reader only on the first chunk after construction or b().
        if (!this.outputFormatSent) {
            this.reader.u = this.timeUs;
            this.outputFormatSent = true;
        }
        this.reader.c(buffer);
        return 0;
    }

    @Override
    public final boolean e(LL input) {
        CE defaultInput = (CE) input;
        int id3Header = 0;
        // Skip any ID3 tags in front of the first frame.
        while (true) {
            bn0 headerBuffer = this.idBuffer;
            defaultInput.ak(headerBuffer.a, 0, 10, false);
            headerBuffer.am(0);
            if (headerBuffer.ac() != 4801587) {
                break;
            }
            headerBuffer.an(3);
            int id3HeaderLength = headerBuffer.y();
            // Each tag adds its length plus the 10 header bytes; two tags of 100 and 50 bytes put
            // the first frame at 170.
            id3Header += id3HeaderLength + 10;
            defaultInput.a(id3HeaderLength, false);
        }
        defaultInput.l = 0;
        defaultInput.a(id3Header, false);
        if (this.firstFramePosition == -1) {
            this.firstFramePosition = id3Header;
        }
        int searchPosition = id3Header;
        int validFramesCount = 0;
        int scannedBytes = 0;
        do {
            bn0 syncBuffer = this.idBuffer;
            defaultInput.ak(syncBuffer.a, 0, 2, false);
            syncBuffer.am(0);
            if ((syncBuffer.ag() & 65526) == 65520) {
                validFramesCount++;
                // scannedBytes counts only the frames before the current one: with 100-byte frames
                // it is 0, 100, 200 and 300 at frames 1 to 4, so the fourth returns true.
                if (validFramesCount >= 4 && scannedBytes > 188) {
                    return true;
                }
                defaultInput.ak(syncBuffer.a, 0, 4, false);
                Yn bitReader = this.adtsScratch;
                bitReader.m(14);
                int frameSize = bitReader.g(13);
                // A size of 6 or less is handled like a failed sync check: the counters reset and
                // the search start moves one byte on.
                if (frameSize <= 6) {
                    searchPosition++;
                    defaultInput.l = 0;
                    defaultInput.a(searchPosition, false);
                } else {
                    // The 6 subtracted matches the 2 and 4 bytes requested above in this pass.
                    defaultInput.a(frameSize - 6, false);
                    scannedBytes += frameSize;
                    continue;
                }
            } else {
                searchPosition++;
                defaultInput.l = 0;
                defaultInput.a(searchPosition, false);
            }
            // Any miss resets both counters, so the four frames must be back to back.
            validFramesCount = 0;
            scannedBytes = 0;
        } while (searchPosition - id3Header < 8192);
        return false;
    }
}
