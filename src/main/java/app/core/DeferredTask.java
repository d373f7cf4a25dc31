/*
 * Runs one small deferred action picked by kind, with target cast to the type that action needs.
 * Kind 1 calls a bridge's dispatcher only when its stateFlow returns true, and 17 asks the input
 * method manager to show the keyboard for a view. Kind 16 quits a handler thread and 13
 * invalidates a player view. Any other kind throws UnsupportedOperationException.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import androidx.media3.common.util.HandlerWrapper;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.ui.PlayerView;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeferredTask implements Runnable {
    public final int kind;
    /**
     * Its runtime type must match kind, otherwise run fails with ClassCastException.
     */
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WebChangeBridge watcher = (WebChangeBridge) target;
                // stateFlow's result is unboxed, so a null return throws NullPointerException
                // instead of skipping the dispatch.
                if ((Boolean) watcher.stateFlow.invoke()) {
                    watcher.dispatcher.invoke();
                }
                break;
            }
            case 17: {
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            }

            case 16: {
                ((HandlerThread) target).quit();
                break;
            }

            case 13:
                ((PlayerView) target).invalidate();
                break;
            default:
                // The other kinds are in DeferredTask.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DeferredTask kind " + this.kind);
        }
    }
}
