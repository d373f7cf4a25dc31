/*
 * Walks the top-level boxes of a HEIC stream until it reaches the box marked "mpvd", then hands
 * that box's payload to a ChunkReader. read is a state machine: state 0 reads a box header, 1
 * skips a box body, 2 publishes a track with MotionPhotoMetadata and prepares the reader, 3 reads
 * through the reader, and 4 means finished. Positions the reader asks for are shifted by the
 * payload start. A seek to 0 restarts the scan; other seeks are passed on only while the reader is
 * active.
 */
package app.core;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
public final class HeicExtractor implements Extractor {

    public ChunkReader chunkReader;
    public ChainedBitSet dataReader;
    public ByteInput input;
    /**
     * -1 until the payload start is known; a seek to 0 puts it back to -1.
     */
    public long metaPosition = -1L;
    /**
     * Header bytes of the current box consumed so far: 0 before a header, 8 for a plain header,
     * and 16 when a 64-bit size follows.
     */
    public int headerBytes;
    public ExtractorOutputImpl output;
    /**
     * Full box size including its header, as read from the header.
     */
    public long boxSize;
    /**
     * Current step of read: 0 header, 1 skip, 2 prepare, 3 read payload, 4 done.
     */
    public int state;
    public int boxType;
    /**
     * Sixteen bytes fit the 8-byte header plus the optional 8-byte extended size.
     */
    public final ParsableByteArray headerBuffer = new ParsableByteArray(16);

    public HeicExtractor() {
        state = 0;
    }

    @Override // app.core.Extractor
    public final void release() {
        ChunkReader chunkReader = this.chunkReader;
        // Only drops the reader reference; no other state is reset.
        if (chunkReader != null) {
            this.chunkReader = null;
        }
    }

    @Override // app.core.Extractor
    public final void seek(long position, long timeUs) {
        // Clears all per-box progress and discards the reader, so the next read starts again at
        // the first box header.
        if (position == 0) {
            this.state = 0;
            this.headerBytes = 0;
            this.metaPosition = -1L;
            if (this.chunkReader != null) {
                this.chunkReader = null;
                return;
            }
            return;
        }
        // The reader exists in state 3, because that state is entered only after it is created. In
        // any other state a nonzero seek is ignored.
        if (this.state == 3) {
            ChunkReader chunkReader = this.chunkReader;
            chunkReader.seek(position, timeUs);
        }
    }

    @Override // app.core.Extractor
    public final boolean sniff(ExtractorInput extractorInput) {
        return PrinterHelpers.seekMoovBox((ByteInput) extractorInput, true);
    }

    @Override // app.core.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        // Must run before read, which writes the track and seek map through this output; the cast
        // requires an ExtractorOutputImpl.
        this.output = (ExtractorOutputImpl) extractorOutput;
    }

    @Override // app.core.Extractor
    public final int read(ExtractorInput extractorInput, TimestampHolder timestampHolder) throws HttpAuthException {
        int currentState;
        // States 0 and 1 loop, so one call can skip any number of boxes; any other state leaves
        // the loop.
        while (true) {
            currentState = this.state;
            if (currentState == 0) {
                int readBytes = this.headerBytes;
                ParsableByteArray parsableBuffer = this.headerBuffer;
                // A nonzero count means an earlier call already consumed the 8-byte header but did
                // not finish the box, so it is not read again.
                if (readBytes == 0) {
                    // With end of input allowed, a clean end before a header returns false. The
                    // output is then finished with an unseekable map, and -1 reports end of input.
                    if (!((ByteInput) extractorInput).readFully(parsableBuffer.getData(), 0, 8, true)) {
                        ExtractorOutputImpl finishedOutput = this.output;
                        finishedOutput.finish();
                        this.output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
                        this.state = 4;
                        return -1;
                    }
                    this.headerBytes = 8;
                    parsableBuffer.setPosition(0);
                    // The first four bytes give the unsigned big-endian size, and the next four
                    // give the type.
                    this.boxSize = parsableBuffer.readUnsignedInt();
                    this.boxType = parsableBuffer.readInt();
                }
                long currentBoxSize = this.boxSize;
                // A size of 1 is the ISO base media file format flag for a 64-bit size in the next
                // 8 bytes; headerBytes then becomes 16.
                if (currentBoxSize == 1) {
                    ((ByteInput) extractorInput).readFully(parsableBuffer.getData(), 8, 8, false);
                    this.headerBytes += 8;
                    this.boxSize = parsableBuffer.readLong();
                }
                long fullBoxSize = this.boxSize;
                int boxHeaderBytes = this.headerBytes;
                // box type "mpvd"
                if (this.boxType == 1836086884) {
                    // The position right after the header is where the payload starts. Example: an
                    // 8-byte header ending at 1000 in a box of size 5000 gives a payload of 4992
                    // bytes at 1000, with the box starting at 992.
                    long videoPosition = ((ByteInput) extractorInput).position;
                    this.metaPosition = videoPosition;
                    long videoSize = fullBoxSize - boxHeaderBytes;
                    // The metadata records the box start, which is payload position minus header,
                    // plus the payload position and size.
                    MotionPhotoMetadata metadata = new MotionPhotoMetadata(0L, videoPosition - boxHeaderBytes, -9223372036854775807L, videoPosition, videoSize);
                    ExtractorOutputImpl trackHost = this.output;
                    Slice trackOutput = trackHost.createTrack(1024, 4);
                    RequestBuilder2 builder = new RequestBuilder2();
                    // The track format carries the normalized image/heic MIME type and the single
                    // metadata entry.
                    builder.password = MimeTypes.normalizeMimeType("image/heic");
                    builder.credentials = new TrackMetadata(new Metadata.Entry[]{metadata});
                    HashMixerInt.attach(builder, trackOutput);
                    this.state = 2;
                } else {
                    // Any other box is skipped whole in the next loop pass.
                    this.state = 1;
                }
            } else if (currentState != 1) {
                break;
            } else {
                long skippedBoxSize = this.boxSize;
                int skippedHeaderBytes = this.headerBytes;
                ((ByteInput) extractorInput).skipFully((int) (skippedBoxSize - skippedHeaderBytes), false);
                // Reset so the next pass reads a fresh header.
                this.headerBytes = 0;
                this.state = 0;
            }
        }
        if (currentState == 2) {
            // Created on first use and reused until release or a seek to 0 drops it.
            if (this.chunkReader == null) {
                CodecFactory factory = HeicBoxes.defaultFactory;
                this.chunkReader = new ChunkReader(factory, 8);
            }
            long startPosition = this.metaPosition;
            ByteInput byteInput = (ByteInput) extractorInput;
            // Reads through a ChainedBitSet anchored at the payload start.
            this.dataReader = new ChainedBitSet(byteInput, startPosition);
            // If the payload cannot be prepared, extraction ends the same way as at end of input.
            if (!this.chunkReader.tryPrepare(this.dataReader)) {
                ExtractorOutputImpl finishedOutput = this.output;
                finishedOutput.finish();
                this.output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
                this.state = 4;
                return -1;
            }
            ChunkReader preparedReader = this.chunkReader;
            long readerStart = this.metaPosition;
            ExtractorOutputImpl readerOutput = this.output;
            // The reader's output is also anchored at the payload start.
            preparedReader.enqueue(new ChainedBitSet(readerStart, readerOutput, 5));
            this.state = 3;
            // Updating the local too lets this same call go on to read payload data.
            currentState = 3;
        }
        if (currentState == 3) {
            // The wrapper is rebuilt when none exists or the caller passes a different input
            // object than last time.
            if (this.dataReader == null || extractorInput != this.input) {
                ByteInput byteInput = (ByteInput) extractorInput;
                this.input = byteInput;
                this.dataReader = new ChainedBitSet(byteInput, this.metaPosition);
            }
            ChunkReader chunkReader = this.chunkReader;
            ChainedBitSet chainedBitSet = this.dataReader;
            int read = chunkReader.read(chainedBitSet, timestampHolder);
            if (read != 1) {
                return read;
            }
            // A result of 1 comes with a position measured from the payload start. Adding
            // metaPosition turns it into an offset in the whole input; for example, 200 with a
            // payload at 1000 becomes 1200.
            timestampHolder.value += this.metaPosition;
            return 1;
        }
        if (currentState == 4) {
            return -1;
        }
        // Reached only for a state value outside 0 to 4.
        throw new IllegalStateException();
    }
}
