// The rest of class ActionHandler: its other constructors, the kinds' handlers and the dispatch on kind, whose names are
// not joined yet. Each moves back into ActionHandler.java once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.builders.ListBuilder;
import kotlin.Pair;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.collections.SetsKt;

/**
 * ActionHandler carries a kind number and three untyped slots, primary, secondary and tertiary.
 * a(Object) switches on kind and casts each slot to the type that kind expects. A slot therefore
 * means something different in every kind, and a handler built with one kind's layout but
 * dispatched under another fails with a ClassCastException.
 */
public abstract class ActionHandler {

    /**
     * This constructor builds a kind 6 handler. Case 6 of a() casts primary to sy, secondary to
     * Job and tertiary to gI0, so the three assignments below must stay in this layout. The n21
     * argument is not stored.
     */
    public ActionHandler(final sy scrollLogic, final n21 unused, final Job job, final gI0 scrollScope) {
        this.kind = 6;
        this.primary = scrollLogic;
        this.secondary = job;
        this.tertiary = scrollScope;
    }

    /**
     * This constructor builds a kind 13 handler. The slots are filled out of parameter order: case
     * 13 reads the owner from secondary, the event from tertiary and the callback from primary.
     */
    public ActionHandler(final LifecycleOwner owner, final V40 event, final BR callback) {
        this.kind = 13;
        this.secondary = owner;
        this.tertiary = event;
        this.primary = callback;
    }

    /**
     * This is kind 11. It draws every object in the model onto the draw scope, scaled from the
     * bounds in primary (corner a and corner b) into the padded canvas. An object with three or
     * more points becomes a filled and stroked closed path. An object with fewer points becomes a
     * dot at its center, or nothing if it has no center. Nothing is drawn when primary is null or
     * when the bounds have no positive width or height.
     */
    private final Object drawPathLayer(Object o) {
        vI scope = (vI) o;
        ar0 bounds = (ar0) this.primary;
        if (bounds != null) {
            wt0 max = bounds.b;
            wt0 min = bounds.a;
            // Width and height are the differences between corner b and corner a. If either is
            // zero or negative, the whole drawing is skipped rather than scaling by a degenerate
            // span.
            double width = max.a - min.a;
            if (width > 0.0) {
                double height = max.b - min.b;
                if (height > 0.0) {
                    float padding = scope.w(14);
                    // scope.b() returns a packed long. The high 32 bits carry the width's float
                    // bits and the low 32 bits carry the height's, which is why the two halves are
                    // unpacked separately here and on the height line below.
                    float canvasWidth = Float.intBitsToFloat((int) (scope.b() >> 32));
                    float doublePadding = 2.0F * padding;
                    // The padding is taken off both sides. For example, a width of 300 with a
                    // padding of 14 leaves 300 - 28 = 272 to scale into.
                    float availableWidth = canvasWidth - doublePadding;
                    // The span is clamped to at least 1, so a canvas narrower than twice the
                    // padding still gets a positive span. For example, a width of 20 with a
                    // padding of 14 gives -8, which becomes 1.
                    if (availableWidth < 1.0F) {
                        availableWidth = 1.0F;
                    }
                    float availableHeight = Float.intBitsToFloat((int) (scope.b() & 0xffffffffL)) - doublePadding;
                    if (availableHeight < 1.0F) {
                        availableHeight = 1.0F;
                    }
                    XK model = (XK) this.secondary;
                    // model.b holds the objects, model.c holds the excluded names, and model.d is
                    // the name of the current object. The colors are read from tertiary on every
                    // pass.
                    for (Ht0 object : (List<Ht0>) model.b) {
                        String name = object.a;
                        boolean excluded = model.c.contains(name);
                        boolean current = object.a.equals(model.d);
                        ND colors = (ND) this.tertiary;
                        long color;
                        // Exclusion is checked first, so an object that is both excluded and
                        // current gets the excluded color (colors.q through Ur.b with 0.38).
                        // Otherwise the current object uses colors.l and every other object uses
                        // colors.m.
                        if (excluded) {
                            color = Ur.b(0.38F, colors.q);
                        } else {
                            color = current ? colors.l : colors.m;
                        }
                        ListBuilder polygon = object.c;
                        // Three points is the least that forms an area. Objects with fewer points
                        // fall through to the center dot in the else branch.
                        if (polygon.a() >= 3) {
                            D9 path = G9.a();
                            // Each point passes through pc.h with the same padding, bounds and
                            // spans, so vertices and dots share one mapping. The packed long it
                            // returns is split with x in the high 32 bits and y in the low 32
                            // bits, the same layout as scope.b().
                            long start = pc.h(padding, bounds, width, availableWidth, scope, height, availableHeight,
                                    (wt0) CollectionsKt.first(polygon));
                            path.g(Float.intBitsToFloat((int) (start >> 32)),
                                    Float.intBitsToFloat((int) (start & 0xffffffffL)));
                            // path.g already took the first vertex, so drop(polygon, 1) feeds only
                            // the later vertices to path.f. Then path.d is called after the loop.
                            Iterator iterator = CollectionsKt.drop(polygon, 1).iterator();
                            while (iterator.hasNext()) {
                                long point = pc.h(padding, bounds, width, availableWidth, scope, height,
                                        availableHeight, (wt0) iterator.next());
                                path.f(Float.intBitsToFloat((int) (point >> 32)),
                                        Float.intBitsToFloat((int) (point & 0xffffffffL)));
                            }
                            path.d();
                            // Each polygon is drawn twice over the same path. The fill uses the
                            // color through Ur.b with 0.24 for the current object or 0.12
                            // otherwise, together with SO.a. The outline then uses the unmodified
                            // color with a dT0 width of scope.w(3) for the current object or
                            // scope.w(2) otherwise.
                            vI.as(scope, path, Ur.b(current ? 0.24F : 0.12F, color), SO.a, 52);
                            dT0 stroke = new dT0(scope.w(current ? 3 : 2), 0.0F, 0, 0, null, 30);
                            vI.as(scope, path, color, stroke, 52);
                        } else {
                            wt0 center = object.b;
                            if (center != null) {
                                // A point-like object is drawn as a dot at its center, with
                                // scope.w(6) for the current object and scope.w(4) for others. An
                                // object with no center and fewer than three points draws nothing.
                                vI.af(scope, color, scope.w(current ? 6 : 4),
                                        pc.h(padding, bounds, width, availableWidth, scope, height, availableHeight,
                                                center),
                                        null, 120);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This is kind 19. It registers the entry in tertiary under the key in secondary with the
     * holder in primary. The duplicate check runs before any change, so a rejected key leaves both
     * holder.g and holder.h untouched. For accepted keys, the key is removed from holder.g and
     * then entered into holder.h. The returned cb with tag 6 bundles holder, key and entry.
     */
    private final Object createAtomicSubscription(Object o) {
        sG0 holder = (sG0) this.primary;
        gh0 registry = holder.h;
        Object key = this.secondary;
        // A key that holder.h already reports via b(key) is an error. For example, the key "row"
        // yields the message "Key row was used multiple times ".
        if (registry.b(key)) {
            String message = "Key " + key + " was used multiple times ";
            throw new IllegalArgumentException(message);
        }
        holder.g.remove(key);
        gh0 entries = holder.h;
        zG0 entry = (zG0) this.tertiary;
        entries.m(key, entry);
        return new cb(holder, key, entry, 6);
    }

    /**
     * This is kind 20. When primary.f accepts the change's position for the area in secondary, the
     * change's a() is called and the shared NC0 flag in tertiary is raised. The flag is only ever
     * set to true here and never cleared.
     */
    private final Object onPointerChanged(Object o) {
        aq0 change = (aq0) o;
        long position = change.c;
        pJ0 area = (pJ0) this.secondary;
        if (((Qf0) this.primary).f(position, area)) {
            change.a();
            ((NC0) this.tertiary).g = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * This is kind 21. The argument is ignored. The counter, source and state slots are handed
     * unchanged to a cb with tag 7.
     */
    private final Object claimKey(Object o) {
        CP0 source = (CP0) this.secondary;
        MutableState state = (MutableState) this.tertiary;
        AtomicLong counter = (AtomicLong) this.primary;
        return new cb(counter, source, state, 7);
    }

    /**
     * This is kind 23, used by applyTextStyles as a per-range mapper: primary is a shared NC0
     * flag, secondary is the source range, and tertiary is the merged style. A range is restyled
     * only when the previous range equaled the source (the flag) and this range is a WP0 style
     * range with the same b and c bounds as the source. For example, given [source 2..5, style
     * 2..5], only the second range is replaced.
     */
    private final Object applyCompositionRecord(Object o) {
        Pb range = (Pb) o;
        NC0 flag = (NC0) this.primary;
        boolean enabled = flag.g;
        Pb previous = (Pb) this.secondary;
        Pb result;
        if (enabled && range.a instanceof WP0 && range.b == previous.b && range.c == previous.c) {
            WP0 style = (WP0) this.tertiary;
            // A null merged style is replaced by a WP0 built from default arguments, so the
            // matched range always gets a concrete style object.
            result = new Pb(range.b, range.c,
                    style == null
                            ? new WP0(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                            : style);
        } else {
            result = range;
        }
        // The flag is updated after the decision, so each decision uses the range before it.
        // Because one flag is shared across calls, ranges must be fed in list order.
        flag.g = previous.equals(range);
        return result;
    }

    /**
     * This is kind 24. The list is converted once through primary's g. If the RC0 in tertiary
     * holds a listener, it receives (null, value) first, and then the bB in secondary gets the
     * same value.
     */
    private final Object notifyMenuItems(Object o) {
        List list = (List) o;
        WX0 listener = (WX0) ((RC0) this.tertiary).g;
        MX0 value = ((a71) this.primary).g(list);
        if (listener != null) {
            listener.a(null, value);
        }
        ((bB) this.secondary).a(value);
        return Unit.INSTANCE;
    }

    /**
     * Applies one key command, chosen by the ordinal of p10, to editor or input. Ordinals 27 to 42
     * repeat earlier moves and then call editor.p(), and 12 and 48 do nothing. Any ordinal outside
     * 0 to 48 throws NoWhenBranchMatchedException. For enter and tab the outcome is reported through handled.
     */
    private final Object handleEditorKeyAction(Object o) {
        // Many branches below first null editor.e.a and then act only when the text editor.g.b is
        // non-empty. For those, an empty field leaves the selection as it is.
        pX0 editor = (pX0) o;
        int ordinal = ((p10) this.primary).ordinal();
        NC0 handled = (NC0) this.tertiary;
        MX0 restored = null;
        nX0 input = (nX0) this.secondary;
        switch (ordinal) {
            // If oY0.c(editor.f) holds (the same test case 8 of a() calls collapsed), editor.i()
            // runs. Otherwise the selection shrinks to one point: its oY0.f end when editor.f() is
            // true, or its oY0.e end when false. Case 1 is the mirror image, using m() and the
            // opposite ends.
            case 0:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    if (oY0.c(editor.f)) {
                        editor.i();
                        break;
                    }
                    if (editor.f()) {
                        int start = oY0.f(editor.f);
                        editor.q(start, start);
                        break;
                    }
                    int end = oY0.e(editor.f);
                    editor.q(end, end);
                }
                break;
            case 1:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    if (oY0.c(editor.f)) {
                        editor.m();
                        break;
                    }
                    if (editor.f()) {
                        int end = oY0.e(editor.f);
                        editor.q(end, end);
                        break;
                    }
                    int start = oY0.f(editor.f);
                    editor.q(start, start);
                }
                break;
            // Cases 2 and 3 pick between editor.d() and editor.e() by editor.f() in opposite ways.
            // A null result from either leaves the selection unchanged. The inner non-empty check
            // repeats the outer one.
            case 2: {
                nY0 undo = editor.e;
                undo.a = null;
                if (editor.g.b.length() > 0) {
                    if (editor.f()) {
                        undo.a = null;
                        if (editor.g.b.length() > 0) {
                            Number number = editor.d();
                            if (number != null) {
                                int offset = number.intValue();
                                editor.q(offset, offset);
                            }
                        }
                        break;
                    }
                    undo.a = null;
                    if (editor.g.b.length() > 0) {
                        Number number = editor.e();
                        if (number != null) {
                            int offset = number.intValue();
                            editor.q(offset, offset);
                        }
                    }
                }
                break;
            }
            case 3: {
                nY0 undo = editor.e;
                undo.a = null;
                if (editor.g.b.length() > 0) {
                    if (editor.f()) {
                        undo.a = null;
                        if (editor.g.b.length() > 0) {
                            Number number = editor.e();
                            if (number != null) {
                                int offset = number.intValue();
                                editor.q(offset, offset);
                            }
                        }
                        break;
                    }
                    undo.a = null;
                    if (editor.g.b.length() > 0) {
                        Number number = editor.d();
                        if (number != null) {
                            int offset = number.intValue();
                            editor.q(offset, offset);
                        }
                    }
                }
                break;
            }
            // Cases 4 to 7 call one editor method each without the clear or emptiness check that
            // the neighbouring cases use.
            case 4:
                editor.j();
                break;
            case 5:
                editor.l();
                break;
            case 6:
                editor.o();
                break;
            case 7:
                editor.n();
                break;
            // Cases 8 and 9 choose between editor.o() and editor.n() by editor.f(), with the two
            // cases mapping in opposite directions.
            case 8:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    if (editor.f()) {
                        editor.o();
                        break;
                    }
                    editor.n();
                }
                break;
            case 9:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    if (editor.f()) {
                        editor.n();
                        break;
                    }
                    editor.o();
                }
                break;
            // Cases 10 and 11 step by -1 or +1 through editor.g with the cY0 layout in editor.c.
            // Cases 13 and 14 do the same through editor.h with the dY0 layout in editor.i. Each
            // skips the move when its layout is null.
            case 10:
                if (editor.g.b.length() > 0) {
                    cY0 layout = editor.c;
                    if (layout != null) {
                        int position = editor.g(layout, -1);
                        editor.q(position, position);
                    }
                }
                break;
            case 11:
                if (editor.g.b.length() > 0) {
                    cY0 layout = editor.c;
                    if (layout != null) {
                        int position = editor.g(layout, 1);
                        editor.q(position, position);
                    }
                }
                break;
            case 12:
            case 48:
                break;
            case 13:
                if (editor.g.b.length() > 0) {
                    dY0 layout = editor.i;
                    if (layout != null) {
                        int position = editor.h(layout, -1);
                        editor.q(position, position);
                    }
                }
                break;
            case 14:
                if (editor.g.b.length() > 0) {
                    dY0 layout = editor.i;
                    if (layout != null) {
                        int position = editor.h(layout, 1);
                        editor.q(position, position);
                    }
                }
                break;
            // Case 15 puts a collapsed selection at offset 0, and case 16 puts one at the text
            // length. For "abc", case 16 calls q(3, 3).
            case 15:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    editor.q(0, 0);
                }
                break;
            case 16: {
                editor.e.a = null;
                Qb text = editor.g;
                if (text.b.length() > 0) {
                    int length = text.b.length();
                    editor.q(length, length);
                }
                break;
            }
            // Cases 17 to 19 act only on input.b, not on the editor.
            case 17:
                input.b.d(false);
                break;
            case 18:
                input.b.p();
                break;
            case 19:
                input.b.f();
                break;
            // Cases 20 to 25 differ only in the UQ0 code, 14 to 19. The command list editor.a
            // builds is passed to input.a, and a null list sends nothing.
            case 20: {
                List commands = editor.a(new UQ0(14));
                if (commands != null) {
                    input.a(commands);
                }
                break;
            }
            case 21: {
                List commands = editor.a(new UQ0(15));
                if (commands != null) {
                    input.a(commands);
                }
                break;
            }
            case 22: {
                List commands = editor.a(new UQ0(16));
                if (commands != null) {
                    input.a(commands);
                }
                break;
            }
            case 23: {
                List commands = editor.a(new UQ0(17));
                if (commands != null) {
                    input.a(commands);
                }
                break;
            }
            case 24: {
                List commands = editor.a(new UQ0(18));
                if (commands != null) {
                    input.a(commands);
                }
                break;
            }
            case 25: {
                List commands = editor.a(new UQ0(19));
                if (commands != null) {
                    input.a(commands);
                }
                break;
            }
            case 26: {
                // This case selects the whole text. For "abc" it calls q(0, 3).
                editor.e.a = null;
                Qb text = editor.g;
                if (text.b.length() > 0) {
                    editor.q(0, text.b.length());
                }
                break;
            }
            // Cases 27 to 42 end with editor.p(), which runs even when the move before it was
            // skipped. Their moves are: 27 as case 0's i(), 28 as case 1's m(), 29 to 32 as 10,
            // 11, 13 and 14, 33 and 34 as 15 and 16, 35 as 3, 36 as 2, 37 to 40 as 4 to 7, 41 as
            // 8, and 42 as 9.
            case 27:
                editor.i();
                editor.p();
                break;
            case 28:
                editor.m();
                editor.p();
                break;
            case 29:
                if (editor.g.b.length() > 0) {
                    cY0 layout = editor.c;
                    if (layout != null) {
                        int position = editor.g(layout, -1);
                        editor.q(position, position);
                    }
                }
                editor.p();
                break;
            case 30:
                if (editor.g.b.length() > 0) {
                    cY0 layout = editor.c;
                    if (layout != null) {
                        int position = editor.g(layout, 1);
                        editor.q(position, position);
                    }
                }
                editor.p();
                break;
            case 31:
                if (editor.g.b.length() > 0) {
                    dY0 layout = editor.i;
                    if (layout != null) {
                        int position = editor.h(layout, -1);
                        editor.q(position, position);
                    }
                }
                editor.p();
                break;
            case 32:
                if (editor.g.b.length() > 0) {
                    dY0 layout = editor.i;
                    if (layout != null) {
                        int position = editor.h(layout, 1);
                        editor.q(position, position);
                    }
                }
                editor.p();
                break;
            case 33:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    editor.q(0, 0);
                }
                editor.p();
                break;
            case 34: {
                editor.e.a = null;
                Qb text = editor.g;
                if (text.b.length() > 0) {
                    int length = text.b.length();
                    editor.q(length, length);
                }
                editor.p();
                break;
            }
            case 35: {
                nY0 undo = editor.e;
                undo.a = null;
                if (editor.g.b.length() > 0) {
                    if (editor.f()) {
                        undo.a = null;
                        if (editor.g.b.length() > 0) {
                            Number number = editor.e();
                            if (number != null) {
                                int offset = number.intValue();
                                editor.q(offset, offset);
                            }
                        }
                    } else {
                        undo.a = null;
                        if (editor.g.b.length() > 0) {
                            Number number = editor.d();
                            if (number != null) {
                                int offset = number.intValue();
                                editor.q(offset, offset);
                            }
                        }
                    }
                }
                editor.p();
                break;
            }
            case 36: {
                nY0 undo = editor.e;
                undo.a = null;
                if (editor.g.b.length() > 0) {
                    if (editor.f()) {
                        undo.a = null;
                        if (editor.g.b.length() > 0) {
                            Number number = editor.d();
                            if (number != null) {
                                int offset = number.intValue();
                                editor.q(offset, offset);
                            }
                        }
                    } else {
                        undo.a = null;
                        if (editor.g.b.length() > 0) {
                            Number number = editor.e();
                            if (number != null) {
                                int offset = number.intValue();
                                editor.q(offset, offset);
                            }
                        }
                    }
                }
                editor.p();
                break;
            }
            case 37:
                editor.j();
                editor.p();
                break;
            case 38:
                editor.l();
                editor.p();
                break;
            case 39:
                editor.o();
                editor.p();
                break;
            case 40:
                editor.n();
                editor.p();
                break;
            case 41:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    if (editor.f()) {
                        editor.o();
                    } else {
                        editor.n();
                    }
                }
                editor.p();
                break;
            case 42:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    if (editor.f()) {
                        editor.n();
                    } else {
                        editor.o();
                    }
                }
                editor.p();
                break;
            // The caret moves to the offset held in the low 32 bits of the packed selection
            // editor.f, giving a collapsed selection there.
            case 43:
                editor.e.a = null;
                if (editor.g.b.length() > 0) {
                    long selection = editor.f;
                    int companion = oY0.c;
                    int end = (int) (selection & 0xffffffffL);
                    editor.q(end, end);
                }
                break;
            // This is enter. When input.e is false, a newline is sent as a one-item command list.
            // Otherwise the result of runner.h.r.b(input.l) is stored in handled.g and nothing is
            // inserted.
            case 44: {
                if (!input.e) {
                    input.a(h11.R(new Os("\n", 1)));
                    break;
                }
                bB runner = input.a.actionRunner;
                handled.g = runner.h.r.b(input.l);
                break;
            }
            // This is tab. It inserts "\t" when input.e is false. Otherwise it inserts nothing and
            // sets handled.g to false.
            case 45:
                if (!input.e) {
                    input.a(h11.R(new Os("\t", 1)));
                    break;
                }
                handled.g = false;
                break;
            case 46: {
                // Undo: record the current value, then step back one history entry.
                Y11 history = input.h;
                // The current value is pushed first, so the step back starts from the newest
                // state. A step needs two entries, top and below. With only one, nothing moves,
                // restored stays null and input.k is not called.
                if (history != null) {
                    long selection = editor.f;
                    Qb text = editor.g;
                    history.a(MX0.a(editor.h, text, selection, 4));
                }
                Y11 undoHistory = input.h;
                if (undoHistory != null) {
                    XG0 top = undoHistory.a;
                    if (top != null) {
                        XG0 below = (XG0) top.b;
                        if (below != null) {
                            undoHistory.a = below;
                            // The running size c drops by the popped value's text length, and the
                            // popped value goes onto the redo stack b. For example, popping "abc"
                            // with c at 10 leaves c at 7.
                            undoHistory.c -= ((MX0) top.c).a.b.length();
                            MX0 undone = (MX0) top.c;
                            XG0 redo = undoHistory.b;
                            undoHistory.b = new XG0(5, redo, undone);
                            restored = (MX0) below.c;
                        }
                    }
                    if (restored != null) {
                        input.k.a(restored);
                    }
                }
                break;
            }
            case 47: {
                // Redo: move the newest redo entry back onto the undo stack.
                Y11 history = input.h;
                // The head of redo stack b returns to undo stack a, and c grows by its text
                // length. For example, with c at 7, redoing "abc" gives 10. An empty redo stack
                // restores nothing.
                if (history != null) {
                    XG0 redo = history.b;
                    if (redo != null) {
                        history.b = (XG0) redo.b;
                        MX0 value = (MX0) redo.c;
                        XG0 undo = history.a;
                        history.a = new XG0(5, undo, value);
                        int size = history.c;
                        history.c = value.a.b.length() + size;
                        restored = (MX0) redo.c;
                    }
                    if (restored != null) {
                        input.k.a(restored);
                    }
                }
                break;
            }
            // An ordinal above 48 lands here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * This is kind 26. It fills the text context menu: primary is the FX0 state, secondary is the
     * coroutine scope for cut, copy and paste, and tertiary is the Context that supplies labels.
     * The candidates are cut, copy, paste, select all and autofill, added in that order, each only
     * when its condition holds. Every click handler is built even when its item is left out.
     * menu.a() is called both before and after the items are added.
     */
    private final Object populateTextMenu(Object o) {
        int none = 0;
        wW0 menu = (wW0) o;
        menu.a();
        IW0 cutItem = IW0.Autofill;
        FX0 state = (FX0) this.primary;
        // Cut needs a selection that is not collapsed, state.j(), an f that is not an fn0, and a
        // non-null h. Copy below drops the state.j() requirement, so a selection can be copied
        // where it cannot be cut.
        int canCut = !oY0.c(state.n().b) && state.j() && !(state.f instanceof fn0) && state.h != null ? 1 : 0;
        xX0 cutAction = new xX0(state, null, 1);
        CoroutineScope scope = (CoroutineScope) this.secondary;
        // Cut, copy and paste each launch an xX0 with mode 1, 2 or 3 on the shared scope through
        // RQ0. The item key, system string and system drawable come from mL0 and android.R.
        RQ0 cutLauncher = new RQ0(scope, cutAction);
        Context context = (Context) this.tertiary;
        Resources resources = context.getResources();
        k40 cutClick = new k40(28, cutLauncher, null);
        Zg0 items = menu.a;
        if (canCut != 0) {
            Object key = mL0.f;
            String label = resources.getString(android.R.string.cut);
            items.a(new HW0(key, label, android.R.attr.actionModeCutDrawable, cutClick));
        }
        IW0 copyItem = IW0.Autofill;
        int canCopy = !oY0.c(state.n().b) && !(state.f instanceof fn0) && state.h != null ? 1 : 0;
        xX0 copyAction = new xX0(state, null, 2);
        RQ0 copyLauncher = new RQ0(scope, copyAction);
        Resources copyResources = context.getResources();
        k40 copyClick = new k40(28, copyLauncher, null);
        if (canCopy != 0) {
            Object key = mL0.g;
            String label = copyResources.getString(android.R.string.copy);
            items.a(new HW0(key, label, android.R.attr.actionModeCopyDrawable, copyClick));
        }
        IW0 pasteItem = IW0.Autofill;
        // Paste needs state.j(), clipboardHasText to be true, and a non-null h. It does not depend
        // on the selection.
        int canPaste = state.j() && ((Boolean) state.clipboardHasText.getValue()).booleanValue() && state.h != null
                ? 1 : 0;
        xX0 pasteAction = new xX0(state, null, 3);
        RQ0 pasteLauncher = new RQ0(scope, pasteAction);
        Resources pasteResources = context.getResources();
        k40 pasteClick = new k40(28, pasteLauncher, null);
        if (canPaste != 0) {
            Object key = mL0.h;
            String label = pasteResources.getString(android.R.string.paste);
            items.a(new HW0(key, label, android.R.attr.actionModePasteDrawable, pasteClick));
        }
        IW0 selectAllItem = IW0.Autofill;
        // Select all is offered only when oY0.d of the selection differs from the text length. Its
        // click pairs IX0 mode 1 as the action with IX0 mode 0.
        int canSelectAll = oY0.d(state.n().b) != state.n().a.b.length() ? 1 : 0;
        IX0 selectAllDone = new IX0(state, 0);
        IX0 selectAllAction = new IX0(state, 1);
        Resources selectAllResources = context.getResources();
        k40 selectAllClick = new k40(28, selectAllAction, selectAllDone);
        if (canSelectAll != 0) {
            Object key = mL0.i;
            String label = selectAllResources.getString(android.R.string.selectAll);
            items.a(new HW0(key, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick));
        }
        IW0 autofillItem = IW0.Autofill;
        // Autofill needs state.j() and a collapsed selection. Unlike the other items, it takes its
        // key, label resource and icon from IW0.Autofill's g, h and i rather than from mL0 and
        // android.R.
        int canAutofill = state.j() && oY0.c(state.n().b) ? 1 : none;
        IX0 autofillAction = new IX0(state, 2);
        Resources autofillResources = context.getResources();
        k40 autofillClick = new k40(28, autofillAction, null);
        if (canAutofill != 0) {
            Object key = autofillItem.g;
            String label = autofillResources.getString(autofillItem.h);
            items.a(new HW0(key, label, autofillItem.i, autofillClick));
        }
        menu.a();
        return Unit.INSTANCE;
    }

    /**
     * This is kind 27. It merges the annotation's styles by interaction flags (bit 1 focused, bit
     * 2 hovered, bit 4 pressed) and rewrites the builder's ranges through a kind 23 mapper. For
     * example, with flags 5, focused = base.c(styles.b), hovered = focused.c(null), and merged =
     * hovered.c(styles.d). Each later layer is passed to c() on the earlier result.
     */
    private final Object applyTextStyles(Object o) {
        tW0 builder = (tW0) o;
        Pb source = (Pb) this.secondary;
        Object annotation = source.a;
        jY0 styles = ((z50) annotation).a();
        WP0 pressed = null;
        WP0 base;
        if (styles != null) {
            base = styles.a;
        } else {
            base = null;
        }
        Um0 interaction = ((A50) this.tertiary).b;
        int flags = interaction.g();
        int index = 0;
        jY0 focusedStyles;
        WP0 focused;
        if ((flags & 1) != 0 && (focusedStyles = ((z50) annotation).a()) != null) {
            focused = focusedStyles.b;
        } else {
            focused = null;
        }
        // If no base style exists, focused passes through unmerged. The same holds for hovered
        // when focused is null, and merged becomes pressed alone when hovered is null.
        if (base != null) {
            focused = base.c(focused);
        }
        jY0 hoveredStyles;
        WP0 hovered;
        if ((interaction.g() & 2) != 0 && (hoveredStyles = ((z50) annotation).a()) != null) {
            hovered = hoveredStyles.c;
        } else {
            hovered = null;
        }
        if (focused != null) {
            hovered = focused.c(hovered);
        }
        if ((interaction.g() & 4) != 0) {
            jY0 pressedStyles = ((z50) annotation).a();
            if (pressedStyles != null) {
                pressed = pressedStyles.d;
            }
        }
        WP0 merged = hovered != null ? hovered.c(pressed) : pressed;
        // The flag starts from NC0(0) and is shared across the whole loop. The mapper's decision
        // for each range depends on the range before it, so the list must be walked in order.
        NC0 flag = new NC0(0);
        ActionHandler mapper = new ActionHandler(flag, source, merged, 23);
        Qb text = builder.a;
        Ob ranges = new Ob(text);
        ArrayList list = ranges.i;
        int size = list.size();
        // Each range is read out with Nb.a(Integer.MIN_VALUE), mapped, and written back in place
        // as a new Nb keeping the mapped start, end, item and tag. Then ranges.d() becomes the
        // builder's b.
        for (; index < size; index++) {
            Pb range = (Pb) mapper.a(((Nb) list.get(index)).a(Integer.MIN_VALUE));
            Object item = range.a;
            int end = range.c;
            String tag = range.d;
            int start = range.b;
            list.set(index, new Nb(start, end, item, tag));
        }
        builder.b = ranges.d();
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. The default branch (run by any kind not listed; kind 28)
     * and kind 0 are in ActionHandler.java.
     */
    @Override
    public final Object a(final Object o) {
        // Every kind runs inside one try. Any Throwable, including the IOException and
        // MoonrakerHttpException of case 12, is passed to sneakyThrow and the result is thrown, so
        // a() needs no throws clause.
        try {
            switch (this.kind) {
                case 1: {
                    // This is kind 1. The whole value goes into secondary first, and the text goes
                    // into tertiary. The callback in primary runs only when q00.n does not hold
                    // for the old and new text, so by then both states already carry the new
                    // value.
                    final MX0 value = (MX0) o;
                    ((MutableState) this.secondary).setValue(value);
                    final MutableState textState = (MutableState) this.tertiary;
                    final boolean unchanged = q00.n((String) textState.getValue(), value.a.b);
                    textState.setValue(value.a.b);
                    if (!unchanged) {
                        final BR onTextChange = (BR) this.primary;
                        final String text = value.a.b;
                        onTextChange.a(text);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // This is kind 2. It adds a Jh observer over both states to the owner's
                    // lifecycle and returns an Nh holding the owner, the observer and both states.
                    final MutableState firstState = (MutableState) this.secondary;
                    final MutableState secondState = (MutableState) this.tertiary;
                    final Jh observer = new Jh(0, firstState, secondState);
                    final LifecycleOwner owner = (LifecycleOwner) this.primary;
                    owner.getLifecycle().addObserver(observer);
                    return new Nh(owner, observer, secondState, firstState, 0);
                }
                case 3: {
                    final Ll ll = (Ll) this.secondary;
                    final MutableState state = (MutableState) this.tertiary;
                    final gd owner = (gd) this.primary;
                    return new cb(owner, ll, state, 1);
                }
                case 4: {
                    // This is kind 4. The slider value goes through Bg.p with the range's a and b
                    // and is formatted by PtzOptions.c. The map bb0.a0 builds from the current map
                    // and the setting.a key with the formatted text becomes the state's new value.
                    final float floatValue = (Float) o;
                    final MutableState valuesState = (MutableState) this.tertiary;
                    final Map map = (Map) valuesState.getValue();
                    final Nk0 setting = (Nk0) this.primary;
                    final Uk0 range = (Uk0) this.secondary;
                    final String formatted = PtzOptions.c(Bg.p(floatValue, range.a, range.b));
                    final String key = setting.a;
                    valuesState.setValue(bb0.a0(map, new Pair(key, formatted)));
                    return Unit.INSTANCE;
                }
                case 5: {
                    final WebView webView = (WebView) o;
                    // The URL in tertiary is loaded with the headers in primary only when
                    // secondary holds no LegalMessage and q00.n does not hold for the WebView's
                    // current URL and the target.
                    if (((LegalMessage) ((MutableState) this.secondary).getValue()) == null && !q00.n(webView.getUrl(), (String) this.tertiary)) {
                        webView.loadUrl((String) this.tertiary, (Map) this.primary);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    // This is kind 6. The requested pixels are flipped when scrollLogic.w is
                    // false, passed through the orientation to the scroller, and the consumed
                    // amount is multiplied by the same sign to undo the flip. The job is cancelled
                    // when less was consumed than requested. For example, a request of 40.0 with
                    // 25.0 consumed cancels it with "(25.0 < 40.0)".
                    final float scrollPx = (Float) o;
                    final sy scrollLogic = (sy) this.primary;
                    float sign = 1.0F;
                    if (!scrollLogic.w) {
                        sign = -1.0F;
                    }
                    final float scrollPixels = sign * scrollPx;
                    final jI0 orientation = scrollLogic.v;
                    final long delta = orientation.e(orientation.h(scrollPixels));
                    final jI0 scroller = ((gI0) this.tertiary).a;
                    final float consumed = orientation.g(orientation.e(scroller.c(scroller.k, delta, 1))) * sign;
                    if (Math.abs(consumed) < Math.abs(scrollPx)) {
                        final String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + scrollPx + ")";
                        final Job job = (Job) this.secondary;
                        final CancellationException cancellation = new CancellationException(message);
                        cancellation.initCause(null);
                        job.cancel(cancellation);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // This is kind 8. Nothing is drawn without a layout. Only one highlight is
                    // painted, in priority order: a non-collapsed selection in the highlight
                    // color, else a non-collapsed composition tinted from the text color, else the
                    // non-collapsed range b of the value in secondary. Offsets pass through the
                    // mapping's r, and an empty mapped range paints nothing.
                    final vI scope = (vI) o;
                    final y40 state = (y40) this.primary;
                    final dY0 layout = state.d();
                    if (layout != null) {
                        final Mn canvas = scope.ab().p();
                        final long selection = ((oY0) state.aa.getValue()).a;
                        final long composition = ((oY0) state.ab.getValue()).a;
                        final long highlight = state.z;
                        final boolean collapsed = oY0.c(selection);
                        final cY0 result = layout.a;
                        final a01 paint = state.y;
                        final Bj0 mapping = (Bj0) this.tertiary;
                        final bY0 layoutInput = result.a;
                        if (!collapsed) {
                            paint.k(highlight);
                            final int start = mapping.r(oY0.f(selection));
                            final int end = mapping.r(oY0.e(selection));
                            if (start != end) {
                                canvas.s(result.i(start, end), paint);
                            }
                        } else if (!oY0.c(composition)) {
                            final long textColor = layoutInput.b.b();
                            Ur color = new Ur(textColor);
                            // A text color equal to 16L is treated as absent and replaced by Ur.b.
                            // The composition paint then uses Ur.d of that color scaled by 0.2.
                            if (textColor == 16L) {
                                color = null;
                            }
                            long baseColor;
                            if (color != null) {
                                baseColor = color.a;
                            } else {
                                baseColor = Ur.b;
                            }
                            paint.k(Ur.b(Ur.d(baseColor) * 0.2F, baseColor));
                            final int start = mapping.r(oY0.f(composition));
                            final int end = mapping.r(oY0.e(composition));
                            if (start != end) {
                                canvas.s(result.i(start, end), paint);
                            }
                        } else {
                            final MX0 value = (MX0) this.secondary;
                            if (!oY0.c(value.b)) {
                                paint.k(highlight);
                                final long range = value.b;
                                final int start = mapping.r(oY0.f(range));
                                final int end = mapping.r(oY0.e(range));
                                if (start != end) {
                                    canvas.s(result.i(start, end), paint);
                                }
                            }
                        }
                        int clip = 0;
                        // Clipping applies only when result.d() holds and layoutInput.f is not 3.
                        // canvas.m() before the clip is matched by canvas.i() in the finally block
                        // below, so it is undone even if drawing the paragraph throws.
                        if (result.d() && layoutInput.f != 3) {
                            clip = 1;
                        }
                        if (clip != 0) {
                            final long size = result.c;
                            final mC0 bounds = RM.ad(0L,
                                    (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL);
                            canvas.m();
                            Mn.l(canvas, bounds);
                        }
                        final WP0 style = layoutInput.b.a;
                        final RW0 styleShadow = style.m;
                        final OX0 foreground = style.a;
                        // Missing shadow, decoration and draw style fall back to RW0.b, UM0.d and
                        // SO.a, so the paragraph draw always gets concrete values.
                        final RW0 shadow = styleShadow == null ? RW0.b : styleShadow;
                        final UM0 styleDecoration = style.n;
                        final UM0 decoration = styleDecoration == null ? UM0.d : styleDecoration;
                        final wI styleDraw = style.p;
                        final wI drawStyle = styleDraw == null ? SO.a : styleDraw;
                        try {
                            final rk brush = foreground.c();
                            final NX0 unspecified = NX0.a;
                            final wg0 paragraph = result.b;
                            // A foreground with a brush is drawn through j with an alpha.
                            // Otherwise it is drawn through i with a solid color. When the
                            // foreground is the unspecified NX0.a, the alpha becomes 1 and the
                            // color becomes Ur.b.
                            if (brush != null) {
                                final float alpha = foreground != unspecified ? foreground.a() : 1.0F;
                                paragraph.j(canvas, brush, alpha, decoration, shadow, drawStyle);
                            } else {
                                final long color = foreground != unspecified ? foreground.b() : Ur.b;
                                paragraph.i(canvas, color, decoration, shadow, drawStyle);
                            }
                        } finally {
                            if (clip != 0) {
                                canvas.i();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    // This is kind 9. The map bb0.a0 builds from the map in secondary plus the
                    // pair (tertiary's a key, the new string) is passed to the callback in
                    // primary.
                    final String s3 = (String) o;
                    final String key = ((L90) this.tertiary).a;
                    final Pair pair = new Pair(key, s3);
                    final Map map = bb0.a0((Map) this.secondary, pair);
                    ((BR) this.primary).a(map);
                    return Unit.INSTANCE;
                }
                case 10: {
                    // This is kind 10. It turns primary's item list into menu entries in list
                    // order. HW0 entries get an icon only when their c is not 0. NW0 entries
                    // appear only on Android API level 28 or higher and with a non-null context.
                    // LW0 entries add a divider, and any other item type is skipped.
                    final zy menu = (zy) o;
                    final Object items = ((yW0) this.primary).a;
                    final int size = ((Collection) items).size();
                    for (int i = 0; i < size; ++i) {
                        final xW0 item = (xW0) ((List) items).get(i);
                        if (item instanceof HW0) {
                            final HW0 menuItem = (HW0) item;
                            final k2 labelContent = new k2(8, menuItem);
                            ComposableContent2 iconContent;
                            if (menuItem.c == 0) {
                                iconContent = null;
                            }
                            else {
                                final X2 icon = new X2(6, menuItem);
                                iconContent = new ComposableContent2(icon, true, -1930700965);
                            }
                            final MW0 closer = (MW0) this.tertiary;
                            zy.b(menu, labelContent, iconContent, new k3(27, menuItem, closer), 6);
                        }
                        else if (item instanceof NW0) {
                            if (Build.VERSION.SDK_INT >= 28) {
                                final NW0 classifierItem = (NW0) item;
                                final Context context = (Context) this.secondary;
                                if (context != null) {
                                    final int actionIndex = classifierItem.c;
                                    final TextClassification classification = classifierItem.b;
                                    // A negative index means the classification itself is the
                                    // entry, with its own label and optional icon. Otherwise the
                                    // entry is the RemoteAction at that index. Its icon is always
                                    // shown for index 0, and for other indexes only when
                                    // shouldShowIcon() is true.
                                    if (actionIndex < 0) {
                                        final FW0 labelContent = new FW0(0, classification);
                                        final Drawable icon = classification.getIcon();
                                        ComposableContent2 iconContent;
                                        if (icon != null) {
                                            final X2 iconLambda = new X2(11, icon);
                                            iconContent = new ComposableContent2(iconLambda, true, -1123224187);
                                        }
                                        else {
                                            iconContent = null;
                                        }
                                        zy.b(menu, labelContent, iconContent, new RQ0(4, context, classification), 6);
                                    }
                                    else {
                                        final RemoteAction action = classification.getActions().get(actionIndex);
                                        final int primaryAction = actionIndex == 0 ? 1 : 0;
                                        final FW0 labelContent = new FW0(1, action);
                                        ComposableContent2 iconContent;
                                        if (primaryAction == 0 && !action.shouldShowIcon()) {
                                            iconContent = null;
                                        }
                                        else {
                                            final X2 iconLambda = new X2(12, action);
                                            iconContent = new ComposableContent2(iconLambda, true, -1261173016);
                                        }
                                        zy.b(menu, labelContent, iconContent, new vI0(8, action), 6);
                                    }
                                }
                            }
                        }
                        else if (item instanceof LW0) {
                            final ComposableContent2 divider = I4.c;
                            menu.a.add(divider);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    return drawPathLayer(o);
                }
                case 12: {
                    // This is kind 12. It reads the connection in primary as a bounded text
                    // preview. The argument wraps each stream before it is read. Only 200 and 206
                    // succeed. Any other code reads up to 65536 bytes of the error body into
                    // MoonrakerClient.t and throws MoonrakerHttpException with that code.
                    final BR wrapStream = (BR) o;
                    final HttpURLConnection connection = (HttpURLConnection) this.primary;
                    final int responseCode = connection.getResponseCode();
                    final boolean contains = SetsKt.setOf(new Integer[] { 200, 206 }).contains(responseCode);
                    String body = null;
                    if (!contains) {
                        final InputStream errorStream = connection.getErrorStream();
                        if (errorStream != null) {
                            final InputStream stream = (InputStream) wrapStream.a(errorStream);
                            if (stream != null) {
                                try {
                                    body = MoonrakerClient.y(stream, 65536);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        xj.s(stream, e);
                                    }
                                }
                                stream.close();
                            }
                        }
                        final String message = body == null ? "" : body;
                        final String detail = MoonrakerClient.t(message);
                        throw new MoonrakerHttpException(responseCode, detail);
                    }
                    // A full 200 response is refused before reading when it declares more than
                    // 262144 bytes. A 206 partial response skips this check and is limited only
                    // while reading.
                    if (responseCode == 200 && connection.getContentLengthLong() > 262144L) {
                        throw new IOException("Moonraker log endpoint does not support bounded range previews");
                    }
                    // Math.min(262144, 65536) is 65536, so the buffer starts at that capacity and
                    // grows as needed up to the read limit.
                    final int initialSize = Math.min(262144, 65536);
                    final ByteArrayOutputStream buffer = new ByteArrayOutputStream(initialSize);
                    final InputStream inputStream = connection.getInputStream();
                    final Closeable closeable = (Closeable) wrapStream.a(inputStream);
                    try {
                        final InputStream source = (InputStream) closeable;
                        final byte[] chunk = new byte[8192];
                        while (true) {
                            final int read = source.read(chunk);
                            if (read < 0) {
                                break;
                            }
                            if (read != 0) {
                                // The limit is checked before each write. For example, 260000
                                // bytes buffered plus an 8192-byte chunk makes 268192, which is
                                // over 262144 and throws instead of storing a partial chunk. A
                                // zero-length read writes nothing and does not end the loop.
                                if (buffer.size() + read > 262144) {
                                    throw new IOException("Moonraker log preview exceeds the configured limit");
                                }
                                buffer.write(chunk, 0, read);
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            xj.s(closeable, e);
                        }
                    }
                    xj.s(closeable, null);
                    final byte[] bytes = buffer.toByteArray();
                    final Charset charset = Charsets.UTF_8;
                    final String text = new String(bytes, charset);
                    final v50 lines = new v50(text);
                    List allLines;
                    // Splitting has three outcomes. No lines gives CollectionsKt.emptyList(), one line gives a
                    // single-element list, and more lines give a new ArrayList.
                    if (!lines.hasNext()) {
                        allLines = CollectionsKt.emptyList();
                    } else {
                        final Object first = lines.next();
                        if (!lines.hasNext()) {
                            allLines = h11.R(first);
                        } else {
                            final ArrayList list = new ArrayList<>();
                            list.add(first);
                            while (lines.hasNext()) {
                                list.add(lines.next());
                            }
                            allLines = list;
                        }
                    }
                    final List kept = CollectionsKt.takeLast(allLines, 5000);
                    final String joined = ListUtils.joinToString(kept, "\n", null, null, null, 62);
                    final int length = bytes.length;
                    final int count = kept.size();
                    final boolean truncated = responseCode == 206 || kept.size() < allLines.size();
                    final String path = (String) this.tertiary;
                    return new LogPreview(length, count, path, joined, truncated);
                }
                case 13: {
                    // This is kind 13. It adds an nn observer, built from the event, a fresh RC0
                    // holder and the callback, to the owner's lifecycle. It returns a cb with tag
                    // 4 holding the owner, the observer and the holder.
                    final RC0 holder = new RC0(0);
                    final V40 event = (V40) this.tertiary;
                    final BR callback = (BR) this.primary;
                    final nn observer = new nn(event, holder, callback, 1);
                    final LifecycleOwner owner = (LifecycleOwner) this.secondary;
                    owner.getLifecycle().addObserver(observer);
                    return new cb(owner, observer, holder, 4);
                }
                case 15: {
                    // This is kind 15. It adds one lazy item per list entry, keyed by Qu mode 13,
                    // typed by Qu mode 14, and drawn by OA with the colors and state.
                    final X30 scope = (X30) o;
                    final X80 itemDefaults = X80.n;
                    final List list = (List) this.primary;
                    final int size = list.size();
                    final Qu keyOf = new Qu(13, list);
                    final Qu typeOf = new Qu(list, 14, false);
                    final ND colors = (ND) this.secondary;
                    final MutableState state = (MutableState) this.tertiary;
                    final OA itemContent = new OA(list, colors, state);
                    scope.X(size, keyOf, typeOf, new ComposableContent2(itemContent, true, 802480018));
                    return Unit.INSTANCE;
                }
                case 16: {
                    final X30 scope = (X30) o;
                    final LogPreview preview = (LogPreview) this.primary;
                    final ND colors = (ND) this.tertiary;
                    // This is kind 16. A "truncated" header item comes before the lines only when
                    // the preview was cut. Each line then becomes one item keyed through j6 with a
                    // v2 selector.
                    if (preview.truncated) {
                        final J2 truncatedHeader = new J2(5, preview, colors);
                        X30.W(scope, "truncated", new ComposableContent2(truncatedHeader, true, 1201373695), 2);
                    }
                    final v2 keySelector = new v2(21);
                    final List lines = (List) this.secondary;
                    final int size = lines.size();
                    final j6 keyOf = new j6(12, keySelector, lines);
                    final Qu typeOf = new Qu(lines, 12, false);
                    final Y80 lineContent = new Y80(lines, colors, 0);
                    scope.X(size, keyOf, typeOf, new ComposableContent2(lineContent, true, 2039820996));
                    return Unit.INSTANCE;
                }
                case 17: {
                    // This is kind 17. Bg0.n is applied over the full text range of the state,
                    // from 0 to the text length.
                    final iJ0 state = (iJ0) o;
                    final int length = state.f.a.a.b.length();
                    final Rg0 rg0 = (Rg0) this.secondary;
                    Bg0.n(rg0, (oJ0) this.tertiary, state, 0, length);
                    return Unit.INSTANCE;
                }
                case 18: {
                    // This is kind 18. An event state can hold only one handler. A second
                    // registration throws before anything changes. The handler is stored on the
                    // state before it is added to the dispatcher, and the returned M1 with tag 11
                    // holds both.
                    final qi0 eventState = (qi0) this.primary;
                    final ki0 existing = eventState.e;
                    final rv handler = (rv) this.secondary;
                    if (existing != null) {
                        throw new IllegalArgumentException("NavigationEventState '" + eventState + "' is already registered with a NavigationEventHandler '" + handler + "'.");
                    }
                    eventState.e = handler;
                    ((androidx.navigationevent.NavigationEventDispatcher) this.tertiary).addHandler(handler);
                    return new M1(11, handler, eventState);
                }
                case 19: {
                    return createAtomicSubscription(o);
                }
                case 20: {
                    return onPointerChanged(o);
                }
                case 21: {
                    return claimKey(o);
                }
                case 23: {
                    return applyCompositionRecord(o);
                }
                case 24: {
                    return notifyMenuItems(o);
                }
                case 25: {
                    return handleEditorKeyAction(o);
                }
                case 26: {
                    return populateTextMenu(o);
                }
                case 27: {
                    return applyTextStyles(o);
                }
            }
        }
        catch (Throwable thrown) {
            // The result of sneakyThrow is thrown rather than returned, so the compiler sees that
            // this path always ends in a throw.
            throw sneakyThrow(thrown);
        }
    }
}
