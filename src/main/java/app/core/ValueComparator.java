// The temperature overview's orderings (compareBy selectors), chosen by kind: 12 orders extra components
// (HeaterComponent) by name, 13 orders nozzle items (SyncRequest) by tool index, items without one last.
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 12:
                return ComparisonsKt.compareValues(((HeaterComponent) a).name, ((HeaterComponent) b).name);
            case 13: {
                Integer first = ((SyncRequest) a).toolIndex;
                Integer second = ((SyncRequest) b).toolIndex;
                return ComparisonsKt.compareValues(first != null ? first : Integer.MAX_VALUE, second != null ? second : Integer.MAX_VALUE);
            }
            default:
                throw new IllegalStateException("ValueComparator kind " + this.kind);
        }
    }
}
