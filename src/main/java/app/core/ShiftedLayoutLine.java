/*
 * Wraps a measured layout result: the five Eb0 methods forward to delegate, and withOffset moves
 * its items by delta in place and returns a copy with an adjusted start index. withOffset returns
 * null, leaving every item untouched, in these cases: canEdit is set, items is empty, info is
 * null, the new start falls outside [0, info.l), an end item has n set, or the end items lack room
 * for the shift. packedSize folds delegate's e() and c() into one long.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class ShiftedLayoutLine implements Eb0 {
    public final b40 info;
    /**
     * Decreased by delta in withOffset; the result must stay at least 0 and below info.l.
     */
    public final int startIndex;
    public final boolean keepLast;
    public final float width;
    public final Eb0 delegate;
    public final float height;
    public final boolean canEdit;
    public final CoroutineScope style;
    public final oG lineBreaker;
    public final long packedOrigin;
    /**
     * A List of b40; withOffset mutates its elements, and the returned copy shares the same list.
     */
    public final Object items;
    public final int lineEnd;
    public final int lineEndTop;
    public final int flags;
    public final Rl0 spanInfo;
    public final int startOffset;
    public final int endOffset;

    public ShiftedLayoutLine(b40 info, int startIndex, boolean keepLast, float width, Eb0 delegate, float height, boolean canEdit, CoroutineScope style, oG lineBreaker, long packedOrigin, List items, int lineEnd, int lineEndTop, int flags, Rl0 spanInfo, int startOffset, int endOffset) {
        this.info = info;
        this.startIndex = startIndex;
        this.keepLast = keepLast;
        this.width = width;
        this.delegate = delegate;
        this.height = height;
        this.canEdit = canEdit;
        this.style = style;
        this.lineBreaker = lineBreaker;
        this.packedOrigin = packedOrigin;
        this.items = items;
        this.lineEnd = lineEnd;
        this.lineEndTop = lineEndTop;
        this.flags = flags;
        this.spanInfo = spanInfo;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Map a() {
        return this.delegate.a();
    }

    @Override
    public final void b() {
        this.delegate.b();
    }

    @Override
    public final int c() {
        return this.delegate.c();
    }

    @Override
    public final BR d() {
        return this.delegate.d();
    }

    @Override
    public final int e() {
        return this.delegate.e();
    }

    // Shifts all items by delta without remeasuring; returns null when that is not possible.
    public final ShiftedLayoutLine withOffset(int delta, boolean updatePlaceables) {
        if (this.canEdit || ((List) this.items).isEmpty()) {
            return null;
        }
        b40 current = this.info;
        if (current == null) {
            return null;
        }
        int newStart = this.startIndex - delta;
        if (newStart < 0 || newStart >= current.l) {
            return null;
        }
        b40 firstItem = (b40) CollectionsKt.first((List) this.items);
        b40 lastItem = (b40) CollectionsKt.last((List) this.items);
        if (firstItem.n || lastItem.n) {
            return null;
        }
        if (delta < 0) {
            // Room check for a negative delta: with lineEnd 100, firstItem.j 40 and firstItem.l 80
            // the room is 20, so delta -20 returns null and -19 passes, if the last item also
            // allows it.
            if (Math.min(firstItem.l - (this.lineEnd - firstItem.j), lastItem.l - (this.lineEndTop - lastItem.j)) <= (-delta)) {
                return null;
            }
        } else if (Math.min(this.lineEnd - firstItem.j, this.lineEndTop - lastItem.j) <= delta) {
            return null;
        }
        int size = ((List) this.items).size();
        for (int index = 0; index < size; index++) {
            b40 item = (b40) ((List) this.items).get(index);
            if (!item.n) {
                item.j += delta;
                int[] offsets = item.p;
                int length = offsets.length;
                for (int i = 0; i < length; i++) {
                    // Only odd indices of p get delta: {0, 10, 5, 20} shifted by 3 becomes {0, 13,
                    // 5, 23}.
                    if ((i & 1) != 0) {
                        offsets[i] = offsets[i] + delta;
                    }
                }
                if (updatePlaceables) {
                    int placeableCount = item.b.size();
                    for (int placeable = 0; placeable < placeableCount; placeable++) {
                        // The same key, item.g, is passed for every placeable index.
                        Object key = item.g;
                        item.i.a(placeable, key);
                    }
                }
            }
        }
        Eb0 delegate = this.delegate;
        // delta goes in the width slot, and keepLast stays true once any positive shift has been
        // applied.
        return new ShiftedLayoutLine(this.info, newStart, this.keepLast || delta > 0, delta, delegate, this.height, this.canEdit, this.style, this.lineBreaker, this.packedOrigin, (List) this.items, this.lineEnd, this.lineEndTop, this.flags, this.spanInfo, this.startOffset, this.endOffset);
    }

    public final long packedSize() {
        Eb0 delegate = this.delegate;
        // e() fills the high 32 bits; c() is masked so a negative value cannot overwrite them. e()
        // = 3 and c() = 5 give 12884901893.
        return ((long) delegate.e() << 32) | (delegate.c() & 4294967295L);
    }
}
