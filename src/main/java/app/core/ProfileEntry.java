// One card's placement in a stored dashboard layout (CardProfile): the card instance, its top-left cell and its size.
package app.core;

public final class ProfileEntry {
    public final String id;
    public final GridPosition position;
    public final DashboardSize size;

    public ProfileEntry(String id, GridPosition position, DashboardSize size) {
        this.id = id;
        this.position = position;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another ProfileEntry with the same id, position and size. Position and
        // size may be null, but a null id throws NullPointerException here.
        return this == other || other instanceof ProfileEntry that && id.equals(that.id)
                && java.util.Objects.equals(position, that.position) && java.util.Objects.equals(size, that.size);
    }

    @Override
    public int hashCode() {
        // Folds the same three fields as equals with factor 31, so equal entries hash alike; a
        // null position or size adds 0.
        return (id.hashCode() * 31 + java.util.Objects.hashCode(position)) * 31 + java.util.Objects.hashCode(size);
    }

    @Override
    public String toString() {
        return "ProfileEntry(id=" + id + ", position=" + position + ", size=" + size + ")";
    }
}
