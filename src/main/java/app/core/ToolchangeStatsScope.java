/*
 * A final-field value holding a count, an elapsed time and a stages map, with equality and hashing
 * over all three.
 */
package app.core;

import java.util.Map;

public final class ToolchangeStatsScope {
    public final int count;
    public final double elapsed;
    public final Map stages;

    public ToolchangeStatsScope(int i, double d, Map map) {
        this.count = i;
        this.elapsed = d;
        this.stages = map;
    }

    /**
     * The default has a zero count, 0.0 elapsed and the shared empty map.
     */
    public ToolchangeStatsScope() {
        this(0, 0.0d, EmptyMapHolder.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolchangeStatsScope)) {
            return false;
        }
        ToolchangeStatsScope toolchangeStatsScope = (ToolchangeStatsScope) obj;
        if (this.count != toolchangeStatsScope.count) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.elapsed, toolchangeStatsScope.elapsed) != 0) {
            return false;
        }
        return q00.n(this.stages, toolchangeStatsScope.stages);
    }

    @Override
    public final int hashCode() {
        // Folds in the count first, then the elapsed value, then adds the map's hash.
        return this.stages.hashCode() + HashUtils.hashDouble(this.elapsed, Integer.hashCode(this.count) * 31, 31);
    }

    @Override
    public final String toString() {
        return "ToolchangeStatsScope(count=" + this.count + ", elapsed=" + this.elapsed + ", stages=" + this.stages + ")";
    }
}
