// Shared multi-case comparator lambda class: the kind picks which sort rule compare applies.
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class Comparator2 implements Comparator {
    public final int kind;

    public Comparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 28:
                // Network interfaces by name (sortedBy { it.name }).
                return ComparisonsKt.compareValues(((NetworkStats) a).name, ((NetworkStats) b).name);
            default:
                // The other kinds are written with their callers' jobs.
                throw new UnsupportedOperationException("Comparator2 kind " + kind);
        }
    }
}
