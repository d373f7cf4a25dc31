package app.core;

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
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Ref;
import kotlin.collections.builders.ListBuilder;

/**
 * One callback type stands in for many lambdas, selected by kind. What captured and capturedSecond
 * hold depends entirely on kind. Pairing a kind with the wrong captures fails with a
 * ClassCastException. Every kind above 28 runs the default branch.
 */
public final class DispatchLambda3 implements Callback, ClearTask {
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
                SessionTask task = new SessionTask((PrinterSession)second, index, null);
                Coroutines.launch((CoroutineScope)first, null, null, task, 3);
                return unit;
            }
            default:
                // The other kinds are in DispatchLambda3.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DispatchLambda3 kind " + this.kind);
        }
    }
}
