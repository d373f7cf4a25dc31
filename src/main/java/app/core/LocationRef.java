/*
 * Mutable holder for an int location, in which Integer.MIN_VALUE marks that no location is set;
 * toString appends the value to the default object string.
 */
package app.core;

public final class LocationRef {
    public int location;

    public LocationRef(int location) {
        this.location = location;
    }

    public final boolean hasLocation() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return Utils.appendIntString(new StringBuilder().append(super.toString()).append("{ location = "), this.location, " }");
    }
}
