// The device alerts' first sort key (compareBy), chosen by kind: 6 orders by severity, most severe first (AlertSeverity's order).
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class AlertComparator implements Comparator {
    public final int kind;

    public AlertComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind == 6) {
            return ComparisonsKt.compareValues(((DeviceAlert) a).getSeverity(), ((DeviceAlert) b).getSeverity());
        }
        throw new IllegalStateException("AlertComparator kind " + this.kind);
    }
}
