// The rest of class TaskRunner2: the kinds whose names are not joined yet. Each moves back into TaskRunner2.java
// once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import android.net.nsd.NsdManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.core.Hm0;
import app.core.Mo;
import app.core.Ri0;
import app.core.TZ;
import app.core.Um0;
import app.core.V7;
import app.core.X30;
import app.core.Y30;
import app.core.YZ;
import app.core.ZF0;
import app.core.aE0;
import app.core.bb0;
import app.core.g40;
import app.core.h11;
import app.core.h9;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.core.kk;
import app.core.mC0;
import app.core.n21;
import app.core.nZ;
import app.core.nk;
import app.core.py;
import app.core.q00;
import app.core.qh0;
import app.core.sy;
import app.core.vG;
import app.core.vS0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;

/**
 * Runs one of many zero-argument actions chosen by index, each reading its inputs from the shared
 * slots first, second and third, which different indices cast to different types. Most branches
 * perform a side effect, such as writing a MutableState, invoking a callback, sending a message or
 * adjusting an atomic counter, and return Unit. Indices 5, 19 and 26 instead return a computed
 * object (5 may return null), and 27 returns a Boolean. Whoever builds an instance must put values
 * of the types that index expects into the slots, or the casts throw.
 */
public abstract class TaskRunner2 {
    public final Object invoke() {
        // Shared by two branches: the loop counter in case 25 and the found flag in case 27.
        int i = 0;
        switch (this.index) {
            case 0:
                // Night mode is applied first, then the optional marker is released, and only then
                // is TRUE reported through the third callback.
                DefaultsProvider.maybeApplySystemDefaultNightModeIfUnfollowed((DefaultsProvider) this.first);
                ConfigMarker configMarker = (ConfigMarker) this.second;
                if (configMarker != null) {
                    ((ConnectionCloser2) configMarker).release();
                }
                ((Function1) this.third).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ModelSource modelSource = (ModelSource) this.first;
                ModelEntry modelEntry = (ModelEntry) this.second;
                Long l = (Long) this.third;
                // The entry is selected before any version check, so the selection stays even when
                // the check below throws.
                modelSource.select(modelEntry);
                if (l == null) {
                    return Unit.INSTANCE;
                }
                long longValue = l.longValue();
                boolean z;
                // Passes only when the state is ActiveState and the version read under the lock
                // equals the given one: with l = 5 and version 5 it returns, with version 6 or a
                // non-active state it throws.
                if (modelSource.state.getValue() instanceof ActiveState) {
                    VersionLock versionLock = modelSource.versionLock;
                    synchronized (versionLock.lock) {
                        z = longValue == versionLock.version;
                    }
                    if (z) {
                        return Unit.INSTANCE;
                    }
                }
                throw new StaleAccessException();
            case 2:
                ((ResourceHolder) this.first).release();
                AtomicInteger atomicInteger = (PermitCounter) ((RequestBuilder) this.second).holder;
                int i3 = ((Ref.IntRef) this.third).element;
                // If the tag differs, compareAndSet writes back the same value and succeeds, so
                // the loop ends without change; it repeats only when another thread changed the
                // value between get and compareAndSet. Example: value (3 << 27) + 5 with tag 3
                // becomes (3 << 27) + 4.
                while (true) {
                    int i4 = atomicInteger.get();
                    // decrement only while the tag in bits 27..30 matches
                    if (atomicInteger.compareAndSet(i4, ((i4 >>> 27) & 15) == i3 ? i4 - 1 : i4)) {
                        return Unit.INSTANCE;
                    }
                }
            case 5:
                Ri0 coordinates = (Ri0) this.second;
                V7 bounds = (V7) this.third;
                kk responder = (kk) this.first;
                mC0 rect = kk.r0(responder, coordinates, bounds);
                // No rectangle from kk.r0 means nothing to bring into view, and null is returned.
                if (rect == null) {
                    return null;
                }
                sy node = responder.u;
                // This only reports a message when node.aa equals 0L; the computation still goes
                // on.
                if (YZ.a(node.aa, 0L)) {
                    nZ.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                return rect.j(node.u0(rect, node.aa, 0L) ^ (-9223372034707292160L));
            case 8:
                MutableState entries = (MutableState) this.third;
                Map now = (Map) entries.getValue();
                FieldKey fieldKey = (FieldKey) this.first;
                String str3 = (String) this.second;
                String name = fieldKey.name;
                // The map is rebuilt with bb0.a0 from the current value and a pair of the field
                // name and the text, then written back with setValue.
                entries.setValue(bb0.a0(now, new Hm0(name, str3)));
                return Unit.INSTANCE;
            case 10:
                sy contentNode = (sy) this.first;
                ZF0 requests = contentNode.y;
                Unit done;
                // Drains requests from the newest end: each request's rectangle is computed, and
                // while it is null or sy.s0 accepts it, the request is removed and its
                // continuation resumed with Unit; the loop stops at the first rejected rectangle
                // or when the vector is empty.
                while (true) {
                    qh0 vector = (qh0) requests.h;
                    int count = vector.i;
                    done = Unit.INSTANCE;
                    if (count == 0) {
                        break;
                    }
                    if (count == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    mC0 requested = (mC0) ((py) vector.g[count - 1]).a.invoke();
                    // A null rectangle counts as handled, so such a request is removed rather than
                    // blocking the ones below it.
                    if (requested == null ? false : !sy.s0(contentNode, requested, 0L, 0L, 3)) {
                        break;
                    }
                    qh0 vector2 = (qh0) requests.h;
                    ((py) vector2.k(vector2.i - 1)).b.g(done);
                }
                // The pending flag z is cleared only once the rectangle from x_3 is non-null and
                // accepted by sy.s0.
                if (contentNode.z) {
                    mC0 focused = (mC0) contentNode.x_3.invoke();
                    if (focused != null && sy.s0(contentNode, focused, 0L, 0L, 3)) {
                        contentNode.z = false;
                    }
                }
                // The delta is computed after the queue is drained and stored into the second
                // slot's e field.
                float delta = sy.r0(contentNode, (nk) this.third, 0L);
                ((n21) this.second).e = delta;
                return done;
            case 14:
                SendCallback sendCallback = (SendCallback) this.first;
                // The dialog is hidden before the send task is handed to the callback, with a
                // fresh value from counter.g().
                sendCallback.visible.setValue(Boolean.FALSE);
                ((Function1) this.third).invoke(new SendTask((PrinterController) this.second, sendCallback.counter.g(), null, 0));
                return Unit.INSTANCE;
            case 19:
                X30 content = (X30) ((vG) this.first).getValue();
                g40 gridState = (g40) this.second;
                TZ range = (TZ) gridState.e.f.getValue();
                // A new key-to-index map is built from the current visible range and content each
                // time this runs.
                h9 keyIndexMap = new h9(range, content);
                LazyItemScope itemScope = (LazyItemScope) this.third;
                return new Y30(gridState, content, itemScope, keyIndexMap);
            case 20:
                ArrayList selected = new ArrayList();
                Iterator iterator = ((List) this.first).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Keeps list order and only items whose key is in the selected set.
                    if (((Set) ((MutableState) this.second).getValue()).contains(((SelectableItem) next).key)) {
                        selected.add(next);
                    }
                }
                // An empty result leaves the third state unchanged rather than clearing it.
                if (!selected.isEmpty()) {
                    ((MutableState) this.third).setValue(selected);
                }
                return Unit.INSTANCE;
            case 22:
                vS0 sessionState = (MutableState) this.second;
                // The camera message is sent only when Mo.r on the session webcam and the settings
                // webcam returns true; a null webcam sends a Camera with a null URL.
                if (Mo.r(((PrinterSessionUiState) sessionState.getValue()).webcam, ((AppShellPrinterUiState) ((MutableState) this.third).getValue()).printer.settings.webcam)) {
                    PrinterWebcam printerWebcam = ((PrinterSessionUiState) sessionState.getValue()).webcam;
                    String str11 = null;
                    if (printerWebcam != null) {
                        str11 = printerWebcam.streamUrl;
                    }
                    ((CameraSink) this.first).send(new Camera(str11));
                }
                return Unit.INSTANCE;
            case 23:
                ListItem item = (ListItem) CollectionsKt.singleOrNull((List) this.first);
                // When CollectionsKt.singleOrNull yields null, only the flag is set and the callback is not called.
                if (item != null) {
                    ((Function1) this.third).invoke(item);
                } else {
                    ((MutableState) this.second).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 24:
                MutableState dialogState = (MutableState) this.second;
                // reading the field initializes MotionControls
                List coarseSteps = MotionControls.COARSE_STEPS;
                dialogState.setValue(Boolean.FALSE);
                ((Function1) this.third).invoke((ListItem) this.first);
                return Unit.INSTANCE;
            case 25:
                // Calls the third action once per missing item: 5 entries against 3 items gives 2
                // calls, and zero or a negative difference gives none.
                int remaining = ((ArrayList) this.first).size() - ((ListSource) this.second).items().size();
                while (i < remaining) {
                    ((Function0) this.third).invoke();
                    i++;
                }
                return Unit.INSTANCE;
            case 26:
                ScrollAnchor scrollAnchor = (ScrollAnchor) this.second;
                LocationRef locationRef = (LocationRef) this.first;
                if (locationRef != null) {
                    // Moves by the difference between the target offset and the current position,
                    // so the anchor ends at the location's offset.
                    scrollAnchor.moveTo(scrollAnchor.offsetOf(locationRef) - scrollAnchor.position);
                }
                List segments = SessionRenewer.segments(scrollAnchor, null, scrollAnchor.position, null);
                StackTraceFrameKey last = (StackTraceFrameKey) CollectionsKt.lastOrNull(segments);
                Integer num = last != null ? last.line : null;
                List lookup = ((ListLookup) this.third).lookup(num);
                if (num != null && !lookup.isEmpty()) {
                    StackTraceFrameKey head = (StackTraceFrameKey) CollectionsKt.first(lookup);
                    List rest = CollectionsKt.drop(lookup, 1);
                    lookup = CollectionsKt.plus(h11.R(new StackTraceFrameKey(head.start, null, num)), rest);
                }
                return new ItemListChecker(CollectionsKt.plus(segments, lookup));
            case 27:
                Iterator agentIterator = ((AuthStateViewModel) this.first).repository.currentConfig().agents.iterator();
                while (agentIterator.hasNext()) {
                    AgentConfig agentConfig = (AgentConfig) agentIterator.next();
                    if (q00.n(agentConfig.host, (String) this.second) && q00.n(agentConfig.serviceName, (String) this.third)) {
                        i = 1;
                        break;
                    }
                }
                // True on the first agent whose host and service name both match by q00.n; false
                // for no match or no agents.
                return i != 0;
        }
    }
}
