/*
 * Adapts a MultiLayoutPolicy to the Compose MeasurePolicy interface. Each measure and intrinsic
 * call rebuilds the measured list from the scope with AppUtils.collectMeasuredSizes and forwards
 * it, with the original constraint or size argument, to the wrapped policy. Two adapters are equal
 * when they wrap equal policies, and the hash and string come from that policy.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.ArrayList;
import java.util.List;

public final class MultiContentMeasurePolicy implements MeasurePolicy {

    public final MultiLayoutPolicy measurePolicy;

    public MultiContentMeasurePolicy(MultiLayoutPolicy measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicContext scope, List list, int i) {
        // The list argument is not read here or in the other four forwarding methods; the list
        // handed on always comes from the scope.
        return this.measurePolicy.maxIntrinsicHeight(scope, AppUtils.collectMeasuredSizes(scope), i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicContext scope, List list, int i) {
        return this.measurePolicy.maxIntrinsicWidth(scope, AppUtils.collectMeasuredSizes(scope), i);
    }

    @Override
    public final MeasureResult measure(MeasureHost scope, List list, long j) {
        // Constraints j pass through unchanged, and the wrapped policy's MeasureResult is returned
        // as is.
        ArrayList d = AppUtils.collectMeasuredSizes(scope);
        return this.measurePolicy.measure(scope, d, j);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicContext scope, List list, int i) {
        return this.measurePolicy.minIntrinsicHeight(scope, AppUtils.collectMeasuredSizes(scope), i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicContext scope, List list, int i) {
        return this.measurePolicy.minIntrinsicWidth(scope, AppUtils.collectMeasuredSizes(scope), i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentMeasurePolicy)) {
            return false;
        }
        MultiContentMeasurePolicy other = (MultiContentMeasurePolicy) obj;
        if (!ProfileInstallerUtils.areEqual(this.measurePolicy, other.measurePolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only measurePolicy, the one field equals compares.
        return this.measurePolicy.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ")";
    }
}
