/*
 * An immutable vector node holding a name, seven float parameters, a segment list and a point
 * list. equals and hashCode cover all ten fields, and iterating the node goes through a new
 * GroupIterator built over it.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StyledPathData extends VectorTreeNode implements Iterable, ReadOnlyMarker {
    public final String name;
    public final float startX;
    public final float startY;
    public final float controlX1;
    public final float controlY1;
    public final float controlX2;
    public final float controlY2;
    public final float endX;
    public final List segments;
    public final ArrayList points;

    public StyledPathData(String name, float startX, float startY, float controlX1, float controlY1, float controlX2, float controlY2, float endX, List segments, ArrayList points) {
        this.name = name;
        this.startX = startX;
        this.startY = startY;
        this.controlX1 = controlX1;
        this.controlY1 = controlY1;
        this.controlX2 = controlX2;
        this.controlY2 = controlY2;
        this.endX = endX;
        this.segments = segments;
        this.points = points;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof StyledPathData)) {
            return false;
        }
        StyledPathData path = (StyledPathData) obj;
        String otherName = path.name;
        // Floats are compared with ==, so 0.0 matches -0.0 while NaN fields make two copies
        // unequal. The name and lists are compared with safeEquals.
        if (ProfileInstallerUtils.safeEquals(this.name, otherName)
                && this.startX == path.startX
                && this.startY == path.startY
                && this.controlX1 == path.controlX1
                && this.controlY1 == path.controlY1
                && this.controlX2 == path.controlX2
                && this.controlY2 == path.controlY2
                && this.endX == path.endX
                && ProfileInstallerUtils.safeEquals(this.segments, path.segments)
                && ProfileInstallerUtils.safeEquals(this.points, path.points)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null name, since its hashCode is called directly.
        int result = this.name.hashCode() * 31;
        // Folds in the floats in order startX through endX, each step taking the running value and
        // 31. The segments then go through hashList, and the points' hash is added last.
        return this.points.hashCode() + HashUtils.hashList(Checks.hashFloat(this.endX, Checks.hashFloat(this.controlY2, Checks.hashFloat(this.controlX2, Checks.hashFloat(this.controlY1, Checks.hashFloat(this.controlX1, Checks.hashFloat(this.startY, Checks.hashFloat(this.startX, result, 31), 31), 31), 31), 31), 31), 31), 31, this.segments);
    }

    @Override
    public final Iterator iterator() {
        return new GroupIterator(this);
    }
}
