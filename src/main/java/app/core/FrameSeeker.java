/*
 * Brackets a seek target between the timestamps of two consecutive frames found by scanning for a
 * sync code equal to targetId. findSeekPoints locates one frame, steps past its header, locates
 * the next, and compares both timestamps with the target. findSyncPosition advances one byte at a
 * time and leaves the input at the matched frame, with the frame's timestamp read through the
 * shared reader. When data runs out, it returns config.durationUs instead.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
import java.nio.ByteOrder;

public final class FrameSeeker implements FrameTimestampSearch {
    public final FlacStreamInfo config;
    public final int targetId;
    public final TimestampHolder reader;

    public FrameSeeker(FlacStreamInfo flacStreamInfo, int i) {
        this.config = flacStreamInfo;
        this.targetId = i;
        this.reader = new TimestampHolder();
    }

    @Override
    public final SeekResult findSeekPoints(ByteInput byteInput, long target) {
        long readPosition = byteInput.readPosition;
        long firstSync = findSyncPosition(byteInput);
        long firstPosition = byteInput.getPosition();
        // Skips 6 bytes, the minimum header size, so the second search starts past the first
        // frame's sync without passing the next frame.
        byteInput.skip(6, false);
        long secondSync = findSyncPosition(byteInput);
        long secondPosition = byteInput.getPosition();
        // Example: first frame at 1000, second at 2000; target 1500 gives result 0 at the first
        // frame's position, target 2500 gives -2 with the second frame, and target 500 gives -1
        // with the original readPosition.
        if (firstSync <= target && secondSync > target) {
            return new SeekResult(0, -9223372036854775807L, firstPosition);
        }
        if (secondSync <= target) {
            return new SeekResult(-2, secondSync, secondPosition);
        }
        return new SeekResult(-1, firstSync, readPosition);
    }

    public final long findSyncPosition(ByteInput byteInput) {
        long length;
        TimestampHolder reader;
        FlacStreamInfo config;
        while (true) {
            long position = byteInput.getPosition();
            length = byteInput.length;
            reader = this.reader;
            config = this.config;
            // A candidate needs more than six bytes left, so with length 100 the scan stops at
            // position 94.
            if (position >= length - 6L) {
                break;
            }
            long frameStart = byteInput.getPosition();
            ParsableByteArray parsableData = new ParsableByteArray(17);
            byteInput.readFully(parsableData.getData(), 0, 2, false);
            // The two bytes are read as one unsigned big-endian 16-bit value and must equal
            // targetId exactly.
            char syncCode = parsableData.readUnsignedShort(0, ByteOrder.BIG_ENDIAN);
            int targetId = this.targetId;
            boolean found;
            if (syncCode == targetId) {
                byte[] data = parsableData.getData();
                int total;
                int read;
                // Peek up to 15 more header bytes after the sync code
                for (total = 0; total < 15; total += read) {
                    read = byteInput.read(data, 2 + total, 15 - total);
                    if (read == -1) {
                        break;
                    }
                }
                // The limit counts the two sync bytes plus the extra bytes actually obtained, so a
                // short read near the end parses only real data.
                total += 2;
                parsableData.setLimit(total);
                byteInput.peekOffset = 0;
                byteInput.skip((int) (frameStart - byteInput.readPosition), false);
                found = CommonChecks.readFlacFrame(parsableData, config, targetId, reader);
            } else {
                byteInput.peekOffset = 0;
                byteInput.skip((int) (frameStart - byteInput.readPosition), false);
                found = false;
            }
            if (found) {
                break;
            }
            byteInput.skip(1, false);
        }

        // Position is at or past the last six bytes only when the loop ran out without a match,
        // because a match leaves it at frameStart; the rest is skipped and the duration is
        // returned.
        if (byteInput.getPosition() >= length - 6L) {
            byteInput.skip((int) (length - byteInput.getPosition()), false);
            return config.durationUs;
        }
        return reader.value;
    }
}
