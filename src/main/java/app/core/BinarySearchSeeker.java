/*
 * Narrows a byte range toward a target with repeated interpolated reads. prepareSearch builds a
 * SearchState from the seek table's bounds and a nearest offset. Each searchForPosition call then
 * reads at the pivot, tightens the bounds from the data source's result code and recomputes the
 * pivot. When the pivot is out of short-skip reach, it is returned through the TimestampHolder
 * with result 1 and the state is kept, so a later call continues after the caller repositions. The
 * other exits clear the state and release the data source.
 */
package app.core;

public final class BinarySearchSeeker {
    public final SeekDataSource dataSource;
    public final int searchRangeSize;
    public final SeekTable seekTable;
    public SearchState searchState;

    public BinarySearchSeeker(final SeekTableInput seekTableParameters, final SeekDataSource dataSource, final long span, final long dataStart, final long dataEnd, final long timeStart, final long timeEnd, final int searchRangeSize) {
        this.dataSource = dataSource;
        this.searchRangeSize = searchRangeSize;
        this.seekTable = new SeekTable(seekTableParameters, span, dataStart, dataEnd, timeStart, timeEnd);
    }

    // Big-endian 32-bit read.
    public static int readInt(final int offset, final byte[] array) {
        // Example: bytes 00 00 01 02 give 0x00000102, which is 258; masking each byte with 0xFF
        // stops a negative byte from spreading sign bits into the higher bytes.
        final int high = (array[offset] & 0xFF) << 24 | (array[offset + 1] & 0xFF) << 16 | (array[offset + 2] & 0xFF) << 8;
        return (array[offset + 3] & 0xFF) | high;
    }

    public static int resolvePosition(final ByteInput input, final long position, final TimestampHolder timestampHolder) {
        // Returns 0 when the input already sits at position; otherwise it stores position in the
        // holder and returns 1 to ask for a reposition.
        if (position == input.position) {
            return 0;
        }
        timestampHolder.value = position;
        return 1;
    }

    public final int searchForPosition(final ByteInput input, final TimestampHolder timestampHolder) {
        while (true) {
            final SearchState state = this.searchState;
            final long endPosition = state.endPosition;
            final long endTime = state.endTime;
            final long pivot = state.pivot;
            // Requires an earlier prepareSearch, since searchState is read without a null check.
            // The loop goes on while endTime minus endPosition exceeds searchRangeSize; once it
            // does not, endPosition is reported.
            if (endTime - endPosition > this.searchRangeSize) {
                final long skipBytes = pivot - input.position;
                if (skipBytes < 0L || skipBytes > 262144L) {
                    // Out of skip range: report the pivot as the next read position.
                    return resolvePosition(input, pivot, timestampHolder);
                }
                input.skip((int)skipBytes, false);
                input.peekOffset = 0;
                final SeekResult read = this.dataSource.read(input, state.bufferSize);
                final int code = read.code;
                // Code -3 ends the search at the current pivot; clearing searchState makes the
                // next prepareSearch build a fresh one.
                if (code == -3) {
                    this.searchState = null;
                    this.dataSource.release();
                    return resolvePosition(input, pivot, timestampHolder);
                }
                final long position = read.position;
                final long timeUs = read.timeUs;
                // Code -2 replaces startPosition and endPosition, and -1 replaces startTime and
                // endTime, each with the read's position and timeUs; the pivot is then recomputed
                // and the loop reads again.
                if (code == -2) {
                    state.startPosition = position;
                    state.endPosition = timeUs;
                    state.pivot = SearchState.interpolate(state.bufferSize, state.startPosition, state.startTime, state.endPosition, state.endTime, state.tail);
                }
                else if (code != -1) {
                    // Only 0 is valid here. It is a hit at timeUs, reached by a forward skip of at
                    // most 262144 bytes when possible and otherwise reported for repositioning.
                    if (code != 0) {
                        throw new IllegalStateException("Invalid case");
                    }
                    final long remaining = timeUs - input.position;
                    if (remaining >= 0L && remaining <= 262144L) {
                        input.skip((int)remaining, false);
                    }
                    this.searchState = null;
                    this.dataSource.release();
                    return resolvePosition(input, timeUs, timestampHolder);
                }
                else {
                    state.startTime = position;
                    state.endTime = timeUs;
                    state.pivot = SearchState.interpolate(state.bufferSize, state.startPosition, state.startTime, state.endPosition, state.endTime, state.tail);
                }
            }
            else {
                this.searchState = null;
                this.dataSource.release();
                return resolvePosition(input, endPosition, timestampHolder);
            }
        }
    }

    public final void prepareSearch(final long target) {
        // Keeps an existing search for the same target, so repeated calls continue where the last
        // one stopped; a new target discards it.
        if (this.searchState == null || this.searchState.target != target) {
            final SeekTable seekTable = this.seekTable;
            this.searchState = new SearchState(target, seekTable.source.nearestOffset(target), seekTable.dataStart, seekTable.dataEnd, seekTable.timeStart, seekTable.timeEnd);
        }
    }
}
