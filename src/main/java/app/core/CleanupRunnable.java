package app.core;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.Lifecycle;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One disposer for many kinds of registration. kind selects the action and fixes the runtime types
 * of target and argument. A pair that does not fit its kind fails with ClassCastException in
 * dispose.
 */
public final class CleanupRunnable implements DisposableEffectResult {

    public final int kind;
    public final Object target;
    public final Object argument;

    public CleanupRunnable(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        try {
            switch (this.kind) {
                // Unregisters first and resets the login manager after.
                case 0:
                    ((androidx.compose.runtime.saveable.SaveableStateRegistry.Entry) this.target).unregister();
                    ((LoginManager) this.argument).reset();
                    return;
                case 9:
                    Lifecycle registry = (Lifecycle) this.target;
                    if (registry != null) {
                        registry.removeObserver((androidx.lifecycle.LifecycleObserver) this.argument);
                        return;
                    }
                    return;
                case 6:
                    ControlSession holder = (ControlSession) this.target;
                    if (holder != null) {
                        ControlTarget controlTarget = (ControlTarget) this.argument;
                        if (controlTarget != null) {
                            // Stops the camera only if the current target is still this one. A
                            // newer target is therefore not stopped by an older disposer.
                            if (ProfileInstallerUtils.safeEquals(((CameraControlState) ((MutableStateFlow) ((StateHolder9) holder.holder).state).getValue()).target, controlTarget)) {
                                CameraController.stop((CameraController) holder.controller);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                // Unregisters from the application context, so the callbacks must have been
                // registered there as well.
                case 1:
                    ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((android.content.ComponentCallbacks) this.argument);
                    return;
                case 2:
                    ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((android.content.ComponentCallbacks) this.argument);
                    return;
                case 12:
                    MutableState pressState = (MutableState) this.target;
                    androidx.compose.foundation.interaction.PressInteraction.Press press = (androidx.compose.foundation.interaction.PressInteraction.Press) pressState.getValue();
                    // Posts a cancel for a press still in progress, then clears the state. Without
                    // a channel, the state is still cleared.
                    if (press != null) {
                        androidx.compose.foundation.interaction.PressInteraction.Cancel cancelEvent = new androidx.compose.foundation.interaction.PressInteraction.Cancel(press);
                        EventChannelHolder channel = (EventChannelHolder) this.argument;
                        if (channel != null) {
                            channel.post(cancelEvent);
                        }
                        pressState.setValue(null);
                        return;
                    }
                    return;
                case 10:
                    Lifecycle registry2 = (Lifecycle) this.target;
                    if (registry2 != null) {
                        registry2.removeObserver((androidx.lifecycle.LifecycleObserver) this.argument);
                        return;
                    }
                    return;
                case 14:
                    androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) this.argument;
                    ExoPlayer player = (ExoPlayer) this.target;
                    player.removeListener(listener);
                    player.release();
                    return;
                default:
                    // The other kinds are in CleanupRunnable.2.java until the names they use are joined.
                    throw new UnsupportedOperationException("CleanupRunnable kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // A failure partway through a case propagates after the earlier steps of that case
            // have already run.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (from AutoCloseable.close) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
