/*
 * Incrementally parses a Dolby audio elementary stream into media3 samples: kind 0 scans for AC-3
 * frames and any other kind for AC-4 frames. createTracks must run first to obtain the TrackOutput
 * that consume writes to; packetStarted supplies the timestamp for the next frame, and seek resets
 * parsing. consume drives a three-state machine held in syncFound, with syncCount counting the
 * bytes of the current frame taken so far. Each completed frame becomes one sample, and its time
 * advances by the frame duration.
 */
package app.core;

import androidx.media3.extractor.ExtractorOutput;

import androidx.media3.common.Format;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import java.util.Objects;

// kind 0 reads AC-3 sync frames, any other kind reads AC-4 sync frames.
public final class AudioElementaryReader implements ElementaryStreamReader {
    /**
     * Bit-level view over the header buffer. scratchData wraps the same byte array, so bytes
     * copied into scratchData are the ones the bit reader parses.
     */
    public final BitReader scratch;
    public final ParsableByteArray scratchData;
    /**
     * Normalized into the Format's container MIME type whenever a format is built.
     */
    public final String label;
    /**
     * Set from the track id generator's formatId in createTracks and used as the Format id.
     */
    public String language;
    /**
     * Duration of the current frame in microseconds; it is added to timeUs after each written
     * sample.
     */
    public long sampleDurationUs;
    public int sampleSize;
    /**
     * Track output obtained in createTracks; consume requires it to be set.
     */
    public Slice output;
    public final int roleFlags;
    /**
     * Timestamp for the next sample. -9223372036854775807 means none is known, and completing a
     * frame in that state fails the state check.
     */
    public long timeUs;
    public int kind;
    /**
     * Last format sent to output; it is rebuilt only when the parsed stream parameters differ.
     */
    public Format format;

    /**
     * Passed into the Format's language field.
     */
    public final String trackId;
    /**
     * Parser state: 0 searches for a sync word, 1 reads the fixed-size header, and 2 copies the
     * frame body.
     */
    public int syncFound;
    /**
     * Bytes of the current frame consumed so far, including the two sync bytes.
     */
    public int syncCount;
    /**
     * True when the previous byte seen during the sync search was the first sync byte.
     */
    public boolean parseState;

    /**
     * Builds an AC-3 reader (kind 0) with role flags 0 and no trackId; the argument is stored in
     * label.
     */
    public AudioElementaryReader(String language) {
        this(0, 0, null, language);
    }

    /**
     * experimental becomes kind. Kind 1 gets a 16-byte header buffer and every other value a
     * 128-byte one; the 128 matches the header length consume reads for AC-3. Both branches start
     * in the search state with no timestamp.
     */
    public AudioElementaryReader(int roleFlags, int experimental, String trackId, String language) {
        this.kind = experimental;
        switch (experimental) {
            case 1: {
                this.scratch = new BitReader(16, new byte[16]);
                this.scratchData = new ParsableByteArray(this.scratch.data);
                this.syncFound = 0;
                this.syncCount = 0;
                this.parseState = false;
                this.timeUs = -9223372036854775807L;
                this.trackId = trackId;
                this.roleFlags = roleFlags;
                this.label = language;
                return;
            }
            default: {
                this.scratch = new BitReader(128, new byte[128]);
                this.scratchData = new ParsableByteArray(this.scratch.data);
                this.syncFound = 0;
                this.timeUs = -9223372036854775807L;
                this.trackId = trackId;
                this.roleFlags = roleFlags;
                this.label = language;
                return;
            }
        }
    }

    private final void onPacketEnd(boolean isEndOfInput) {}

    private final void onPacketComplete(boolean isEndOfInput) {}

    @Override
    public final void createTracks(ExtractorOutput output, TrackIdGenerator tracks) {
        switch (kind) {
            case 0: {
                tracks.generateNewId();
                tracks.maybeThrowUninitializedError();
                this.language = tracks.formatId;
                tracks.maybeThrowUninitializedError();
                this.output = output.track(tracks.trackId, 1);
                return;
            }

            default: {
                tracks.generateNewId();
                tracks.maybeThrowUninitializedError();
                this.language = tracks.formatId;
                tracks.maybeThrowUninitializedError();
                this.output = output.track(tracks.trackId, 1);
                return;
            }
        }
    }

    @Override
    public final void packetFinished(boolean isEndOfInput) {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void seek() {
        switch (kind) {
            case 0: {
                this.syncFound = 0;
                this.syncCount = 0;
                this.parseState = false;
                this.timeUs = -9223372036854775807L;
                return;
            }
            default: {
                this.syncFound = 0;
                this.syncCount = 0;
                this.parseState = false;
                this.timeUs = -9223372036854775807L;
                return;
            }
        }
    }

    @Override
    public final void packetStarted(int flags, long pesTimeUs) {
        switch (kind) {
            case 0: {
                this.timeUs = pesTimeUs;
                return;
            }
            default: {
                this.timeUs = pesTimeUs;
                return;
            }
        }
    }

    @Override
    public final void consume(ParsableByteArray data) {
        switch (kind) {
            case 0: {
                Objects.requireNonNull(this.output);
                while(true) {
                    if(data.bytesLeft() > 0) {
                        int bytesToRead = 0;
                        switch(this.syncFound) {
                            case 0: {
                                while(data.bytesLeft() > 0) {
                                    if(!this.parseState) {
                                        // AC-3 frames start with the sync bytes 0x0B 0x77 (11,
                                        // 119); parseState remembers a preceding 0x0B.
                                        this.parseState = data.readUnsignedByte() == 11;
                                    }
                                    else {
                                        int secondByte = data.readUnsignedByte();
                                        if(secondByte == 119) {
                                            this.parseState = false;
                                            this.syncFound = 1;
                                            byte[] scratchData = this.scratchData.getData();
                                            scratchData[0] = 11;
                                            scratchData[1] = (byte)secondByte;
                                            this.syncCount = 2;
                                            // The header buffer now holds the sync word, so the
                                            // header step continues filling from offset 2.
                                            break;
                                        }

                                        // A repeated 0x0B may itself start the sync word, so the
                                        // search stays primed.
                                        this.parseState = secondByte == 11;
                                    }
                                }

                                break;
                            }
                            case 1: {
                                byte[] scratchData = this.scratchData.getData();
                                int bytesLeft = data.bytesLeft();
                                // Takes only what is available, up to the 128-byte header.
                                // Example: syncCount 2 with 50 bytes left reads 50, which leaves
                                // syncCount at 52 and 76 bytes for later calls.
                                int remainingHeaderBytesToRead = 128 - this.syncCount;
                                if(bytesLeft <= remainingHeaderBytesToRead) {
                                    remainingHeaderBytesToRead = data.bytesLeft();
                                }

                                data.readBytes(scratchData, this.syncCount, remainingHeaderBytesToRead);
                                this.syncCount += remainingHeaderBytesToRead;
                                if(this.syncCount == 128) {
                                    BitReader bitReader = this.scratch;
                                    bitReader.setPosition(0);
                                    // The header is parsed from bit 0, and only once all 128 bytes
                                    // are present.
                                    AudioFormatInfo frameInfo = MiscUtils.parseAudioFormat(bitReader);
                                    Format currentFormat = this.format;
                                    int sampleRate = frameInfo.sampleRate;
                                    int channelCount = frameInfo.channelCount;
                                    String mimeType = frameInfo.mimeType;
                                    // A new Format is sent on the first frame and whenever the
                                    // channel count, sample rate or MIME type changes, so
                                    // identical frames do not re-announce the format.
                                    if(currentFormat == null || channelCount != currentFormat.channelCount || sampleRate != currentFormat.sampleRate || !Objects.equals(mimeType, currentFormat.sampleMimeType)) {
                                        RequestBuilder2 builder = new RequestBuilder2();
                                        builder.id = this.language;
                                        builder.containerMimeType = MimeTypes.normalizeMimeType(this.label);
                                        builder.sampleMimeType = MimeTypes.normalizeMimeType(mimeType);
                                        builder.channelCount = channelCount;
                                        builder.sampleRate = sampleRate;
                                        builder.language = this.trackId;
                                        builder.roleFlags = this.roleFlags;
                                        int peakBitrate = builder.peakBitrate = frameInfo.bitrate;
                                        // Only for audio/ac3 is the peak bitrate also recorded as
                                        // the average bitrate.
                                        if("audio/ac3".equals(mimeType)) {
                                            builder.averageBitrate = peakBitrate;
                                        }

                                        Format newFormat = this.format = new Format(builder);
                                        this.output.setFormat(newFormat);
                                    }

                                    this.sampleSize = frameInfo.frameSize;
                                    // Frame duration comes from its sample count, e.g. 1536
                                    // samples at 48000 Hz gives 32000 µs. It uses the current
                                    // format's rate, which is always set by this point.
                                    this.sampleDurationUs = frameInfo.sampleCount * 1000000L / this.format.sampleRate;
                                    this.scratchData.setPosition(0);
                                    // The header bytes were already consumed from data, so they
                                    // are written from scratch to keep the sample complete.
                                    // syncCount stays at 128, so the body step copies only the
                                    // remainder.
                                    this.output.append(128, this.scratchData);
                                    this.syncFound = 2;
                                }

                                break;
                            }
                            case 2: {
                                // Copies no further than the frame end, leaving the next frame's
                                // bytes for the sync search.
                                bytesToRead = Math.min(data.bytesLeft(), this.sampleSize - this.syncCount);
                                this.output.append(bytesToRead, data);
                                this.syncCount += bytesToRead;
                                if(this.syncCount == this.sampleSize) {
                                    boolean hasTimestamp = true;
                                    if(this.timeUs == -9223372036854775807L) {
                                        hasTimestamp = false;
                                    }

                                    // Fails if no packet timestamp has been seen since
                                    // construction or the last seek.
                                    ComposeHelpers.checkState(hasTimestamp);
                                    // Writes the whole frame as one sample with flag 1 and offset
                                    // 0, because all of its bytes were appended just before.
                                    this.output.writeChunk(this.timeUs, 1, this.sampleSize, 0, null);
                                    // Advances the clock so the next frame in the same packet gets
                                    // a later time without a new packetStarted.
                                    this.timeUs += this.sampleDurationUs;
                                    this.syncFound = 0;
                                }

                                break;
                            }
                        }

                        continue;
                    }

                    break;
                }

                return;
            }
            default: {
                Objects.requireNonNull(this.output);
                while(true) {
                    if(data.bytesLeft() > 0) {
                        int crcFlag = 0;
                        switch(this.syncFound) {
                            case 0: {
                                while(data.bytesLeft() > 0) {
                                    if(!this.parseState) {
                                        // AC-4 sync is 0xAC (172) followed by 0x40 or 0x41;
                                        // crcFlag records the 0x41 variant.
                                        this.parseState = data.readUnsignedByte() == 172;
                                    }
                                    else {
                                        int secondByte = data.readUnsignedByte();
                                        // Updated before the match test, so a run such as 0xAC
                                        // 0xAC 0x40 still syncs on the second 0xAC.
                                        this.parseState = secondByte == 172;
                                        if(secondByte == 0x40 || secondByte == 0x41) {
                                            if(secondByte == 0x41) {
                                                crcFlag = 1;
                                            }

                                            this.syncFound = 1;
                                            byte[] scratchData = this.scratchData.getData();
                                            // -84 is 172 as a signed byte, which restores the
                                            // first sync byte in the buffer.
                                            scratchData[0] = -84;
                                            scratchData[1] = (byte)(crcFlag == 0 ? 64 : 65);
                                            this.syncCount = 2;
                                            break;
                                        }
                                    }
                                }

                                break;
                            }
                            case 1: {
                                byte[] scratchData = this.scratchData.getData();
                                int bytesLeft = data.bytesLeft();
                                // Uses the same partial-read pattern as the AC-3 branch, with a
                                // 16-byte header.
                                int remainingHeaderBytesToRead = 16 - this.syncCount;
                                if(bytesLeft <= remainingHeaderBytesToRead) {
                                    remainingHeaderBytesToRead = data.bytesLeft();
                                }

                                data.readBytes(scratchData, this.syncCount, remainingHeaderBytesToRead);
                                this.syncCount += remainingHeaderBytesToRead;
                                if(this.syncCount == 16) {
                                    BitReader bitReader = this.scratch;
                                    bitReader.setPosition(0);
                                    IntTriple ac4SyncHeader = PrintDeckUtils.parseAudioHeader(bitReader);
                                    Format currentFormat = this.format;
                                    int sampleRate = ac4SyncHeader.first;
                                    // AC-4 formats here are always stereo, so a new Format is
                                    // built only on the first frame, a sample-rate change, or a
                                    // different previous MIME type.
                                    if(currentFormat == null || 2 != currentFormat.channelCount || sampleRate != currentFormat.sampleRate || !"audio/ac4".equals(currentFormat.sampleMimeType)) {
                                        RequestBuilder2 builder = new RequestBuilder2();
                                        builder.id = this.language;
                                        builder.containerMimeType = MimeTypes.normalizeMimeType(this.label);
                                        builder.sampleMimeType = MimeTypes.normalizeMimeType("audio/ac4");
                                        builder.channelCount = 2;
                                        builder.sampleRate = sampleRate;
                                        builder.language = this.trackId;
                                        builder.roleFlags = this.roleFlags;
                                        Format newFormat = this.format = new Format(builder);
                                        this.output.setFormat(newFormat);
                                    }

                                    // The parsed triple gives the sample rate first, the frame
                                    // size second and the sample count third.
                                    this.sampleSize = ac4SyncHeader.second;
                                    this.sampleDurationUs = ac4SyncHeader.third * 1000000L / this.format.sampleRate;
                                    this.scratchData.setPosition(0);
                                    // Re-emits the 16 header bytes so the written sample covers
                                    // the full frame.
                                    this.output.append(16, this.scratchData);
                                    this.syncFound = 2;
                                }

                                break;
                            }
                            case 2: {
                                int bytesToRead = Math.min(data.bytesLeft(), this.sampleSize - this.syncCount);
                                this.output.append(bytesToRead, data);
                                this.syncCount += bytesToRead;
                                // Uses the same completion rule as AC-3: the full frame is written
                                // at the current timestamp, which then advances.
                                if(this.syncCount == this.sampleSize) {
                                    boolean hasTimestamp = true;
                                    if(this.timeUs == -9223372036854775807L) {
                                        hasTimestamp = false;
                                    }

                                    ComposeHelpers.checkState(hasTimestamp);
                                    this.output.writeChunk(this.timeUs, 1, this.sampleSize, 0, null);
                                    this.timeUs += this.sampleDurationUs;
                                    this.syncFound = 0;
                                }

                                break;
                            }
                        }

                        continue;
                    }

                    break;
                }

                return;
            }
        }
    }
}
