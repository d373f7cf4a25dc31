/*
 * Tree node tagged by a four-character code in flags, holding a timestamp, child nodes and leaves.
 * findContainer and findLeaf search linearly by tag and return the first match, or null when none
 * has it, so with duplicate tags the later entries are never found.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class TraceNode extends FourCcValue {
    public final ArrayList leaves;
    public final ArrayList nodes;
    public final long timeMillis;

    public TraceNode(int i, long j) {
        super(i);
        this.timeMillis = j;
        this.leaves = new ArrayList();
        this.nodes = new ArrayList();
    }

    public final TraceNode findContainer(int i) {
        ArrayList arrayList = this.nodes;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            TraceNode traceNode = (TraceNode) arrayList.get(i2);
            if (traceNode.flags == i) {
                return traceNode;
            }
        }
        return null;
    }

    public final SlotWithOwner findLeaf(int i) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            SlotWithOwner traceLeaf = (SlotWithOwner) arrayList.get(i2);
            if (traceLeaf.flags == i) {
                return traceLeaf;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Prints the tag as text, followed by the leaves' and child nodes' own strings.
        return FourCcValue.fourCcToString(this.flags) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.nodes.toArray());
    }
}
