package app.core;

import java.util.Objects;

/**
 * An ONVIF coordinate space: its URI, the range of its first axis and, for pan-tilt, the range of
 * the second axis (null for zoom and speed spaces).
 */
public final class SpaceRange {
    public final String uri;
    public final FloatRange range;
    public final FloatRange secondaryRange;

    public SpaceRange(String uri, FloatRange range, FloatRange secondaryRange) {
        this.uri = uri;
        this.range = range;
        this.secondaryRange = secondaryRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceRange)) {
            return false;
        }
        SpaceRange other = (SpaceRange) obj;
        return Objects.equals(this.uri, other.uri) && Objects.equals(this.range, other.range) && Objects.equals(this.secondaryRange, other.secondaryRange);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.uri, this.range, this.secondaryRange);
    }

    @Override
    public final String toString() {
        return "SpaceRange(uri=" + this.uri + ", range=" + this.range + ", secondaryRange=" + this.secondaryRange + ")";
    }
}
