/*
 * Stores two FontRequests and a label as a font family resource entry; the two int constructor
 * arguments are accepted but not kept.
 */
package app.core;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontRequest;

public final class TwoSourceData implements FontResourcesParserCompat.FamilyResourceEntry {
    public final FontRequest start;
    public final FontRequest end;
    public final String label;

    public TwoSourceData(FontRequest start, FontRequest end, int ignoredStart, int ignoredEnd, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }
}
