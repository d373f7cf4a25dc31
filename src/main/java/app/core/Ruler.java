/*
 * Models four RulerNodes (start, end, center and edge) that either form a named leaf or combine
 * other rulers. kind decides which: 1 means source holds the name String and each node has no
 * function. 0 means source holds the Ruler array, and each node is built from the matching node of
 * every child. The getters return the stored nodes, and toString prints either form.
 */
package app.core;

import java.io.Serializable;

public final class Ruler {
    public final int kind;
    /**
     * Holds a String for kind 1 and a Ruler[] for kind 0. toString casts it by kind, so the two
     * must stay in step.
     */
    public final Serializable source;
    public final RulerNode startRuler;
    public final RulerNode endRuler;
    public final RulerNode centerRuler;
    public final RulerNode edgeRuler;

    public Ruler(String str) {
        this.kind = 1;
        this.source = str;
        // Start and center nodes are created with 1, and end and edge nodes with 0; the combining
        // constructor keeps the same pattern.
        this.startRuler = new RulerNode(1, null);
        this.endRuler = new RulerNode(0, null);
        this.centerRuler = new RulerNode(1, null);
        this.edgeRuler = new RulerNode(0, null);
    }

    // Combines the given rulers, taking the innermost value of each edge.
    public Ruler(Ruler[] rulerArr) {
        this.kind = 0;
        this.source = rulerArr;
        int length = rulerArr.length;
        RulerNode[] rulerNodeArr = new RulerNode[length];
        for (int i = 0; i < length; i++) {
            // Each child is read through its getter, so every child must already be fully built.
            // An empty array gives nodes built over empty arrays.
            rulerNodeArr[i] = ((Ruler[]) this.source)[i].getStartRuler();
        }
        // Start and center use ChartLayerFunction with selectors 0 and 1, while end and edge use
        // DirectionalAnimator with 0 and 1.
        ChartLayerFunction chartLayerFunction = new ChartLayerFunction(rulerNodeArr, 0);
        this.startRuler = new RulerNode(1, chartLayerFunction);
        int length2 = ((Ruler[]) this.source).length;
        RulerNode[] rulerNodeArr2 = new RulerNode[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            rulerNodeArr2[i2] = ((Ruler[]) this.source)[i2].getEndRuler();
        }
        this.endRuler = new RulerNode(0, new DirectionalAnimator(rulerNodeArr2, 0));
        int length3 = ((Ruler[]) this.source).length;
        RulerNode[] rulerNodeArr3 = new RulerNode[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            rulerNodeArr3[i3] = ((Ruler[]) this.source)[i3].getCenterRuler();
        }
        ChartLayerFunction chartLayerFunction2 = new ChartLayerFunction(rulerNodeArr3, 1);
        this.centerRuler = new RulerNode(1, chartLayerFunction2);
        int length4 = ((Ruler[]) this.source).length;
        RulerNode[] rulerNodeArr4 = new RulerNode[length4];
        for (int i4 = 0; i4 < length4; i4++) {
            rulerNodeArr4[i4] = ((Ruler[]) this.source)[i4].getEdgeRuler();
        }
        this.edgeRuler = new RulerNode(0, new DirectionalAnimator(rulerNodeArr4, 1));
    }

    public final RulerNode getEdgeRuler() {
        // Both branches return the same field, so the result does not depend on kind; the same
        // holds for the other three getters.
        switch (this.kind) {
            case 0:
                return this.edgeRuler;
            default:
                return this.edgeRuler;
        }
    }

    public final RulerNode getStartRuler() {
        switch (this.kind) {
            case 0:
                return this.startRuler;
            default:
                return this.startRuler;
        }
    }

    public final RulerNode getCenterRuler() {
        switch (this.kind) {
            case 0:
                return this.centerRuler;
            default:
                return this.centerRuler;
        }
    }

    public final RulerNode getEndRuler() {
        switch (this.kind) {
            case 0:
                return this.endRuler;
            default:
                return this.endRuler;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                Ruler[] rulerArr = (Ruler[]) this.source;
                ProfileInstallerUtils.checkNotNullParameter(rulerArr, "<this>");
                StringBuilder sb = new StringBuilder();
                sb.append((CharSequence) "innermostOf(");
                int i = 0;
                for (Ruler ruler : rulerArr) {
                    // The counter adds a separator only before the second and later rulers. Two
                    // children print as innermostOf(a, b), and an empty array prints
                    // innermostOf().
                    if (++i > 1) {
                        sb.append((CharSequence) ", ");
                    }
                    AppendUtils.appendElement(sb, ruler, null);
                }
                sb.append((CharSequence) ")");
                return sb.toString();
            }
            default: {
                String str = (String) this.source;
                // A null name falls back to the default Object text; a named leaf prints as
                // RectRulers(name).
                return str != null ? "RectRulers(" + str + ")" : super.toString();
            }
        }
    }
}
