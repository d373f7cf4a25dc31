// The bed mesh page's view of the mesh: the corner of the bed it is seen from (the chart's ViewCorner).
package app.core;

public final class MeshState {
    public static final MeshState DEFAULT = new MeshState(ViewCorner.LEFT_FRONT);
    public final ViewCorner corner;

    public MeshState(ViewCorner corner) {
        this.corner = corner;
    }

    /** The view from the next corner round the bed. */
    public final MeshState turned() {
        ViewCorner[] corners = ViewCorner.values();
        return new MeshState(corners[(this.corner.ordinal() + 1) % corners.length]);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MeshState && ((MeshState) other).corner == this.corner;
    }

    @Override
    public final int hashCode() {
        return this.corner.hashCode();
    }
}
