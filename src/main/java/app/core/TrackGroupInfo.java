/*
 * Describes a group of tracks as parallel arrays indexed by track: type codes, formats, durations,
 * names and extras, plus URIs taken from each format's local config. The constructor checks that
 * trackTypes, formats and extras have equal lengths. findNextBoundary scans the type codes, and
 * equals and hashCode compare the arrays by content.
 */
package app.core;

import android.net.Uri;

import java.util.Arrays;

public final class TrackGroupInfo {
    public final int id;
    public final int type;
    public final int[] trackTypes;
    public final MediaEntry[] formats;
    public final long[] durations;
    public final Uri[] uris;
    public final String[] names;
    public final ExtraInfo[] extras;

    static {
        // The results are discarded; these calls run once, when the class is initialised.
        IntLists.of(0, 1, 2, 3, 4);
        IntLists.of(5, 6, 7, 8, 9);
        RadixKeys.keyFor(10);
        RadixKeys.keyFor(11);
    }

    public TrackGroupInfo(int id, int type, int[] trackTypes, MediaEntry[] formats, long[] durations, String[] names, ExtraInfo[] extras) {
        // durations and names are stored without a length check.
        ComposeHelpers.requireArgument(trackTypes.length == formats.length);
        ComposeHelpers.requireArgument(trackTypes.length == extras.length);
        this.id = id;
        this.type = type;
        this.trackTypes = trackTypes;
        this.formats = formats;
        this.durations = durations;
        this.uris = new Uri[formats.length];
        int index = 0;
        while (true) {
            Uri[] uriArr = this.uris;
            if (index >= uriArr.length) {
                break;
            }
            MediaEntry format = formats[index];
            // A null format leaves a null URI at the same index.
            uriArr[index] = format == null ? null : format.localConfig.uri;
            index++;
        }
        this.names = names;
        this.extras = extras;
    }

    /**
     * Returns the first index after index whose type is 0 or 1, or trackTypes.length if there is
     * none. For example, types [0, 2, 2, 1] with index 0 give 3, and with index 3 give 4.
     */
    public final int findNextBoundary(int index) {
        int nextBoundary = index + 1;
        while (true) {
            int[] types = this.trackTypes;
            if (nextBoundary < types.length) {
                if (types[nextBoundary] != 0 && types[nextBoundary] != 1) {
                    nextBoundary++;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return nextBoundary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroupInfo that = (TrackGroupInfo) obj;
        // uris is left out of equality; it comes from formats, which are compared.
        return this.id == that.id
                && this.type == that.type
                && Arrays.equals(this.formats, that.formats)
                && Arrays.equals(this.trackTypes, that.trackTypes)
                && Arrays.equals(this.durations, that.durations)
                && Arrays.equals(this.names, that.names)
                && Arrays.equals(this.extras, that.extras);
    }

    @Override
    public final int hashCode() {
        // extraId is always 0, so it adds nothing. The other fields are mixed in with multipliers
        // of 31, where 961 is 31·31.
        int extraId = (int) 0;
        int resultBase = (this.id * 31 + this.type) * 31;
        return (Arrays.hashCode(this.extras) + ((Arrays.hashCode(this.names) + ((Arrays.hashCode(this.durations) + ((Arrays.hashCode(this.trackTypes) + ((Arrays.hashCode(this.formats) + (((resultBase + extraId) * 31) + extraId)) * 31)) * 31) * 31) * 961)) * 31)) * 31;
    }
}
