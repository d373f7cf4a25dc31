/*
 * Immutable state of a loaded toolchanger: its snapshot, realtime multitool state, a spool cache
 * map and whether spoolman is available, with field-wise equality and hashing.
 */
package app.core;

import java.util.Map;

public final class LoadedToolchangerState {
    public final ToolchangerSnapshot snapshot;
    public final MultitoolSnapshot realtimeState;
    public final Map spoolCache;
    public final boolean spoolmanAvailable;

    /**
     * Only realtimeState and spoolCache are null-checked, yet hashCode dereferences snapshot, so
     * it must be non-null whenever the state is hashed.
     */
    public LoadedToolchangerState(ToolchangerSnapshot snapshot, MultitoolSnapshot realtimeState, Map spoolCache, boolean spoolmanAvailable) {
        Intrinsics.checkNotNullParameter(realtimeState, "realtimeState");
        Intrinsics.checkNotNullParameter(spoolCache, "spoolCache");
        this.snapshot = snapshot;
        this.realtimeState = realtimeState;
        this.spoolCache = spoolCache;
        this.spoolmanAvailable = spoolmanAvailable;
    }

    /**
     * Default state: a ToolchangerSnapshot built from zero, false, null and -1 arguments, a fresh
     * MultitoolSnapshot, the shared empty map, and spoolman unavailable.
     */
    public LoadedToolchangerState() {
        this(new ToolchangerSnapshot(0, 0, null, null, null, false, false, false, 0, 0.0, 0.0, 0.0, null,
                false, false, 0.0, false, null, null, null, null, null, false, null, null, null,
                false, 0, null, 0.0, 0.0, false, null, -1, 3),
                new MultitoolSnapshot(), EmptyMapHolder.EMPTY, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedToolchangerState)) {
            return false;
        }
        LoadedToolchangerState that = (LoadedToolchangerState) other;
        if (!Intrinsics.areEqual(snapshot, that.snapshot)) {
            return false;
        }
        if (!Intrinsics.areEqual(realtimeState, that.realtimeState)) {
            return false;
        }
        if (!Intrinsics.areEqual(spoolCache, that.spoolCache)) {
            return false;
        }
        return spoolmanAvailable == that.spoolmanAvailable;
    }

    @Override
    public int hashCode() {
        int result = snapshot.hashCode();
        result = result * 31 + realtimeState.hashCode();
        // spoolCache's contribution comes from HashUtils.combine; fields enter in the same order
        // as equals.
        result = HashUtils.combine(spoolCache, result * 31, 31);
        return Boolean.hashCode(spoolmanAvailable) + result;
    }

    @Override
    public String toString() {
        return "LoadedToolchangerState(snapshot=" + snapshot + ", realtimeState=" + realtimeState + ", spoolCache=" + spoolCache + ", spoolmanAvailable=" + spoolmanAvailable + ")";
    }
}
