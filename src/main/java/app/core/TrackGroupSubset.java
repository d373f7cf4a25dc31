/*
 * A chosen subset of a media3 TrackGroup. The chosen formats are sorted with FormatComparator(2),
 * each is mapped back to its position in the group, and equality and the hash use the group and
 * those positions. A static helper sums per-track loaded amounts and reports them to listeners by
 * index.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.Arrays;

public final class TrackGroupSubset {

    public int hashCodeCache;
    public final TrackGroup trackGroup;
    public final int length;
    public final Format[] tracks;
    public final int[] trackIndices;

    public TrackGroupSubset(TrackGroup trackGroup, int[] trackIndices) {
        // At least one track index is required.
        ComposeHelpers.checkState(trackIndices.length > 0);
        // getClass makes a null group fail here, before any field is set.
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        this.length = trackIndices.length;
        this.tracks = new Format[length];
        for (int i = 0; i < trackIndices.length; i++) {
            // An index outside the group's formats throws while copying.
            this.tracks[i] = trackGroup.formats[trackIndices[i]];
        }
        // Sorting makes the caller's index order irrelevant. For example, {2,0} and {0,2} end up
        // with equal trackIndices and so compare equal.
        Arrays.sort(this.tracks, new FormatComparator(2));
        // Position of each sorted format within the group, or -1
        this.trackIndices = new int[length];
        for (int index = 0; index < length; index++) {
            Format format = this.tracks[index];
            Format[] formats = trackGroup.formats;
            int position = 0;
            while (true) {
                if (position >= formats.length) {
                    position = -1;
                    break;
                } else if (format == formats[position]) {
                    break;
                } else {
                    position++;
                }
            }
            this.trackIndices[index] = position;
        }
        long[] perTrack = new long[length];
    }

    /**
     * Every listener gets the total of all entries plus its own entry. For example, {100, 50} with
     * two listeners gives (150,100) and (150,50). The array must be at least as long as the list.
     */
    public static void notifyProgress(ArrayList listeners, long[] loadedPerTrack) {
        long loadedBytes = 0;
        for (long loaded : loadedPerTrack) {
            loadedBytes += loaded;
        }
        int i = 0;
        while (i < listeners.size()) {
            ArrayBuilder listener = (ProgressCallback) listeners.get(i);
            if (listener != null) {
                listener.onProgress(new ProgressEvent(loadedBytes, loadedPerTrack[i]));
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && getClass() == o.getClass() && this.trackGroup.equals(((TrackGroupSubset) o).trackGroup) && Arrays.equals(this.trackIndices, ((TrackGroupSubset) o).trackIndices);
    }

    @Override
    public final int hashCode() {
        // Computed on first use and cached. A hash that works out to 0 is recomputed on every
        // call.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = Arrays.hashCode(this.trackIndices) + (this.trackGroup.hashCode() * 31);
        }
        return this.hashCodeCache;
    }
}
