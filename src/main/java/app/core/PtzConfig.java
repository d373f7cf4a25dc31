package app.core;

import java.util.Objects;

/**
 * A camera's PTZ abilities built from its configuration options and node: the space used for
 * pan-tilt and for zoom (null when none is usable), how many presets it keeps and whether each
 * axis group is supported at all.
 */
public final class PtzConfig {
    public final SpaceConfig panTilt;
    public final SpaceConfig zoom;
    public final int presetCount;
    public final boolean panTiltSupported;
    public final boolean zoomSupported;

    public PtzConfig(SpaceConfig panTilt, SpaceConfig zoom, int presetCount, boolean panTiltSupported, boolean zoomSupported) {
        this.panTilt = panTilt;
        this.zoom = zoom;
        this.presetCount = presetCount;
        this.panTiltSupported = panTiltSupported;
        this.zoomSupported = zoomSupported;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtzConfig)) {
            return false;
        }
        PtzConfig other = (PtzConfig) obj;
        return Objects.equals(this.panTilt, other.panTilt) && Objects.equals(this.zoom, other.zoom) && this.presetCount == other.presetCount && this.panTiltSupported == other.panTiltSupported && this.zoomSupported == other.zoomSupported;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.panTilt, this.zoom, this.presetCount, this.panTiltSupported, this.zoomSupported);
    }

    @Override
    public final String toString() {
        return "PtzConfig(panTilt=" + this.panTilt + ", zoom=" + this.zoom + ", presetCount=" + this.presetCount + ", panTiltSupported=" + this.panTiltSupported + ", zoomSupported=" + this.zoomSupported + ")";
    }
}
