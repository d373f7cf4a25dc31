/*
 * Groups media3 metadata entries with a presentation time in microseconds. Appending builds a new
 * object whose array holds the old entries followed by the new ones and keeps this object's time;
 * the receiver is left as it was. Equality and hashing compare the entries element by element,
 * plus the time.
 */
package app.core;

import androidx.media3.common.Metadata;
import java.util.Arrays;
import java.util.List;

public final class TrackMetadata {
    public final Metadata.Entry[] entries;
    public final long presentationTimeUs;

    public TrackMetadata(List entries) {
        this((Metadata.Entry[])entries.toArray(new Metadata.Entry[0]));
    }

    public TrackMetadata(Metadata.Entry... entries) {
        // With no time given, the value is Long.MIN_VALUE + 1, which toString treats as unset and
        // omits.
        this(-9223372036854775807L, entries);
    }

    public TrackMetadata(long presentationTimeUs, Metadata.Entry... entries) {
        super();
        this.presentationTimeUs = presentationTimeUs;
        // The varargs array is stored as passed, so a caller who later writes into it changes this
        // object's entries.
        this.entries = entries;
    }

    public final TrackMetadata appendMetadata(TrackMetadata secondMetadata) {
        // A null argument returns this. Otherwise only the other object's entries are appended,
        // and its presentation time is dropped.
        if(secondMetadata == null) {
            return this;
        }
        return this.withEntries(secondMetadata.entries);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o != null && TrackMetadata.class == o.getClass()) {
            TrackMetadata metadata = (TrackMetadata)o;
            return Arrays.equals(this.entries, metadata.entries) && this.presentationTimeUs == metadata.presentationTimeUs;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.entries) * 31 + DecoderLike.hashLong(this.presentationTimeUs));
    }

    @Override
    public final String toString() {
        String str = "entries=" + Arrays.toString(this.entries);
        long presentationTimeUs = this.presentationTimeUs;
        String str1 = "";
        if(presentationTimeUs != 0x8000000000000001L) {
            str1 = ", presentationTimeUs=" + presentationTimeUs;
        }
        return str + str1;
    }

    public final TrackMetadata withEntries(Metadata.Entry... entriesToAppend) {
        // An empty argument returns this. Two current entries plus three new ones give a 5-slot
        // array with the new ones at indices 2 to 4.
        if(entriesToAppend.length == 0) {
            return this;
        }
        String description = PlatformUtil.DESCRIPTION;
        Metadata.Entry[] current = this.entries;
        Object[] combined = Arrays.copyOf(current, current.length + entriesToAppend.length);
        System.arraycopy(entriesToAppend, 0, combined, current.length, entriesToAppend.length);
        return new TrackMetadata(this.presentationTimeUs, (Metadata.Entry[])combined);
    }
}
