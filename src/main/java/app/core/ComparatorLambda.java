package app.core;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

// The sort orders the files pick by index: 2 orders (index, name) pairs by index, 10 orders temperature points by time, 26 orders map entries by key (ISO dates).
public final class ComparatorLambda implements Comparator {
    public final int index;

    public ComparatorLambda(int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.index) {
            case 2:
                // Pairs of (index, name), by index.
                return ComparisonsKt.compareValues((Comparable) ((Pair2) a).first, (Comparable) ((Pair2) b).first);
            case 10:
                return ComparisonsKt.compareValues(Long.valueOf(((TemperatureHistoryPoint) a).timestampMillis),
                        Long.valueOf(((TemperatureHistoryPoint) b).timestampMillis));
            case 26:
                return ComparisonsKt.compareValues((Comparable) ((Map.Entry) a).getKey(), (Comparable) ((Map.Entry) b).getKey());
            default:
                throw new IllegalStateException("No comparator " + this.index);
        }
    }
}
