// Base of the tree's path-node classes (RelativeCurveTo, VerticalTo, ...), as androidx.compose.ui.graphics.vector.PathNode:
// the constructor takes Kotlin's default-argument mask (bit 0: isCurve left false, bit 1: isQuad left false).
package app.core;

public abstract class ValueSpec {
    public final boolean isCurve;
    public final boolean isQuad;

    public ValueSpec(int defaultsMask) {
        this.isCurve = (defaultsMask & 1) == 0;
        this.isQuad = (defaultsMask & 2) == 0;
    }
}
