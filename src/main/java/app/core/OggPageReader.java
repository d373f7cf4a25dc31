/*
 * Reads Ogg page headers from a ByteInput through peeks. readPageHeader fills headerType,
 * granulePosition, the lacing values in segmentSizes and their total in payloadSize. When quiet
 * mode z is set, it returns false rather than throwing on truncated or non-matching data.
 * skipToPageStart steps the input forward one byte at a time until a capture pattern comes next or
 * a limit or end of input is reached. Both methods share the scratch buffer.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
import java.io.EOFException;

public final class OggPageReader {
    public final int[] segmentSizes = new int[255];
    public final ParsableByteArray scratch = new ParsableByteArray(255);
    public int segmentCount;
    public int headerType;
    public long granulePosition;
    public int headerSize;
    public int payloadSize;

    public final boolean readPageHeader(ByteInput input, boolean z) throws EOFException, HttpAuthException {
        // Previous page values are cleared first, so a failed read leaves them at zero.
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ParsableByteArray parsableBuffer = this.scratch;
        // 27 bytes is the fixed part of a page header, up to and including the segment count.
        parsableBuffer.reset(27);
        boolean headerRead;
        try {
            headerRead = input.peekFully(parsableBuffer.getData(), 0, 27, z);
        } catch (EOFException e) {
            // With z false, end of input is rethrown; with z true it becomes a false result.
            if (!z) {
                throw e;
            }
            headerRead = false;
        }
        // 1332176723 is the "OggS" capture pattern.
        if (!headerRead || parsableBuffer.readUnsignedInt() != 1332176723L) {
            return false;
        }
        // The stream structure version byte must be 0; any other value throws, or gives false in
        // quiet mode.
        if (parsableBuffer.readUnsignedByte() != 0) {
            if (!z) {
                throw HttpAuthException.forMessage("unsupported bit stream revision");
            }
            return false;
        }
        this.headerType = parsableBuffer.readUnsignedByte();
        this.granulePosition = parsableBuffer.readLittleEndianLong();
        // The three 4-byte fields after the granule position (serial number, page sequence number
        // and checksum) are read and discarded.
        parsableBuffer.readLittleEndianInt();
        parsableBuffer.readLittleEndianInt();
        parsableBuffer.readLittleEndianInt();
        int count = parsableBuffer.readUnsignedByte();
        this.segmentCount = count;
        // The header size includes one lacing byte per segment, e.g. 3 segments give 30 bytes.
        this.headerSize = count + 27;
        parsableBuffer.reset(count);
        boolean segmentsRead = false;
        try {
            segmentsRead = input.peekFully(parsableBuffer.getData(), 0, this.segmentCount, z);
        } catch (EOFException e) {
            if (!z) {
                throw e;
            }
        }
        if (!segmentsRead) {
            return false;
        }
        // The payload size is the sum of the lacing values, e.g. 255, 255 and 10 give 520 bytes.
        for (int i = 0; i < this.segmentCount; i++) {
            int size = parsableBuffer.readUnsignedByte();
            this.segmentSizes[i] = size;
            this.payloadSize += size;
        }
        return true;
    }

    public final boolean skipToPageStart(ByteInput input, long j) {
        // No peek may be pending when the search starts: the read position must equal the peek
        // position.
        ComposeHelpers.requireArgument(input.position == input.getPeekPosition());
        ParsableByteArray parsableBuffer = this.scratch;
        parsableBuffer.reset(4);
        while (true) {
            boolean z = false;
            // A limit j of -1 means none. Otherwise the search stops once fewer than 5 bytes
            // remain before it, e.g. limit 100 stops at position 96.
            if (j != -1) {
                long j2 = input.position;
                if (j2 + 4 >= j) {
                    break;
                }
            }
            try {
                // End of input during the peek leaves z false and ends the search.
                z = input.peekFully(parsableBuffer.getData(), 0, 4, true);
            } catch (EOFException e) {
            }
            if (!z) {
                break;
            }
            parsableBuffer.setPosition(0);
            if (parsableBuffer.readUnsignedInt() == 1332176723L) {
                // On a match, the read position already stands on the pattern, so only the peek
                // offset is reset.
                input.peekOffset = 0;
                return true;
            }
            // Skip one byte of the input, then peek again from the new read position.
            int skipped = Math.min(input.peekLength, 1);
            input.consumePeek(skipped);
            // When no peeked bytes were buffered, one byte is read from upstream into skipBuffer
            // instead.
            if (skipped == 0) {
                byte[] skipBytes = input.skipBuffer;
                skipped = input.readUpstream(skipBytes, 0, Math.min(1, skipBytes.length), 0, true);
            }
            // -1 marks end of input.
            if (skipped == -1) {
                return false;
            }
            input.position += skipped;
            input.peekOffset = 0;
        }
        // After the search gives up, bytes are skipped one at a time until the limit or end of
        // input is reached. This path only returns false.
        while (true) {
            if (j != -1 && input.position >= j) {
                return false;
            }
            int iMin = Math.min(input.peekLength, 1);
            input.consumePeek(iMin);
            if (iMin == 0) {
                byte[] bArr = input.skipBuffer;
                iMin = input.readUpstream(bArr, 0, Math.min(1, bArr.length), 0, true);
            }
            if (iMin == -1) {
                return false;
            }
            input.position += iMin;
        }
    }
}
