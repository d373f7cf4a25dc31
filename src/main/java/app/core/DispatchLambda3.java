/*
 * One-argument callback that multiplexes many small closures: kind picks a branch, and the two
 * captured objects are cast to whatever that branch needs. Branches launch coroutines on a
 * captured scope, draw lines and paths, post items to an EventChannelHolder, update a state flow
 * or mutable state, and build CleanupRunnable instances for disposable effects. Others remove
 * handler callbacks or map entries, or forward values to another Callback. Kinds without a case
 * throw UnsupportedOperationException.
 */
package app.core;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.graphics.SolidColor;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import org.json.JSONObject;
import kotlin.Unit;
import androidx.compose.runtime.DisposableEffectScope;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Ref;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.foundation.text.selection.Selection;

public final class DispatchLambda3 implements Callback, ClearTask {
    /**
     * A kind must be paired with captured objects of the types its branch casts to; a mismatch
     * surfaces only when invoke runs, as a ClassCastException.
     */
    public final int kind;
    public final Object captured;
    public final Object capturedSecond;

    public DispatchLambda3(int kind, Object captured, Object capturedSecond) {
        this.kind = kind;
        this.captured = captured;
        this.capturedSecond = capturedSecond;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.capturedSecond;
        Object first = this.captured;
        switch(this.kind) {
            case 19: {
                int index = (Integer)arg;
                // The integer argument becomes the SessionTask index, and the task is launched on
                // the captured CoroutineScope.
                SessionTask task = new SessionTask((PrinterSession)second, index, null);
                Coroutines.launch((CoroutineScope)first, null, null, task, 3);
                return unit;
            }
            case 14: {
                DrawingScope scope = DrawingScope.of(arg);
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // Size and offsets are packed as two float bit patterns in one long
                float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
                float x = (Float)first * width;
                // The line uses the theme's lineColor at 0.72 alpha.
                long color = ColorValue.copyWithAlpha(0.72F, ((ThemeColors)second).lineColor);
                long xBits = Float.floatToRawIntBits(x);
                // Worked case: a captured fraction of 0.5 and a 200 by 80 canvas give x = 100, so
                // start packs (100, 0) and end packs (100, 80), a vertical line across the full
                // height.
                long start = Float.floatToRawIntBits(0.0F) & 0xffffffffL | xBits << 32;
                float height = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL));
                DrawingScope.drawLine(scope, color, start,
                        (long)Float.floatToRawIntBits(x) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, scope.toPx(1), 0, null, 496);
                return unit;
            }
            case 22: {
                Throwable error = (Throwable)arg;
                // The Throwable argument is not read; the captured marker is posted whatever its
                // value, including null.
                PrintMarker marker = (PrintMarker)second;
                ((EventChannelHolder)first).post(marker);
                return unit;
            }
            case 25: {
                String key = (String)arg;
                JSONObject object = ((JSONObject)first).optJSONObject(key);
                // optJSONObject gives null when the key is absent or not an object, so only object
                // values reach the list.
                if (object != null) {
                    ((ListBuilder)second).add(object);
                }

                return unit;
            }
            case 3: {
                long value = ((Long)arg).longValue();
                MutableStateFlow state = ((ProgressTracker)first).state;
                // Pairs the received value with the request model's size, giving the state flow a
                // fresh ProgressState on each call.
                ProgressState progress = new ProgressState(value, ((DownloadRequest)second).model.size);
                state.getClass();
                state.setValue(progress);
                return unit;
            }
            case 1:
                // Kinds 1 and 12 return a CleanupRunnable, with kind 0 and kind 6 respectively,
                // built from the two captured objects.
                Intrinsics.checkNotNullParameter((DisposableEffectScope)arg, "$this$DisposableEffect");
                return new CleanupRunnable(0, (androidx.compose.runtime.saveable.SaveableStateRegistry.Entry)first, (LoginManager)second);
            case 12:
                Intrinsics.checkNotNullParameter((DisposableEffectScope)arg, "$this$DisposableEffect");
                return new CleanupRunnable(6, (ControlSession)first, (ControlTarget)second);
            case 13: {
                androidx.compose.ui.focus.FocusState state = (androidx.compose.ui.focus.FocusState)arg;
                Intrinsics.checkNotNullParameter(state, "focusState");
                // Only a gain of focus launches the bring-into-view wait; losing focus does
                // nothing.
                if (state.isFocused()) {
                    WaitForTrigger trigger = new WaitForTrigger((androidx.compose.foundation.relocation.BringIntoViewRequester)second, null);
                    Coroutines.launch((CoroutineScope)first, null, null, trigger, 3);
                }

                return unit;
            }
            case 11: {
                String text = (String)arg;
                Intrinsics.checkNotNullParameter(text, "it");
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState)second;
                Map values = (Map)state.getValue();
                SettingSpec spec = (SettingSpec)first;
                // The new map from MapUtils.plus carries text under spec.key and is written back
                // as the state's value.
                state.setValue(MapUtils.plus(values, new Pair2(spec.key, text)));
                return unit;
            }
            case 8: {
                ContentDrawingScope drawing = ContentDrawingScope.of(arg);
                drawing.a();
                DrawingScope.drawPath(drawing, (androidx.compose.ui.graphics.Path)first, (SolidColor)second, 0.0F, null, 60);
                return unit;
            }
            case 23: {
                // The Throwable argument is not read; each call removes the captured runnable from
                // the holder's handler.
                Throwable error = (Throwable)arg;
                ((HandlerOwner)first).handler.removeCallbacks((Runnable)second);
                return unit;
            }
            case 20: {
                Throwable error = (Throwable)arg;
                ConcurrentHashMap pending = WorkbenchComposablesKt.pendingLoads;
                CoroutineWrapper wrapper = (CoroutineWrapper)second;
                // Two-argument remove deletes the entry only while it still maps to this wrapper,
                // so a different wrapper stored later under the same key survives.
                pending.remove((String)first, wrapper);
                return unit;
            }
            case 9: {
                ContentDrawingScope drawing = ContentDrawingScope.of(arg);
                drawing.a();
                // The path is read from the generic outline at draw time. Case 8 instead draws
                // the path it captured.
                androidx.compose.ui.graphics.Path path = ((androidx.compose.ui.graphics.Outline.Generic)first).getPath();
                DrawingScope.drawPath(drawing, path, (SolidColor)second, 0.0F, null, 60);
                return unit;
            }
            case 0: {
                Throwable error = (Throwable)arg;
                Interaction item = (Interaction)second;
                ((EventChannelHolder)first).post(item);
                return unit;
            }
            case 2: {
                ((Boolean)arg).booleanValue();
                // The request is read from the source file when the callback fires, not when it
                // was built, then handed to the captured callback.
                FileRequest request = ((SourceFile)second).getRequest();
                ((Callback)first).invoke(request);
                return unit;
            }
            case 6: {
                Selection selection = (Selection)arg;
                // Intrinsics.areEqual treats two nulls as equal, so the captured callback hears
                // only a selection that differs from the captured one.
                if (!Intrinsics.areEqual((Selection)first, selection)) {
                    ((Callback)second).invoke(selection);
                }

                return unit;
            }
            default:
                // The other kinds are in DispatchLambda3.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DispatchLambda3 kind " + this.kind);
        }
    }
}
