// A comparator followed by a tie-break (Comparator.thenBy), chosen by kind: on extra components (HeaterComponent),
// 23 breaks ties by component kind (heater, temperature fan, sensor) and 22 by priority, components without one last.
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Comparator first;

    public ChainedComparator(int kind, Comparator first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = this.first.compare(a, b);
        if (result != 0) {
            return result;
        }
        switch (this.kind) {
            case 22: {
                Integer p = ((HeaterComponent) a).priority;
                Integer q = ((HeaterComponent) b).priority;
                return ComparisonsKt.compareValues(p != null ? p : Integer.MAX_VALUE, q != null ? q : Integer.MAX_VALUE);
            }
            case 23:
                return ComparisonsKt.compareValues(((HeaterComponent) a).kind, ((HeaterComponent) b).kind);
            // On device alerts (collectDeviceAlerts), after severity: 14 by source, 15 by driver (Klipper's own first), 16 by id.
            case 14:
                return ComparisonsKt.compareValues(((DeviceAlert) a).getSource(), ((DeviceAlert) b).getSource());
            case 15:
                return ComparisonsKt.compareValues(((DeviceAlert) a).getComponent(), ((DeviceAlert) b).getComponent());
            case 16:
                return ComparisonsKt.compareValues(((DeviceAlert) a).getId(), ((DeviceAlert) b).getId());
            default:
                throw new IllegalStateException("ChainedComparator kind " + this.kind);
        }
    }
}
