/*
 * Reads an 8-byte box header from a Media3 ExtractorInput through a caller-supplied scratch
 * buffer. The first four bytes become the type and the next four become the size.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class AtomHeader {
    public final int type;
    public final long size;

    public AtomHeader(int value, long size) {
        this.type = value;
        this.size = size;
    }

    /** Reads an 8-byte header (type, then size) through the scratch buffer. */
    public static AtomHeader read(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        // With allowEndOfInput false, Media3 throws rather than returning when input ends early.
        // The scratch array must hold at least 8 bytes.
        input.readFully(scratch.getData(), 0, 8, false);
        // The position is reset so the reads below start at the bytes just filled, whatever the
        // buffer held before.
        scratch.setPosition(0);
        // The type is a signed int; the size is unsigned, 0 to 4294967295, so it is held in a
        // long.
        return new AtomHeader(scratch.readInt(), scratch.readUnsignedInt());
    }

}
