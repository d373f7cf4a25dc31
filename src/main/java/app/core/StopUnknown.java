package app.core;

/**
 * The emergency stop may or may not have reached the printer; it must be checked on site.
 */
public final class StopUnknown implements SendStatus {
    public final boolean equals(Object obj) {
        return obj instanceof StopUnknown;
    }

    public final int hashCode() {
        return StopUnknown.class.hashCode();
    }

    public final String toString() {
        return "Unknown";
    }
}
