/*
 * Splits an incoming H.264 byte stream into NAL units by scanning for prefixes, writes every byte
 * to the output track, and turns unit boundaries into timed samples. consume appends the bytes
 * before each prefix through appendData, calls processPackets for the unit that just ended, then
 * calls endNalUnit for the one that starts. processPackets sends the track format once buffers 7
 * and 8 both complete and stores parsed parameter units in PesState's SparseArrays. It then
 * compares the current and previous SliceHeader to decide whether a new sample begins. PesState is
 * the shared state: endNalUnit stamps it with the new unit's type, time and position, and
 * processPackets reads those stamps before they are replaced. createTracks must run before any
 * data; seek clears buffers and per-stream state.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.ML;
import app.core.Mh0;
import app.core.N61;
import app.core.Nh0;
import app.core.cn0;
import app.core.h11;
import app.core.wd0;

public final class TsPesReader implements PesPayloadReader {
    /**
     * Its sampleReader receives reorder counts, SEI payloads and resets, and initTracks is called
     * on it from createTracks.
     */
    public final PesContext pesContext;
    public final boolean allowIdr;
    public final boolean hasSps;
    /**
     * Set once the format has been applied. After that, buffers 7 and 8 are fed and checked only
     * when pesState.hasSps is true.
     */
    public boolean hasSentFormat;
    /**
     * Timestamp from the latest onDiscontinuity, stamped on every unit that begins until the next
     * call. It starts as Long.MIN_VALUE + 1, the value processPackets treats as no time.
     */
    public long pendingPts;
    /**
     * Total bytes written to output since construction or seek. Unit positions are absolute
     * offsets within this count.
     */
    public long bytesSeen;
    /**
     * Set by bit value 2 in onDiscontinuity flags and copied into each new unit's PesState. It is
     * cleared only when a key frame is found or on seek.
     */
    public boolean discontinuityPending;
    public final boolean[] prefixFlags;
    /**
     * Null until createTracks, so seek is the only method that tolerates its absence.
     */
    public PesState pesState;
    public final NalUnitBuffer spsBuffer;
    public final NalUnitBuffer ppsBuffer;
    public final NalUnitBuffer seiBuffer;
    /**
     * Reused wrapper over seiBuffer's bytes, reset for each completed unit.
     */
    public final ParsableByteArray seiData;
    public String language;
    public Slice output;

    public TsPesReader(PesContext pesContext, boolean allowIdr, boolean hasSps) {
        this.pesContext = pesContext;
        this.allowIdr = allowIdr;
        this.hasSps = hasSps;
        this.prefixFlags = new boolean[3];
        // The buffers are built with 7, 8 and 6, and endNalUnit passes each new unit's type to
        // finish on all three.
        this.spsBuffer = new NalUnitBuffer(7);
        this.ppsBuffer = new NalUnitBuffer(8);
        this.seiBuffer = new NalUnitBuffer(6);
        this.pendingPts = -9223372036854775807L;
        this.seiData = new ParsableByteArray();
    }

    @Override
    public final void packetFinished(boolean flush) {
        // Throws NullPointerException when createTracks has not run.
        output.getClass();
        String str = ChannelCount.TAG;
        // On flush, the open unit is closed as if a type-9 unit started at bytesSeen. The first
        // processPackets handles the unit still open, and endNalUnit stamps the new position. The
        // second call, seeing type 9, takes the boundary path, so data up to bytesSeen can go out
        // as the last sample, with offset 0 + (bytesSeen - bytesSeen) = 0.
        if (flush) {
            pesContext.sampleReader.reset(0);
            processPackets(0, 0, bytesSeen, pendingPts);
            endNalUnit(9, bytesSeen, pendingPts);
            processPackets(0, 0, bytesSeen, pendingPts);
        }
    }

    @Override
    public final void createTracks(ML output, N61 idGenerator) {
        // language is read from idGenerator.f after the second call on idGenerator, and the track
        // is requested with idGenerator.e after the third.
        idGenerator.e();
        idGenerator.f();
        this.language = idGenerator.f;
        idGenerator.f();
        Slice track = output.af(idGenerator.e, 2);
        this.output = track;
        // pesState is built from the new track here, and pesContext.initTracks runs only after it
        // exists.
        this.pesState = new PesState(track, allowIdr, hasSps);
        pesContext.initTracks(output, idGenerator);
    }

    @Override
    public final void seek() {
        this.bytesSeen = 0L;
        this.discontinuityPending = false;
        this.pendingPts = -9223372036854775807L;
        h11.as(this.prefixFlags);
        this.spsBuffer.clear();
        this.ppsBuffer.clear();
        this.seiBuffer.clear();
        pesContext.sampleReader.reset(0);
        PesState state = this.pesState;
        if (state != null) {
            state.started = false;
            state.parsingSei = false;
            // The header object is reused, so only its flags are cleared; previousSlice is left as
            // it is.
            SliceHeader currentSlice = state.currentSlice;
            currentSlice.hasHeader = false;
            currentSlice.valid = false;
        }
    }

    @Override
    public final void onDiscontinuity(int flags, long pts) {
        this.pendingPts = pts;
        // The OR means a later call without bit value 2 leaves an earlier pending discontinuity
        // set, while pendingPts is always replaced.
        this.discontinuityPending = (2 & flags) != 0 | this.discontinuityPending;
    }

    @Override
    public final void consume(ParsableByteArray data) {
        output.getClass();
        String str = ChannelCount.TAG;
        // The whole chunk is counted and written to output before scanning, so positions below are
        // measured back from the chunk's end. For example, bytesSeen reaching 5000 with limit 188
        // and a prefix at 40 gives bytesAfterStartCode 148 and position 4852.
        int offset = data.getPosition();
        int limit = data.limit();
        byte[] bytes = data.getData();
        this.bytesSeen += data.bytesLeft();
        output.sampleData(data.bytesLeft(), data);
        while (true) {
            // A return of limit ends the loop: the remaining bytes go to the buffers and the open
            // unit carries over to the next chunk.
            int startCodeOffset = h11.E(bytes, offset, limit, this.prefixFlags);
            if (startCodeOffset == limit) {
                appendData(bytes, offset, limit);
                return;
            }
            // The type is the low five bits of the byte after a three-byte prefix, read before any
            // adjustment for a leading zero.
            int nalUnitType = (bytes[startCodeOffset + 3] & 31);
            int prefixSize = 3;
            // A zero just before the prefix makes it four bytes long. The start moves back one so
            // that zero is not appended as data of the ending unit.
            if (startCodeOffset > 0 && bytes[startCodeOffset - 1] == 0) {
                startCodeOffset--;
                prefixSize = 4;
            }
            int bytesAdvanced = startCodeOffset - offset;
            // bytesAdvanced turns negative when that zero sits before offset and was appended
            // already. For example, offset 10 with the prefix at 10 and byte 9 zero gives -1, and
            // 1 is then passed on as startCodeOffsetInBuffer.
            if (bytesAdvanced > 0) {
                appendData(bytes, offset, startCodeOffset);
            }
            int bytesAfterStartCode = limit - startCodeOffset;
            long position = this.bytesSeen - bytesAfterStartCode;
            // processPackets must close the ending unit while pesState still describes it. Only
            // then does endNalUnit stamp the new unit; reversing the calls would attribute the
            // boundary to the wrong unit.
            processPackets(bytesAfterStartCode, bytesAdvanced < 0 ? -bytesAdvanced : 0, position, this.pendingPts);
            endNalUnit(nalUnitType, position, this.pendingPts);
            // Scanning resumes after the prefix, so the type byte becomes the first data byte of
            // the new unit.
            offset = startCodeOffset + prefixSize;
        }
    }

    /**
     * Runs when a unit ends. It completes parameter-unit parsing, passes finished SEI data to the
     * sample reader, and decides whether the ended unit starts a new sample, emitting the previous
     * sample if so. It also updates keyFrame. bufferSize is the count of chunk bytes from the new
     * prefix onward.
     */
    public final void processPackets(int bufferSize, int startCodeOffsetInBuffer, long nalPositionInBytes, long nalPtsTimestamp) {
        // Same gate as appendData and endNalUnit, so buffers 7 and 8 are checked exactly when they
        // are fed.
        if (!hasSentFormat || this.pesState.hasSps) {
            NalUnitBuffer spsBuffer = this.spsBuffer;
            NalUnitBuffer ppsBuffer = this.ppsBuffer;
            spsBuffer.trimAndCheck(startCodeOffsetInBuffer);
            ppsBuffer.trimAndCheck(startCodeOffsetInBuffer);
            if (!hasSentFormat) {
                // The format needs both parameter units; until both report complete, nothing is
                // sent and neither buffer is cleared.
                if (spsBuffer.isCompleted && ppsBuffer.isCompleted) {
                    ArrayList initializationData = new ArrayList();
                    // Arrays.copyOf with length copies only the filled part of each backing array.
                    initializationData.add(Arrays.copyOf((byte[]) spsBuffer.data, spsBuffer.length));
                    initializationData.add(Arrays.copyOf((byte[]) ppsBuffer.data, ppsBuffer.length));
                    Nh0 spsData = h11.e0((byte[]) spsBuffer.data, 3, spsBuffer.length);
                    // The first value read from ppsBits becomes ppsId and the second spsId. After
                    // one more call on ppsBits, the next value becomes the flag kept in Mh0.
                    cn0 ppsBits = new cn0((byte[]) ppsBuffer.data, 4, ppsBuffer.length);
                    int ppsId = ppsBits.f();
                    int spsId = ppsBits.f();
                    ppsBits.i();
                    boolean bottomFieldPicOrderPresent = ppsBits.d();
                    Mh0 parsedPpsData = new Mh0(ppsId, spsId, bottomFieldPicOrderPresent);
                    String codecs = CodecStrings.buildAvcCodecString(spsData.a, spsData.b, spsData.c);
                    Slice outputTrack = output;
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.label = language;
                    requestBuilder.password = wd0.l("video/mp2t");
                    requestBuilder.realm = wd0.l("video/avc");
                    requestBuilder.token = codecs;
                    requestBuilder.rangeStart = spsData.e;
                    requestBuilder.rangeEnd = spsData.f;
                    int lumaBits = spsData.h + 8;
                    int chromaBits = spsData.i + 8;
                    Object defaultPayload = RequestPayload.DEFAULT;
                    requestBuilder.requestBody = new RequestPayload(spsData.p, spsData.q, spsData.r, null, lumaBits, chromaBits);
                    requestBuilder.scale = spsData.g;
                    requestBuilder.headers = initializationData;
                    int reorderFrames = spsData.s;
                    requestBuilder.maxWindow = reorderFrames;
                    // hasSentFormat is set only after applyFormat. The parsed units are then
                    // stored so later slice headers can look them up by id.
                    Checks.applyFormat(requestBuilder, outputTrack);
                    hasSentFormat = true;
                    pesContext.sampleReader.setReorderFrames(reorderFrames);
                    this.pesState.spsArray.append(spsData.d, spsData);
                    this.pesState.ppsArray.append(ppsId, parsedPpsData);
                    spsBuffer.clear();
                    ppsBuffer.clear();
                }
            } else if (spsBuffer.isCompleted) {
                Nh0 parsedSpsData = h11.e0((byte[]) spsBuffer.data, 3, spsBuffer.length);
                pesContext.sampleReader.setReorderFrames(parsedSpsData.s);
                this.pesState.spsArray.append(parsedSpsData.d, parsedSpsData);
                spsBuffer.clear();
            } else if (ppsBuffer.isCompleted) {
                cn0 ppsBits = new cn0((byte[]) ppsBuffer.data, 4, ppsBuffer.length);
                int ppsId = ppsBits.f();
                int spsId = ppsBits.f();
                ppsBits.i();
                Mh0 ppsData = new Mh0(ppsId, spsId, ppsBits.d());
                this.pesState.ppsArray.append(ppsId, ppsData);
                ppsBuffer.clear();
            }
        }
        NalUnitBuffer seiBuffer = this.seiBuffer;
        // Only a buffer that trimAndCheck reports complete is passed on, tagged with
        // nalPtsTimestamp.
        if (seiBuffer.trimAndCheck(startCodeOffsetInBuffer)) {
            int dataLength = h11.k0(seiBuffer.length, (byte[]) seiBuffer.data);
            ParsableByteArray seiData2 = this.seiData;
            seiData2.reset((byte[]) seiBuffer.data, dataLength);
            seiData2.skipBytes(4);
            pesContext.sampleReader.appendSei(nalPtsTimestamp, seiData2);
        }
        PesState pesState = this.pesState;
        boolean wasSentFormat = hasSentFormat;
        // Leaves the block early when the NAL unit continues the current access unit
        sampleBoundary:
        {
            // Type 9 always forces a boundary. Without hasSps, or with an invalid current header,
            // a unit never starts a sample.
            if (pesState.nalType != 9) {
                if (!pesState.hasSps) {
                    break sampleBoundary;
                }
                SliceHeader current = pesState.currentSlice;
                SliceHeader previous = pesState.previousSlice;
                if (!current.valid) {
                    break sampleBoundary;
                }
                if (previous.valid) {
                    Nh0 currentSps = current.sps;
                    currentSps.getClass();
                    Nh0 previousSps = previous.sps;
                    previousSps.getClass();
                    // Every compared header field must match for the unit to join the previous
                    // sample. Picture-order fields are compared only when both parameter units
                    // select the mode that reads them, and idrPicId only when idrPicFlag is set.
                    if (current.frameNum == previous.frameNum && current.ppsId == previous.ppsId
                            && current.fieldPicFlag == previous.fieldPicFlag
                            && (!current.hasBottomFieldFlag || !previous.hasBottomFieldFlag || current.bottomFieldFlag == previous.bottomFieldFlag)
                            && (current.nalRefIdc == previous.nalRefIdc || current.nalRefIdc != 0 && previous.nalRefIdc != 0)
                            && (currentSps.m != 0 || previousSps.m != 0 || current.picOrderCntLsb == previous.picOrderCntLsb && current.deltaPicOrderCntBottom == previous.deltaPicOrderCntBottom)
                            && (currentSps.m != 1 || previousSps.m != 1 || current.deltaPicOrderCnt0 == previous.deltaPicOrderCnt0 && current.deltaPicOrderCnt1 == previous.deltaPicOrderCnt1)
                            && current.idrPicFlag == previous.idrPicFlag && (!current.idrPicFlag || current.idrPicId == previous.idrPicId)) {
                        break sampleBoundary;
                    }
                }
            }
            // A sample is emitted only after the format is out and an earlier boundary exists. Its
            // size is the distance from the previous boundary to this one.
            if (wasSentFormat && pesState.started) {
                long nalPosition = pesState.nalPosition;
                // sampleOffset counts bytes written past the sample's end. With bytesSeen 2000 and
                // bufferSize 200, nalPositionInBytes is 1800; a boundary at 1500 then gives 200 +
                // 300 = 500, which equals 2000 - 1500.
                int sampleOffset = bufferSize + (int) (nalPositionInBytes - nalPosition);
                long lastTimeUs = pesState.lastTimeUs;
                if (lastTimeUs != -9223372036854775807L) {
                    long lastPosition = pesState.lastPosition;
                    // Equal positions would make a zero-length sample, so none is emitted.
                    if (nalPosition != lastPosition) {
                        pesState.output.outputSample(lastTimeUs, pesState.keyFrame ? 1 : 0, (int) (nalPosition - lastPosition), sampleOffset, null);
                    }
                }
            }
            // The ended unit's stamps become the start of the next sample, and keyFrame restarts
            // false for it.
            pesState.lastPosition = pesState.nalPosition;
            pesState.lastTimeUs = pesState.nalTime;
            pesState.keyFrame = false;
            pesState.started = true;
        }
        // When allowIdr is set, this flag comes from the current header's parsed slice type;
        // otherwise it comes from the discontinuity stamp taken in endNalUnit.
        boolean endOfStream = pesState.allowIdr ? (pesState.currentSlice.hasHeader && (pesState.currentSlice.sliceType == 7 || pesState.currentSlice.sliceType == 2)) : pesState.discontinuity;

        // keyFrame accumulates over a sample: type 5 always sets it, and type 1 sets it only when
        // the flag above holds. nalType becomes 24 so that a repeated call, as in packetFinished,
        // cannot set it again from the same type.
        pesState.keyFrame |= pesState.nalType == 5 || (endOfStream && pesState.nalType == 1);
        pesState.nalType = 24;
        if (pesState.keyFrame) {
            // Finding a key frame ends any pending discontinuity.
            this.discontinuityPending = false;
        }
    }

    /**
     * Feeds bytes of the open unit to the buffers and, while pesState.parsingSei is set, to the
     * growing header buffer, which is reparsed from its start on each call.
     */
    public final void appendData(byte[] newData, int offset, int limit) {
        if (!hasSentFormat || pesState.hasSps) {
            spsBuffer.append(newData, offset, limit);
            ppsBuffer.append(newData, offset, limit);
        }
        seiBuffer.append(newData, offset, limit);
        if (pesState.parsingSei) {
            int newDataLength = limit - offset;
            // Growth doubles the needed size. For example, 100 bytes held plus 60 new against a
            // 128-byte array reallocates to 320.
            if (pesState.buffer.length < pesState.bufferLength + newDataLength) {
                pesState.buffer = Arrays.copyOf(pesState.buffer, 2 * (pesState.bufferLength + newDataLength));
            }
            System.arraycopy(newData, offset, pesState.buffer, pesState.bufferLength, newDataLength);
            pesState.bufferLength += newDataLength;
            cn0 bitArray = pesState.bitReader;
            // The reader is pointed at the whole buffer from position zero every time, so a parse
            // that ran short simply repeats with more data.
            bitArray.e = pesState.buffer;
            bitArray.b = 0;
            bitArray.c = 0;
            bitArray.a = pesState.bufferLength;
            bitArray.d = 0;
            bitArray.a();
            // Each read is preceded by a check on the reader, and a failed check returns with
            // parsingSei still true, so the next chunk retries. Parsing ends only after a full
            // parse, an unknown PPS id, or a header read without hasSps.
            if (bitArray.b(8)) {
                bitArray.i();
                int nalRefIdc = bitArray.e(2);
                bitArray.j(5);
                if (bitArray.c()) {
                    bitArray.f();
                    if (bitArray.c()) {
                        int sliceType = bitArray.f();
                        // Without hasSps, only the slice type is kept and valid stays false.
                        if (!pesState.hasSps) {
                            pesState.parsingSei = false;
                            pesState.currentSlice.sliceType = sliceType;
                            pesState.currentSlice.hasHeader = true;
                        } else if (bitArray.c()) {
                            int ppsId = bitArray.f();
                            SparseArray ppsArray = pesState.ppsArray;
                            // An id missing from ppsArray abandons this unit's header, leaving
                            // valid false.
                            if (ppsArray.indexOfKey(ppsId) < 0) {
                                pesState.parsingSei = false;
                                return;
                            }
                            Mh0 ppsData = (Mh0) ppsArray.get(ppsId);
                            Nh0 spsData = (Nh0) pesState.spsArray.get(ppsData.a);
                            // Flags from the stored spsData decide which values follow, so a
                            // header can be read only after processPackets has stored the matching
                            // parameter units.
                            if (spsData.j) {
                                if (!bitArray.b(2)) {
                                    return;
                                }
                                bitArray.j(2);
                            }
                            if (bitArray.b(spsData.l)) {
                                int frameNum = bitArray.e(spsData.l);
                                boolean fieldPicFlag = false;
                                boolean hasBottomField = false;
                                boolean bottomFieldFlag = false;
                                if (!spsData.k) {
                                    if (!bitArray.b(1)) {
                                        return;
                                    }
                                    fieldPicFlag = bitArray.d();
                                    if (fieldPicFlag) {
                                        if (!bitArray.b(1)) {
                                            return;
                                        }
                                        hasBottomField = true;
                                        bottomFieldFlag = bitArray.d();
                                    }
                                }
                                // Derived from the type endNalUnit stamped before parsing began.
                                boolean idrPicFlag = pesState.nalType == 5;
                                int idrPicId = 0;
                                if (idrPicFlag) {
                                    if (!bitArray.c()) {
                                        return;
                                    }
                                    idrPicId = bitArray.f();
                                }
                                int picOrderCntLsb = 0;
                                int deltaPicOrderCntBottom = 0;
                                int deltaPicOrderCnt0 = 0;
                                int deltaPicOrderCnt1 = 0;
                                boolean bottomFieldPicOrderPresent = ppsData.b;
                                if (spsData.m == 0) {
                                    if (!bitArray.b(spsData.n)) {
                                        return;
                                    }
                                    picOrderCntLsb = bitArray.e(spsData.n);
                                    if (bottomFieldPicOrderPresent && !fieldPicFlag) {
                                        if (!bitArray.c()) {
                                            return;
                                        }
                                        deltaPicOrderCntBottom = bitArray.g();
                                    }
                                } else if (spsData.m == 1 && !spsData.o) {
                                    if (!bitArray.c()) {
                                        return;
                                    }
                                    deltaPicOrderCnt0 = bitArray.g();
                                    if (bottomFieldPicOrderPresent && !fieldPicFlag) {
                                        if (!bitArray.c()) {
                                            return;
                                        }
                                        deltaPicOrderCnt1 = bitArray.g();
                                    }
                                }

                                // Fields are written only after every read succeeded, so a partial
                                // parse never leaves a half-updated header marked valid.
                                pesState.currentSlice.sps = spsData;
                                pesState.currentSlice.nalRefIdc = nalRefIdc;
                                pesState.currentSlice.sliceType = sliceType;
                                pesState.currentSlice.frameNum = frameNum;
                                pesState.currentSlice.ppsId = ppsId;
                                pesState.currentSlice.fieldPicFlag = fieldPicFlag;
                                pesState.currentSlice.hasBottomFieldFlag = hasBottomField;
                                pesState.currentSlice.bottomFieldFlag = bottomFieldFlag;
                                pesState.currentSlice.idrPicFlag = idrPicFlag;
                                pesState.currentSlice.idrPicId = idrPicId;
                                pesState.currentSlice.picOrderCntLsb = picOrderCntLsb;
                                pesState.currentSlice.deltaPicOrderCntBottom = deltaPicOrderCntBottom;
                                pesState.currentSlice.deltaPicOrderCnt0 = deltaPicOrderCnt0;
                                pesState.currentSlice.deltaPicOrderCnt1 = deltaPicOrderCnt1;
                                pesState.currentSlice.valid = true;
                                pesState.currentSlice.hasHeader = true;
                                pesState.parsingSei = false;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the start of a new unit. The buffers learn its type, and pesState records the type,
     * pts, position and pending discontinuity that processPackets reads when this unit ends.
     */
    public final void endNalUnit(int nalUnitType, long position, long pts) {
        if (!hasSentFormat || pesState.hasSps) {
            spsBuffer.finish(nalUnitType);
            ppsBuffer.finish(nalUnitType);
        }
        seiBuffer.finish(nalUnitType);
        PesState pesState = this.pesState;
        boolean pendingDiscontinuity = discontinuityPending;
        pesState.nalType = nalUnitType;
        pesState.nalTime = pts;
        pesState.nalPosition = position;
        pesState.discontinuity = pendingDiscontinuity;
        // For the listed types, the two SliceHeader objects swap roles, keeping the last header
        // for comparison without allocating. The new current header is then invalidated and header
        // parsing restarts from an empty buffer.
        if (pesState.allowIdr && nalUnitType == 1 || (pesState.hasSps && (nalUnitType == 5 || nalUnitType == 1 || nalUnitType == 2))) {
            SliceHeader oldSlice = pesState.previousSlice;
            pesState.previousSlice = pesState.currentSlice;
            pesState.currentSlice = oldSlice;
            pesState.currentSlice.hasHeader = false;
            pesState.currentSlice.valid = false;
            pesState.bufferLength = 0;
            pesState.parsingSei = true;
        }
    }
}
