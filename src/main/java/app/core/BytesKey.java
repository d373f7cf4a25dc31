/*
 * ID3 metadata frame whose identity is its frame id plus the full contents of its byte array,
 * compared element by element.
 */
package app.core;

import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Arrays;

public final class BytesKey extends Id3Frame {

    public final byte[] bytes;

    public BytesKey(String id, byte[] bytes) {
        super(id);
        this.bytes = bytes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a BytesKey.
        if (obj == null || BytesKey.class != obj.getClass()) {
            return false;
        }
        BytesKey bytesKey = (BytesKey) obj;
        return this.id.equals(bytesKey.id) && Arrays.equals(this.bytes, bytesKey.bytes);
    }

    public final int hashCode() {
        // Combines the array's content hash with a hash of the id string, so two frames with equal
        // ids and equal bytes hash alike.
        return Arrays.hashCode(this.bytes) + HashUtils.hashString(527, this.id, 31);
    }
}
