/*
 * Wraps a TextLayout and forwards getMap, size, getCallback and getCount to source whatever kind
 * holds. cleanup is the only member where kind matters: it first writes value into a counter on
 * the owning SubcomposeLayout, then runs next.cleanup, and then prunes or trims the owner's state.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DelegatingMapSource implements TextLayout {
    public final int kind;
    public final SubcomposeLayout owner;
    public final int value;
    public final TextLayout next;
    public final TextLayout source;

    /**
     * The arguments are stored under different names: $textMeasurer becomes source,
     * $keepAliveState becomes owner, $keepAliveKey becomes value and $keepAliveLayout becomes
     * next.
     */
    public DelegatingMapSource(TextLayout $textMeasurer, SubcomposeLayout $keepAliveState, int $keepAliveKey, TextLayout $keepAliveLayout, int kind) {
        this.kind = kind;
        this.owner = $keepAliveState;
        this.value = $keepAliveKey;
        this.next = $keepAliveLayout;
        this.source = $textMeasurer;
    }

    @Override
    public final Map getMap() {
        switch (this.kind) {
            case 0:
                return this.source.getMap();
            default:
                return this.source.getMap();
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
                SubcomposeLayout subcomposeLayout = this.owner;
                // liveCount is set before the scan below, so the scan keeps only keys whose index
                // in owner.map is below this new value.
                subcomposeLayout.liveCount = this.value;
                this.next.cleanup();
                RippleStateMap map = subcomposeLayout.table;
                long[] controlBytes = map.controlBytes;
                // Control words are scanned from group 0 through length minus 2 of the array.
                int lastIndex = controlBytes.length - 2;
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long entry = controlBytes[group];
                        // Groups that fail this test on the control word are skipped entirely.
                        if ((((~entry) << 7) & entry & (-9187201950435737472L)) != -9187201950435737472L) {
                            // For a group before lastIndex the shifted sign bit is 0, giving 8
                            // slots; for group equal to lastIndex it is 1, giving 7 slots, and the
                            // loop then breaks.
                            int slotsToProcess = 8 - ((~(group - lastIndex)) >>> 31);
                            for (int slot = 0; slot < slotsToProcess; slot++) {
                                // Only slots whose low control byte is below 128 are examined;
                                // entry is then shifted by 8 to reach the next slot.
                                if ((255 & entry) < 128) {
                                    int index = (group << 3) + slot;
                                    Object key = map.keys[index];
                                    ClearTaskHolder clearTaskHolder = (ClearTaskHolder) map.values[index];
                                    ObjectIndexMap objectIndexMap = subcomposeLayout.map;
                                    int slotIndex = objectIndexMap.indexOf(key);
                                    // A key missing from owner.map, or found at or beyond
                                    // liveCount, is dropped from the table. If it has an index
                                    // there, its value is set to REMOVED, and its holder is
                                    // cleared only when the key was still pending.
                                    if (slotIndex < 0 || slotIndex >= subcomposeLayout.liveCount) {
                                        if (slotIndex >= 0) {
                                            Object removed = ScatterMapSentinels.REMOVED;
                                            Object[] objArr = objectIndexMap.values;
                                            Object prevValue = objArr[slotIndex];
                                            objArr[slotIndex] = removed;
                                        }
                                        if (subcomposeLayout.pending.remove(key)) {
                                            clearTaskHolder.clear();
                                        }
                                        map.removeAt(index);
                                    }
                                }
                                entry >>= 8;
                            }
                            if (slotsToProcess != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        } else {
                            group++;
                        }
                    }
                }
                // After pruning, the owner is trimmed to activeCount, which this branch doesn't
                // change.
                subcomposeLayout.trimTo(subcomposeLayout.activeCount);
                return;
            default:
                SubcomposeLayout subcomposeLayout2 = this.owner;
                // This branch sets activeCount instead, and it trims only when state.owner is
                // null.
                subcomposeLayout2.activeCount = this.value;
                this.next.cleanup();
                if (subcomposeLayout2.state.owner == null) {
                    subcomposeLayout2.trimTo(subcomposeLayout2.activeCount);
                }
                return;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.source.size();
            default:
                return this.source.size();
        }
    }

    @Override
    public final Function1 getCallback() {
        switch (this.kind) {
            case 0:
                return this.source.getCallback();
            default:
                return this.source.getCallback();
        }
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return this.source.getCount();
            default:
                return this.source.getCount();
        }
    }
}
