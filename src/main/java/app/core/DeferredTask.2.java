// The rest of class DeferredTask: the kinds whose names are not joined yet. Each moves back into
// DeferredTask.java once what it uses is in the build.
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

/**
 * A Runnable that holds one target. On run it casts the target to the type its kind selects and
 * performs that kind's single action. The kind must match the target's type, or the cast throws
 * ClassCastException.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * kind selects the branch in run. Kinds with no case of their own (1, 13, 16 and 17) fall to
     * the default branch, which treats the target as a VsyncScheduler.
     */
    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // The second argument is ignored; this form always runs kind 8.
    public DeferredTask(Content content, int unused) {
        this.kind = 8;
        this.target = content;
    }

    /**
     * Used by kind 10. It does nothing when listenerRef.get() returns null. Otherwise it reads the
     * current network type and updates the listener's meter while holding the meter's monitor, so
     * other blocks synchronized on the meter cannot interleave with the reset.
     */
    private final void updateNetworkState() {
        NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
        NetworkTypeListener listener = (NetworkTypeListener) observer.listenerRef.get();
        if (listener != null) {
            int networkType = observer.typeSource.currentType();
            BandwidthEstimator meter = listener.meter;
            synchronized (meter) {
                int previousType = meter.networkType;
                // The meter changes only when no type has been recorded yet (0) or
                // resetOnNetworkChange is set. A repeated type with a known country code returns
                // early, so a duplicate notification keeps the collected samples.
                if (previousType == 0 || meter.resetOnNetworkChange) {
                    if (previousType == networkType && meter.countryCode != null) {
                        return;
                    }
                    meter.networkType = networkType;
                    // Types 1, 0 and 8 only record the new type. Any other type fills in the
                    // country code once, if it is missing, and restarts the estimate.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        if (meter.countryCode == null) {
                            Context context = meter.context;
                            String country;
                            TelephonyManager telephony;
                            String networkCountryIso;
                            // The country comes from the telephony network ISO code when a context
                            // and a TelephonyManager exist and the code is non-empty. Otherwise it
                            // comes from the default locale's country. Either way it is
                            // upper-cased.
                            if (context != null && (telephony = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephony.getNetworkCountryIso())) {
                                country = EmojiUtils.toUpperCase(networkCountryIso);
                            } else {
                                country = EmojiUtils.toUpperCase(Locale.getDefault().getCountry());
                            }
                            meter.countryCode = country;
                        }
                        // Resets the estimate for the new type, then reports the interval since
                        // sampleStartMs with the bytes counted so far. With no active transfers
                        // the interval is reported as 0. Example: activeTransfers 2, sampleStartMs
                        // 1000, now 1500 reports 500.
                        meter.bitrateEstimate = meter.initialEstimate(networkType);
                        meter.clock.getClass();
                        long now = SystemClock.elapsedRealtime();
                        meter.reportSample(meter.activeTransfers > 0 ? (int) (now - meter.sampleStartMs) : 0, meter.sampleBytes, meter.bitrateEstimate);
                        // Restarts the sample and total counters from now and empties the
                        // percentile window. A sortOrder of -1 and nextIndex and totalWeight of 0
                        // leave it as a fresh window.
                        meter.sampleStartMs = now;
                        meter.sampleBytes = 0L;
                        meter.totalBytes = 0L;
                        meter.totalElapsedMs = 0L;
                        PercentileWindow percentile = meter.percentile;
                        ((ArrayList) percentile.samples).clear();
                        percentile.sortOrder = -1;
                        percentile.nextIndex = 0;
                        percentile.totalWeight = 0;
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        // Each case casts the target to its own type. Kinds 9 and 20 and the default branch end in
        // return rather than break, which has the same effect because nothing follows the switch.
        switch (kind) {
            // Lowers the counter's count by one, with no lower bound and no lock.
            case 11:
              ((Counter) target).count--;
              break;

            case 4: {
                ProgressIndicatorView indicator = (ProgressIndicatorView) target;
                indicator.setVisible(false);
                break;
            }
            // Dispatches event 1028 with a NoOpConsumer(16) from a new start, then calls the
            // session's flusher. Kind 8 dispatches without the flush.
            case 2: {
                MetricsSession session = (MetricsSession) target;
                session.dispatch(session.start(), 1028, new NoOpConsumer(16));
                session.flusher.flush();
                break;
            }
            case 5: {
                ((Renderer) target).run();
                break;
            }
            case 19: {
                // Removes the view only when its parent is a ViewGroup. A view with no parent is
                // left alone.
                View view = ((ViewHolder) target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
                break;
            }
            // Gets a fresh audio session id from the context's audio manager and uses 0 when none
            // is available.
            case 7: {
                AudioSessionHolder player = (AudioSessionHolder) target;
                player.getClass();
                int sessionId = AudioManagerHelper.get(player.context).generateAudioSessionId();
                // -1 signals that no session id could be generated.
                if (sessionId == -1) {
                    sessionId = 0;
                }
                ThreadStateHolder tracker = player.tracker;
                tracker.getClass();
                // Reads the current id from the state that belongs to the thread running this.
                // checkState fails when the looper belongs to neither handler.
                Looper looper = Looper.myLooper();
                Object current;
                if (looper == ((HandlerWrapper) tracker.foregroundHandler).getLooper()) {
                    current = tracker.foregroundState;
                } else {
                    StateChecks.checkState(looper == ((HandlerWrapper) tracker.backgroundHandler).getLooper());
                    current = tracker.backgroundState;
                }
                // Nothing happens if the id is unchanged. Otherwise backgroundState takes the new
                // id, a StateSyncTask is posted to the foreground handler only while its thread is
                // alive, and both audio-track setter calls receive the id.
                if (((Integer) current).intValue() != sessionId) {
                    Integer newValue = sessionId;
                    tracker.backgroundState = newValue;
                    StateSyncTask sync = new StateSyncTask(tracker, newValue, 0);
                    HandlerWrapper foreground = (HandlerWrapper) tracker.foregroundHandler;
                    if (foreground.getLooper().getThread().isAlive()) {
                        foreground.post(sync);
                    }
                    player.setAudioTrackSessionId(1, 10, sessionId);
                    player.setAudioTrackSessionId(2, 10, sessionId);
                }
                break;
            }
            case 9: {
                EmojiLoader loader = (EmojiLoader) target;
                // Returns early with no callback. The lock is released before the font fetch, so
                // the fetch, typeface creation and file mapping all run outside it.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontRequestResult fetchResult = loader.fetchFontResult();
                    int resultCode = fetchResult.statusCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero status becomes a RuntimeException, including 2 after its empty
                    // lock block. The catch below routes it to onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    io.sentry.android.core.ae metadata;
                    try {
                        // Each trace section is ended in its own finally, so the sections stay
                        // balanced even when typeface creation, mapping or the metadata read
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestConfig config = loader.config;
                        Context context = loader.context;
                        config.getClass();
                        FontRequestResult[] fonts = new FontRequestResult[]{fetchResult};
                        TraceUtils.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompatHolder.INSTANCE.createFromFontInfo(context, fonts);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = Kind.mapFont(loader.context, fetchResult.fileId);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new io.sentry.android.core.ae(typeface, EmojiUtils.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock rather than reused from the first
                    // check. A null callback drops the metadata, and updateState runs either way.
                    synchronized (loader.lock) {
                        AgentChecks callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    loader.updateState();
                    return;
                } catch (Throwable error) {
                    // Any failure from the status check, mapping or metadata read goes to onFailed
                    // under the lock, followed by updateState, and the exception is not rethrown.
                    synchronized (loader.lock) {
                        AgentChecks callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    loader.updateState();
                    return;
                }
            }
            case 10:
                updateNetworkState();
                break;
            case 12:
                ((RenderScheduler) target).refresh();
                break;
            case 14:
                {
                    // With no resumed counter, ON_PAUSE is sent and pauseSent is set. ON_STOP
                    // follows only when nothing is started and pauseSent is true, so this branch
                    // never sends stop without a pause having been sent.
                    ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                    int resumed = owner.resumedCounter;
                    LifecycleRegistry registry = owner.registry;
                    if (resumed == 0) {
                        owner.pauseSent = true;
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }

                    if ((owner.startedCounter == 0) && (owner.pauseSent)) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        owner.stopSent = true;
                    }

                    break;
                }
            case 15:
                FrameDispatcher.postFrame((FrameDispatcher) target);
                break;
            case 0:
                EventDispatcher.dispatch((EventDispatcher) target);
                break;
            case 6:
                ((RecorderHolder) target).recorder.flush();
                break;

            // Same dispatch path as kind 2, with event 1034 and NoOpConsumer(7), but without
            // flushing.
            case 8: {
                MetricsSession metrics = ((Content) target).metrics;
                metrics.dispatch(metrics.start(), 1034, new NoOpConsumer(7));
                break;
            }
            case 3:
            {
                SessionTimer timer = (SessionTimer) target;
                // 5 minutes
                if (timer.elapsedMillis >= 300000L) {
                    ((TimerState) timer.holder.state).timedOut = true;
                    timer.elapsedMillis = 0L;
                }
                break;
            }
            case 18: {
                SurfaceHolderHolder holder = (SurfaceHolderHolder) target;
                Surface surface = holder.surface;
                // Each listener's player drops its video surface before the texture and the
                // surface are released, so no player holds a released surface. Nulling both fields
                // makes a second run a no-op.
                if (surface != null) {
                    for (VideoSurfaceListener listener : (CopyOnWriteArrayList<VideoSurfaceListener>) holder.listeners) {
                        listener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture texture = holder.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                holder.surfaceTexture = null;
                holder.surface = null;
                break;
            }
            case 20: {
                final InputConnectionHolder holder = (InputConnectionHolder) target;
                // Clears pendingTask before draining the queue. Commands are kept while the view
                // or nothing holds the focus, and dropped only for another text editor.
                holder.pendingTask = null;
                View view = holder.view;
                boolean focused = view.isFocused();
                NodeStack commands = holder.stack;
                if (!focused) {
                    View focus = view.getRootView().findFocus();
                    // Another text editor holds the focus; drop the queued commands.
                    if (focus != null && focus.onCheckIsTextEditor()) {
                        commands.clear();
                        return;
                    }
                }

                // Folds the queue into two flags. Ordinal 0 sets startInput true and ordinal 1
                // sets it false, each copying it into showKeyboard. Ordinals 2 and 3 set
                // showKeyboard to whether the command is ShowKeyboard, unless startInput is
                // already false. Any other ordinal throws. Example: ordinal 1 then 2 leaves both
                // flags false.
                Object[] items = commands.items;
                int size = commands.size;
                Boolean startInput = null;
                Boolean showKeyboard = null;
                for (int index = 0; index < size; index++) {
                    InputCommand command = (InputCommand) items[index];
                    int ordinal = command.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                throw new RetryException(0);
                            }
                            if (!ProfileInstallerUtils.safeEquals(startInput, Boolean.FALSE)) {
                                showKeyboard = command == InputCommand.ShowKeyboard;
                            }
                            continue;
                        }
                        startInput = Boolean.FALSE;
                    } else {
                        startInput = Boolean.TRUE;
                    }
                    showKeyboard = startInput;
                }

                // The queue is emptied before acting. A true startInput restarts input before the
                // keyboard call, a false one restarts it after, and null skips the restart.
                commands.clear();
                InputMethodBridge bridge = holder.state;
                if (ProfileInstallerUtils.safeEquals(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((ValueHolder2) bridge.inputMethodManager).getValue()).restartInput((View) bridge.view);
                }

                // A null showKeyboard, meaning no command set it, leaves the keyboard untouched.
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((SdkHolder) ((ControllerHolder) bridge.controller).controller).showKeyboard();
                    } else {
                        ((SdkHolder) ((ControllerHolder) bridge.controller).controller).hideKeyboard();
                    }
                }

                if (ProfileInstallerUtils.safeEquals(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((ValueHolder2) bridge.inputMethodManager).getValue()).restartInput((View) bridge.view);
                }
                return;
            }
            default: {
                // Posts the scheduler itself as the vsync callback on its own choreographer.
                VsyncScheduler scheduler = (VsyncScheduler) target;
                scheduler.choreographer.postVsyncCallback(scheduler);
                return;
            }
        }
    }
}
