/*
 * Static helpers over a group table of five ints per group and over a list of anchors sorted by
 * location. The group helpers index the int array at address times five plus a field offset. The
 * anchor helpers binary-search by location and resolve negative locations against an effective
 * size.
 */
package app.core;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import kotlin.jvm.internal.Intrinsics;

public abstract class SlotTableSupport {
    public static final int groupSize(int address, int[] groups) {
        // For example, address 2 reads groups[13].
        return groups[address * 5 + 3];
    }

    /** Index of the anchor at the location, or the insertion point when none matches. */
    public static final int locationOf(ArrayList anchors, int index, int effectiveSize) {
        int found = search(anchors, index, effectiveSize);
        if (found >= 0) {
            return found;
        }
        // A miss from search is minus the insertion point minus one; adding one and negating
        // recovers it, so -3 becomes 2.
        found++;
        return -found;
    }

    public static final int slotAnchor(int address, int[] groups) {
        int base = address * 5;
        int dataAnchor = groups[base + 4];
        // For example, an info word of 0x30000000 shifts to 3, which has two set bits, so a data
        // anchor of 10 gives 12.
        return Integer.bitCount(groups[base + 1] >> 28) + dataAnchor;
    }

    public static final void updateNodeCount(int address, int value, int[] groups) {
        int infoIndex = address * 5 + 1;
        // Keeps the top six bits and ORs in value, which must fit the low 26 bits. For example,
        // 0x04000007 with value 3 gives 0x04000003.
        groups[infoIndex] = value | groups[infoIndex] & 0xfc000000;
    }

    /** Binary search over anchors; negative locations count from the end. */
    public static final int search(ArrayList anchors, int index, int effectiveSize) {
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int location = ((LocationRef) anchors.get(mid)).location;
            // With effectiveSize 10, a location of -2 compares as 8.
            if (location < 0) {
                location += effectiveSize;
            }
            int cmp = Intrinsics.compare(location, index);
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
