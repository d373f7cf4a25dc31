package app.core;

import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Objects;

/**
 * A Frame carrying a title and a url, either of which may be null.
 */
public final class TitledUrl extends Id3Frame {
    public final String title;
    public final String url;

    public TitledUrl(String name, String title, String url) {
        super(name);
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || TitledUrl.class != other.getClass()) {
            return false;
        }
        TitledUrl titledUrl = (TitledUrl) other;
        // id is compared with equals, so it must be non-null, while title and url may be null.
        // hashCode uses the same three fields, counting null as 0, so equal frames hash alike.
        return this.id.equals(titledUrl.id) && Objects.equals(this.title, titledUrl.title) && Objects.equals(this.url, titledUrl.url);
    }

    @Override
    public final int hashCode() {
        int nameHash = HashUtils.hashString(527, this.id, 31);
        String str = this.title;
        int titleHash = (nameHash + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        return titleHash + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // title is left out of this text, so frames that differ only in title print the same.
        return this.id + ": url=" + this.url;
    }
}
