/*
 * Value object for a connection's capabilities. The constructor normalises motion so it is never
 * null, copy builds a new instance from an old one, and equals and hashCode compare all three
 * stored fields.
 */
package app.core;

import java.util.Objects;

/**
 * What the transport of the active printer connection can do: its route, the printer features it
 * offers and the motion capabilities found on the printer.
 */
public final class TransportCapabilities {
    public final ConnectionRoute route;
    public final PrinterFeatures features;
    public final MotionCapabilities motion;

    /** mask bit 4 leaves motion at its default (no leveling). */
    public TransportCapabilities(ConnectionRoute route, PrinterFeatures features, MotionCapabilities motion, int mask) {
        this.route = route;
        this.features = features;
        // A null motion is also replaced by a fresh MotionCapabilities, so readers and equals
        // never see null there; mask 4 with a non-null motion still stores the default.
        this.motion = (mask & 4) != 0 || motion == null ? new MotionCapabilities() : motion;
    }

    /**
     * The route always comes from capabilities, and features and motion fall back to the old
     * values when null; 0 is passed as the mask, so the chosen motion is kept.
     */
    public static TransportCapabilities copy(TransportCapabilities capabilities, PrinterFeatures features, MotionCapabilities motion, int mask) {
        return new TransportCapabilities(capabilities.route, features == null ? capabilities.features : features,
                motion == null ? capabilities.motion : motion, 0);
    }

    public final PrinterFeatures getFeatures() {
        return this.features;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransportCapabilities)) {
            return false;
        }
        TransportCapabilities other = (TransportCapabilities) obj;
        return this.route == other.route && Objects.equals(this.features, other.features) && Objects.equals(this.motion, other.motion);
    }

    public final int hashCode() {
        return (Objects.hashCode(this.route) * 31 + Objects.hashCode(this.features)) * 31 + Objects.hashCode(this.motion);
    }

    public final String toString() {
        return "TransportCapabilities(route=" + this.route + ", features=" + this.features + ", motion=" + this.motion + ")";
    }
}
