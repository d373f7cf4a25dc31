/*
 * Models an ID3 PRIV frame, an owner string plus an opaque byte payload. Equality and hashing use
 * the owner and the payload's contents, not array identity.
 */
package app.core;

import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Arrays;
import java.util.Objects;

public final class PrivFrame extends Id3Frame {
    public final String owner;
    public final byte[] data;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PrivFrame that = (PrivFrame) other;
        if (Objects.equals(owner, that.owner) && Arrays.equals(data, that.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = owner != null ? owner.hashCode() : 0;
        // Computes (527 + owner hash) · 31 + payload hash, where 527 = 17·31. A null owner counts
        // as 0, which gives 16337 + Arrays.hashCode(data).
        return Arrays.hashCode(data) + ((result + 527) * 31);
    }

    @Override
    public final String toString() {
        // Only the id and owner are printed; the payload is left out.
        return id + ": owner=" + owner;
    }
}
