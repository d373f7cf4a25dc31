/*
 * Implements a two-argument function whose behaviour is picked by the tag fixed at construction.
 * Each case casts both arguments and the captured target to the types that case expects, so a tag
 * paired with a target of the wrong type fails with ClassCastException. The cases cover composable
 * rendering, building an authorised request to a remote-gcode endpoint, bumping a per-device
 * counter and cancelling calls, finding the next delimiter character, and forwarding pointer drag
 * offsets. Any tag without a case throws UnsupportedOperationException.
 */
package app.core;

import android.content.Context;
import android.graphics.RectF;
import androidx.compose.ui.input.pointer.PointerInputChange;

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

public final class DispatchFunction5 implements FR {
    /**
     * Selects the branch taken in i and never changes after construction.
     */
    public final int tag;
    /**
     * Object each case casts to its own type: a Boolean or null for tag 12, a GrantAuthorizer for
     * 13, a char array for 28, and so on.
     */
    public final Object target;

    // The first argument is not used
    public DispatchFunction5(int unused, int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    public DispatchFunction5(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object i(Object a1, Object a2) {
        switch (this.tag) {
            case 0: {
                // a2 must be an Integer; it is unboxed but its value is not used, so any other
                // type throws ClassCastException.
                UiComposer composer = UiComposer.of(a1);
                ((Integer) a2).intValue();
                LazyUtils.renderAuditEvent((AuditEvent) this.target, composer, Mo.B(1));
                return Unit.INSTANCE;
            }
            case 12:
                String endpoint = (String) a1;
                String token = (String) a2;
                Intrinsics.checkNotNullParameter(endpoint, "endpoint");
                Intrinsics.checkNotNullParameter(token, "token");
                RequestBuilder requestBuilder = new RequestBuilder(5);
                // The path is appended directly, so an endpoint that already ends in a slash
                // yields a double slash.
                requestBuilder.url(endpoint.concat("/local/v3/remote-gcode"));
                requestBuilder.header("Authorization", "Bearer ".concat(token));
                Boolean bool = (Boolean) this.target;
                // A null target sends no body, while a Boolean target sends a PUT with JSON; TRUE,
                // for example, produces the body {"enabled":true}.
                if (bool == null) {
                    requestBuilder.removeBody();
                } else {
                    String usageExample;
                    try {
                        usageExample = new JSONObject().put("enabled", bool.booleanValue()).toString();
                    } catch (JSONException e) {
                        // The checked JSONException is rethrown unchanged rather than wrapped, and
                        // the leading throw tells the compiler this branch ends here.
                        throw rethrowUnchecked(e);
                    }
                    Intrinsics.checkNotNullExpressionValue(usageExample, "toString(...)");
                    requestBuilder.method("PUT", okhttp3.RequestBody.create(usageExample, MiscUtils.toMediaType("application/json")));
                }
                return requestBuilder.build();
            case 13:
                GrantAuthorizer grantAuthorizer = (GrantAuthorizer) this.target;
                String deviceId = (String) a1;
                AgentSession config = (AgentSession) a2;
                Intrinsics.checkNotNullParameter(deviceId, "deviceId");
                // Acts as a null check: a null target throws NullPointerException before any work
                // is done.
                grantAuthorizer.getClass();
                ArrayList calls = new ArrayList();
                VariantHolder c = grantAuthorizer.validator;
                // The calls list is local and handed only to this task, so it is the sole source
                // of the Call objects cancelled below.
                StateTask stateTask = new StateTask(grantAuthorizer, deviceId, config, calls, 10);
                c.getClass();
                boolean updated = false;
                // The check and the increment run under the validator's lock, so no other holder
                // of that lock sees them half done; a device counter at 3, for example, becomes 4.
                synchronized (c.getLock()) {
                    Boolean bool2 = (Boolean) stateTask.b();
                    if (bool2.booleanValue()) {
                        LinkedHashMap linkedHashMap = (LinkedHashMap) c.primary;
                        linkedHashMap.put(deviceId, c.getCounter(deviceId) + 1L);
                        updated = true;
                    }
                }
                // Cancellation happens after the lock is released and only when the counter was
                // bumped.
                if (updated) {
                    Iterator it = calls.iterator();
                    while (it.hasNext()) {
                        ((Call) it.next()).cancel();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                UiComposer composer5 = UiComposer.of(a1);
                ((Integer) a2).intValue();
                composer5.G(666084174);
                // Returns the target item's label as the result instead of Unit.
                String str = ((TextContextMenuItem) this.target).label;
                composer5.r(false);
                return str;
            case 28:
                CharSequence charSequence = (CharSequence) a1;
                int fromIndex = ((Integer) a2).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                // Searches from fromIndex for the first character in the target array; for "a,b"
                // with {','} from 0 this returns (1, 1), the delimiter's index and length.
                int index = StringUtils.indexOfAny(charSequence, (char[]) this.target, fromIndex, false);
                if (index >= 0) {
                    return new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                // Null signals that no further delimiter exists after fromIndex.
                return null;
            case 6:
                PointerInputChange change = (PointerInputChange) a1;
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) a2;
                Intrinsics.checkNotNullParameter(change, "change");
                // The change is consumed before the offset is forwarded, so other handlers see it
                // as already handled.
                change.consume();
                ((BR) this.target).a(offset);
                return Unit.INSTANCE;
            case 14:
                PointerInputChange pointerInputChange = (PointerInputChange) a1;
                // The pointer change is ignored; only the offset is unboxed to its packed long and
                // passed to seek.
                long j = OffsetValue.unbox(a2);
                ((FrameScheduler) this.target).seek(j);
                return Unit.INSTANCE;
            case 20:
                PointerInputChange pointerInputChange2 = (PointerInputChange) a1;
                androidx.compose.ui.geometry.Offset offset2 = (androidx.compose.ui.geometry.Offset) a2;
                pointerInputChange2.consume();
                long j3 = offset2.getPackedValue();
                ((Counter) this.target).value = j3;
                return Unit.INSTANCE;
            case 7:
                UiComposer composer4 = UiComposer.of(a1);
                ((Integer) a2).intValue();
                androidx.compose.foundation.text.CoreTextFieldKt.TextFieldCursorHandle((androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.target, composer4, Mo.B(1));
                return Unit.INSTANCE;
            case 10:
                UiComposer composer7 = UiComposer.of(a1);
                ((Integer) a2).intValue();
                ((androidx.compose.animation.core.InfiniteTransition) this.target).run$animation_core(composer7, Mo.B(1));
                return Unit.INSTANCE;
            default:
                // The other tags are in DispatchFunction5.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DispatchFunction5 tag " + this.tag);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast lets the
        // original checked exception propagate as is.
        throw (T) thrown;
    }
}
