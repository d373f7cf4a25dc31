package app.core;

import java.util.LinkedHashMap;

/**
 * The print monitor's refresh throttle: when each printer's notifications were last refreshed
 * (PrintStateUpdateJob refreshes an active printer at most once per second).
 */
public final class PageIndexBuilder {
    public final int kind;
    public final LinkedHashMap<String, Long> lastRefreshMillis = new LinkedHashMap<>();

    public PageIndexBuilder(int kind) {
        this.kind = kind;
    }
}
