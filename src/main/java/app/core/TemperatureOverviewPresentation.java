/*
 * Value object pairing a temperature summary with its chart items, with equality, hashing and text
 * built from both fields. Equality compares each field through q00.n.
 */
package app.core;

import java.util.List;

public final class TemperatureOverviewPresentation {
    public final GroupedItems summary;
    public final List chartItems;

    public TemperatureOverviewPresentation(GroupedItems temperatureOverviewSummary, List list) {
        this.summary = temperatureOverviewSummary;
        this.chartItems = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TemperatureOverviewPresentation)) {
                return false;
            }
            TemperatureOverviewPresentation temperatureOverviewPresentation = (TemperatureOverviewPresentation) obj;
            if (!q00.n(this.summary, temperatureOverviewPresentation.summary) || !q00.n(this.chartItems, temperatureOverviewPresentation.chartItems)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as summary hash × 31 + items hash; for example, hashes 2 and 5 give 67. A null
        // field throws here.
        return this.chartItems.hashCode() + (this.summary.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TemperatureOverviewPresentation(summary=" + this.summary + ", chartItems=" + this.chartItems + ")";
    }
}
