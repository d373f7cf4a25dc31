// The rest of class DispatchFunction5: the tags whose names are not joined yet. Each moves back into
// DispatchFunction5.java once what it uses is in the build.
package app.core;

import android.content.Context;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import okhttp3.Call;
import kotlin.Pair;
import kotlinx.coroutines.Job;

public abstract class DispatchFunction5 {
    /**
     * Objects built through this constructor always take the tag 4 branch, with the given target
     * as the value that branch draws.
     */
    public DispatchFunction5(dg0 marker, Object target) {
        this.tag = 4;
        this.target = target;
    }


    /**
     * The tag decides the argument types and the result. Tags 1, 4, 9, 15, 16, 23, 26 and 27 are
     * composable bodies returning Unit. Tag 2 compares rectangles, 3 filters a pointer id, 11
     * saves a list, and 17, 24 and 25 react to snapshot change sets. Tag 18 is a fold step over
     * coroutine context elements. Tag 19 launches work, 21 forwards a selection, 22 compares
     * positions, and the default finds the next delimiter in a character sequence.
     */
    public final Object i(Object a1, Object a2) {
        switch (this.tag) {
            case 1:
                // The incoming mask is unboxed but not passed on; the launch gets its own mask.
                UiComposer composer2 = UiComposer.of(a1);
                ((Integer) a2).intValue();
                Coroutines.launchFor((Z6) this.target, composer2, Mo.B(1));
                return Unit.INSTANCE;
            case 2:
                RectF rectF = (RectF) a1;
                RectF rectF2 = (RectF) a2;
                mC0 rect = SessionRenewer.toRect(rectF);
                mC0 rect2 = SessionRenewer.toRect(rectF2);
                // Both RectF values are converted before comparing. The target's kind 4 takes the
                // first call, and every other kind takes the second, with the rectangles' roles
                // swapped.
                switch (((dp0) this.target).kind) {
                    case 4:
                        return rect.h(rect2);
                    default:
                        return rect2.a(rect.c());
                }
            case 3:
                pG0 scope = (pG0) a1;
                Long valueOf = (Long) a2;
                long longValue = valueOf.longValue();
                ZJ0 state = (ZJ0) this.target;
                // The boxed id comes back unchanged when PointerGuard.check accepts it for the
                // state, and null otherwise.
                if (PointerGuard.check(state, longValue)) {
                    return valueOf;
                }
                return null;
            case 4:
                UiComposer composer3 = UiComposer.of(a1);
                int intValue = ((Integer) a2).intValue();
                // The default brush draws the target with mask 0 only when the composer accepts
                // the mask's low bit and whether its low two bits differ from 2; otherwise the
                // composer's other call runs. Tags 16 and 23 use the same test.
                if (composer3.ax(intValue & 1, (intValue & 3) != 2)) {
                    PrinterHelpers.defaultBrush.h(this.target, composer3, 0);
                } else {
                    composer3.A();
                }
                return Unit.INSTANCE;
            case 5:
                ((Integer) a1).intValue();
                // Tag 5 only unboxes its first argument and dispatches on the second one's type.
                // An sv joins the dispatcher's pending set and is also handed to the dispatcher's
                // f. The three type checks are independent, so a value of more than one of these
                // types gets every matching call.
                boolean isLifecycleCallback = a2 instanceof sv;
                io.sentry.android.replay.screenshot.e dispatcher = (io.sentry.android.replay.screenshot.e) this.target;
                if (isLifecycleCallback) {
                    sv viewTreeObserverListener = (sv) a2;
                    hh0 pending = (hh0) dispatcher.h;
                    // The pending set is created on first use and stored back in the dispatcher,
                    // so later listeners join the same set.
                    if (pending == null) {
                        hh0 unusedSet = iH0.a;
                        pending = new hh0();
                        dispatcher.h = pending;
                    }
                    pending.j(viewTreeObserverListener);
                    ((qh0) dispatcher.f).b(viewTreeObserverListener);
                }
                if (a2 instanceof oD0) {
                    dispatcher.h((oD0) a2);
                }
                if (a2 instanceof XB0) {
                    ((XB0) a2).d();
                }
                return Unit.INSTANCE;
            case 9:
                UiComposer composer6 = UiComposer.of(a1);
                ((Integer) a2).intValue();
                ImageUtils.ShowSnapshotSummary((XK) this.target, composer6, Mo.B(1));
                return Unit.INSTANCE;
            case 11:
                pG0 saverScope = (pG0) a1;
                // Tag 11 turns the value into a list through the target, then checks each non-null
                // item against the scope's registry when there is one. The first item the registry
                // rejects throws, naming its index and value. Null items and scopes without a
                // registry are not checked.
                List list = (List) ((FR) this.target).i(saverScope, a2);
                int i = 0;
                int size = list.size();
                while (i < size) {
                    Object obj = list.get(i);
                    if (obj != null) {
                        wG0 registry = saverScope.h;
                        if (registry != null && !registry.c(obj)) {
                            throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + obj).toString());
                        }
                    }
                    i++;
                }
                // An empty list saves as null; a non-empty one is copied into a new ArrayList.
                if (!list.isEmpty()) {
                    return new ArrayList(list);
                }
                return null;
            case 15:
                UiComposer composer8 = UiComposer.of(a1);
                ((Integer) a2).intValue();
                JogControls.Content((MotionControlAvailability) this.target, composer8, Mo.B(1));
                return Unit.INSTANCE;
            case 16:
                UiComposer composer9 = UiComposer.of(a1);
                int intValue2 = ((Integer) a2).intValue();
                if (composer9.ax(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ((lH0) this.target).d().i(composer9, 0);
                } else {
                    composer9.A();
                }
                return Unit.INSTANCE;
            case 17:
                gC0 recomposer = (gC0) this.target;
                Set changedSet = (Set) a1;
                Snapshot snapshot = (Snapshot) a2;
                Object continuation = null;
                // Tag 17 works under the recomposer's lock and records changes only when its state
                // compares at or above Idle. Below that, the set is dropped and nothing is
                // resumed.
                synchronized (recomposer.c) {
                    if (((aC0) recomposer.u.getValue()).compareTo(aC0.Idle) >= 0) {
                        hh0 pendingLocks = recomposer.h;
                        // A kH0 set is read straight from its backing table and any other Set
                        // through its iterator. Both paths add the same objects.
                        if (changedSet instanceof kH0) {
                            hh0 invalidations = ((kH0) changedSet).g;
                            Object[] objArr = invalidations.b;
                            long[] jArr = invalidations.a;
                            int length = jArr.length - 2;
                            // Walk the metadata groups and visit every occupied slot
                            if (length >= 0) {
                                int i2 = 0;
                                while (true) {
                                    long j2 = jArr[i2];
                                    if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Each group has 8 slots except the last, which has 7. The
                                        // shift gives 1 only when i2 equals length: with a length
                                        // of 3, groups 0 to 2 get 8 slots and group 3 gets 7.
                                        int i3 = 8 - ((~(i2 - length)) >>> 31);
                                        for (int i4 = 0; i4 < i3; i4++) {
                                            // A slot whose low byte is below 128 holds an entry,
                                            // whose object sits at index group × 8 + slot in the
                                            // values array. Each pass shifts the next slot's byte
                                            // into place.
                                            if ((255 & j2) < 128) {
                                                Object changed = objArr[(i2 << 3) + i4];
                                                // A GS0 is added only when its c(1) check passes;
                                                // any other object is always added.
                                                if (!(changed instanceof GS0) || ((GS0) changed).c(1)) {
                                                    pendingLocks.a(changed);
                                                }
                                            }
                                            j2 >>= 8;
                                        }
                                        // Only the last group has fewer than 8 slots, so the walk
                                        // stops after it.
                                        if (i3 != 8) {
                                            break;
                                        }
                                    }
                                    if (i2 == length) {
                                        break;
                                    }
                                    i2++;
                                }
                            }
                        } else {
                            Iterator it2 = changedSet.iterator();
                            while (it2.hasNext()) {
                                Object next = it2.next();
                                if (!(next instanceof GS0) || ((GS0) next).c(1)) {
                                    pendingLocks.a(next);
                                }
                            }
                        }
                        // The continuation is taken inside the lock but resumed with Unit only
                        // after the lock is released.
                        continuation = recomposer.ac();
                    }
                }
                if (continuation != null) {
                    Unit unit = Unit.INSTANCE;
                    ((In) continuation).g(unit);
                }
                return Unit.INSTANCE;
            case 18:
                int intValue3 = ((Integer) a1).intValue();
                wB element = (wB) a2;
                xB key = element.getKey();
                aG0 collector = (aG0) this.target;
                wB collectElement = collector.k.ab(key);
                // For a key other than W61.as, the element must be the very instance the
                // collector's stored context holds for that key. A match adds one to the running
                // count, and a mismatch returns Integer.MIN_VALUE.
                if (key != W61.as) {
                    wB context = element;
                    if (context == collectElement) {
                        return Integer.valueOf(intValue3 + 1);
                    }
                    return Integer.MIN_VALUE;
                }
                Job job = (Job) collectElement;
                Job emissionJob = (Job) element;
                // The emitting job climbs its parents through tH0 scope coroutines. It stops on
                // reaching the collector's job, on running out of parents, or on meeting a job of
                // another type.
                while (emissionJob != null && emissionJob != job) {
                    if (!(emissionJob instanceof tH0)) {
                        break;
                    }
                    tH0 scopeCoroutine = (tH0) emissionJob;
                    Yo childHandle = (Yo) Y00.h.get(scopeCoroutine);
                    emissionJob = childHandle != null ? childHandle.getParent() : null;
                }
                // An emission whose job chain never reaches the collector's job throws, naming
                // both jobs.
                if (emissionJob != job) {
                    StringBuilder sb = new StringBuilder("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                    sb.append(emissionJob);
                    sb.append(", expected child of ");
                    sb.append(job);
                    sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    throw new IllegalStateException(sb.toString().toString());
                }
                // When the collector's job is present and matched, the count goes up by one. When
                // both jobs are null, the count is returned unchanged.
                if (job != null) {
                    return Integer.valueOf(intValue3 + 1);
                }
                return intValue3;
            case 19:
                float floatValue = ((Float) a1).floatValue();
                float floatValue2 = ((Float) a2).floatValue();
                bI0 ui = (bI0) this.target;
                // Tag 19 launches the work for the two floats on the target's scope and returns
                // true without waiting for it.
                Coroutines.launch(ui.f0(), null, null, new ZH0(ui, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            case 21:
                wW0 callback3 = (wW0) a1;
                Context context2 = (Context) a2;
                WJ0 selectionState = (WJ0) this.target;
                Pair d = selectionState.d();
                // Tag 21 forwards the selection's current pair when there is one, and null for
                // both halves when there is not. It also passes the target's w and a
                // DispatchFunction6 of kind 24 over the same state and context.
                Ro0.a(callback3, context2, false, d != null ? (Qb) d.getFirst() : null, d != null ? (oY0) d.getSecond() : null, selectionState.w, new DispatchFunction6(24, selectionState, context2));
                return Unit.INSTANCE;
            case 22:
                Dg0 left = (Dg0) a1;
                Dg0 right = (Dg0) a2;
                Y10 leftCoordinates = left.c();
                Y10 rightCoordinates = right.c();
                Y10 coordinates = (Y10) this.target;
                // Tag 22 places both entries in the target's coordinates, and a missing coordinate
                // counts as 0. Each packed long holds one float in its low 32 bits and another in
                // its high 32 bits.
                long o = leftCoordinates != null ? coordinates.o(leftCoordinates, 0L) : 0L;
                long o2 = rightCoordinates != null ? coordinates.o(rightCoordinates, 0L) : 0L;
                int i5 = (int) (o & 4294967295L);
                int i6 = (int) (o2 & 4294967295L);
                // The low-half floats go to MiscUtils.w unless they are equal; then the high
                // halves decide. For example, low halves 10 and 10 with high halves 3 and 5 pass 3
                // and 5.
                if (Float.intBitsToFloat(i5) == Float.intBitsToFloat(i6)) {
                    return MiscUtils.w(Float.valueOf(Float.intBitsToFloat((int) (o >> 32))), Float.valueOf(Float.intBitsToFloat((int) (o2 >> 32))));
                }
                return MiscUtils.w(Float.valueOf(Float.intBitsToFloat(i5)), Float.valueOf(Float.intBitsToFloat(i6)));
            case 23:
                UiComposer composer10 = UiComposer.of(a1);
                int intValue4 = ((Integer) a2).intValue();
                if (composer10.ax(intValue4 & 1, (intValue4 & 3) != 2)) {
                    ((yN0) this.target).b.a(0, composer10);
                } else {
                    composer10.A();
                }
                return Unit.INSTANCE;
            case 24:
                Set changedSet2 = (Set) a1;
                Snapshot snapshot2 = (Snapshot) a2;
                // Tag 24 calls the target's n with the whole set at most once. It does so at the
                // first changed object that is not a GS0, or is a GS0 whose c(4) passes. An empty
                // set, or one with no such object, triggers no call.
                if (!(changedSet2 instanceof kH0)) {
                    Iterable iterable = (Iterable) changedSet2;
                    // An empty collection is passed over without creating an iterator.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it3 = iterable.iterator();
                        while (true) {
                            if (it3.hasNext()) {
                                Object next2 = it3.next();
                                if (next2 instanceof GS0) {
                                    if (((GS0) next2).c(4)) {
                                        ((Dk) this.target).n(changedSet2);
                                        break;
                                    }
                                } else {
                                    ((Dk) this.target).n(changedSet2);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                } else {
                    // This is the same group-and-slot walk as tag 17, except that it returns at
                    // the first qualifying object instead of visiting them all.
                    hh0 changes = ((kH0) changedSet2).g;
                    Object[] objArr2 = changes.b;
                    long[] jArr2 = changes.a;
                    int length2 = jArr2.length - 2;
                    // Walk the metadata groups and stop at the first relevant change
                    if (length2 >= 0) {
                        int i7 = 0;
                        while (true) {
                            long j4 = jArr2[i7];
                            if ((((~j4) << 7) & j4 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i8 = 8 - ((~(i7 - length2)) >>> 31);
                                for (int i9 = 0; i9 < i8; i9++) {
                                    if ((j4 & 255) < 128) {
                                        Object changed2 = objArr2[(i7 << 3) + i9];
                                        if (!(changed2 instanceof GS0) || ((GS0) changed2).c(4)) {
                                            ((Dk) this.target).n(changedSet2);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    j4 >>= 8;
                                }
                                if (i8 != 8) {
                                    break;
                                }
                            }
                            if (i7 == length2) {
                                break;
                            }
                            i7++;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 25:
                Set changedSet3 = (Set) a1;
                Snapshot snapshot3 = (Snapshot) a2;
                sP0 observer = (sP0) this.target;
                // Tag 25 merges the changed set into the observer's pending value without a lock.
                // Null becomes the set itself, a stored Set becomes the union of both, and a
                // stored List has the set's items appended. Any other stored value throws.
                while (true) {
                    AtomicReference atomicReference = observer.b;
                    Object obj2 = atomicReference.get();
                    Collection collection;
                    if (obj2 == null) {
                        collection = (Collection) changedSet3;
                    } else if (obj2 instanceof Set) {
                        collection = Lists.unionOf(new Set[]{(Set) obj2, changedSet3});
                    } else {
                        if (!(obj2 instanceof List)) {
                            Qv.b("Unexpected notification");
                            throw new RetryException(0);
                        }
                        collection = ListUtils.plus((Collection) obj2, CollectionsKt.toList(changedSet3));
                    }
                    // The swap is retried only while the reference still holds the value the merge
                    // was built from. If another thread has changed it, the outer loop rebuilds
                    // the merge from the new value, so neither change is lost.
                    do {
                        if (atomicReference.compareAndSet(obj2, collection)) {
                            // Only after a successful swap does the observer's check decide
                            // whether a Loader of kind 6 over the observer is handed on.
                            if (observer.c()) {
                                observer.a.a(new Loader(6, observer));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj2);
                }
            case 26:
                UiComposer composer11 = UiComposer.of(a1);
                ((Integer) a2).intValue();
                ComposeWidgets.showSpoolDetails((SpoolmanVendorRecord) this.target, composer11, Mo.B(1));
                return Unit.INSTANCE;
            case 27:
                UiComposer composer12 = UiComposer.of(a1);
                ((Integer) a2).intValue();
                ComposeWidgets.MaterialDetails((FilamentSnapshot) this.target, composer12, Mo.B(1));
                return Unit.INSTANCE;
            default:
                // The default tag finds the earliest position at or after startIndex where any
                // delimiter in the target list occurs. It returns that index paired with the
                // matched delimiter's length, or null when nothing matches.
                CharSequence $this$DelimitedRangesSequence = (CharSequence) a1;
                int startIndex = ((Integer) a2).intValue();
                Intrinsics.checkNotNullParameter($this$DelimitedRangesSequence, "$this$DelimitedRangesSequence");
                List delimiters = (List) this.target;
                Pair pair = null;
                // A single delimiter is found with one indexOf call, with no scan over positions.
                if (delimiters.size() == 1) {
                    String delimiter = (String) ListUtils.first(delimiters);
                    int indexOf$default = StringUtils.indexOf($this$DelimitedRangesSequence, delimiter, startIndex, false, 4);
                    if (indexOf$default >= 0) {
                        pair = new Pair(Integer.valueOf(indexOf$default), delimiter);
                    }
                } else {
                    // A negative start is raised to 0, and positions are tried one by one up to
                    // the range's last value. For "a,b;c" with the delimiters "," and ";" from
                    // index 2, position 2 fails and position 3 matches ";", so the result is 3
                    // paired with 1.
                    int first = startIndex < 0 ? 0 : startIndex;
                    RZ intRange = new TZ(first, $this$DelimitedRangesSequence.length(), 1);
                    int last = intRange.h;
                    int step = intRange.i;
                    // A String is compared through TextUtils2.regionMatches and any other
                    // CharSequence through StringUtils.regionMatches; both loops otherwise follow
                    // the same steps.
                    if ($this$DelimitedRangesSequence instanceof String) {
                        // When the range is empty, as with a start past the end, nothing is
                        // scanned and the result is null.
                        if (step > 0 && first <= last || step < 0 && last <= first) {
                            while (true) {
                                Iterator it4 = delimiters.iterator();
                                String match = null;
                                // At each position the delimiters are tried in list order, so if
                                // two match at the same position, the earlier one in the list
                                // wins, even when it is shorter.
                                while (it4.hasNext()) {
                                    String candidate = (String) it4.next();
                                    if (TextUtils2.regionMatches(0, first, candidate.length(), candidate, (String) $this$DelimitedRangesSequence, false)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    pair = new Pair(Integer.valueOf(first), match);
                                    break;
                                }
                                if (first == last) {
                                    break;
                                }
                                first += step;
                            }
                        }
                    } else if (step > 0 && first <= last || step < 0 && last <= first) {
                        while (true) {
                            Iterator it5 = delimiters.iterator();
                            String match = null;
                            while (it5.hasNext()) {
                                String candidate = (String) it5.next();
                                if (StringUtils.regionMatches(candidate, 0, $this$DelimitedRangesSequence, first, candidate.length(), false)) {
                                    match = candidate;
                                    break;
                                }
                            }
                            if (match != null) {
                                pair = new Pair(Integer.valueOf(first), match);
                                break;
                            }
                            if (first == last) {
                                break;
                            }
                            first += step;
                        }
                    }
                }
                // The matched delimiter is replaced by its length in the returned pair.
                if (pair != null) {
                    return new Pair(pair.getFirst(), Integer.valueOf(((String) pair.getSecond()).length()));
                }
                return null;
        }
    }
}
