/*
 * Keeps an AttachRegistry's current and end IME insets in step with the window, for plain inset
 * passes and for inset animations alike. onApplyWindowInsets always records the current insets,
 * but records the end insets and dispatches only when no animation is pending or running.
 * onPrepare marks an animation as pending and suspended, and onStart clears the pending mark.
 * onProgress dispatches every animated frame, and onEnd stores and dispatches the final insets. On
 * API 30, a posted run applies the stored insets if the animation is still pending when run
 * executes.
 */
package app.core;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimationCallback implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    /**
     * Set by onPrepare and cleared by onStart, onEnd or run. While it is set, onApplyWindowInsets
     * does not dispatch directly.
     */
    public boolean pendingApply;
    /**
     * Set by onPrepare and cleared only by onEnd or run. It blocks direct dispatch for the whole
     * animation, not just until onStart.
     */
    public boolean suspended;
    /**
     * Holds the latest insets from onApplyWindowInsets. onEnd and run use them and then clear
     * them.
     */
    public WindowInsetsWrapper lastInsets;
    public final AttachRegistry host;

    public InsetsAnimationCallback(AttachRegistry attachRegistry) {
        // The mode passed to the superclass is 1 when the registry does not consume insets and 0
        // when it does.
        super(!attachRegistry.consumesInsets ? 1 : 0);
        this.host = attachRegistry;
    }

    @Override // app.core.WindowInsetsAnimationCallback
    public final void onEnd(InsetsAnimation animation) {
        this.pendingApply = false;
        this.suspended = false;
        WindowInsetsWrapper insets = this.lastInsets;
        // Final values are pushed only for an animation with positive duration and recorded
        // insets. Otherwise the recorded insets are simply dropped.
        if (animation.impl.getDuration() > 0 && insets != null) {
            AttachRegistry attachRegistry = this.host;
            attachRegistry.endImeInsets.set(Async.wrap(insets.impl.getInsetsForType(8)));
            attachRegistry.currentImeInsets.set(Async.wrap(insets.impl.getInsetsForType(8)));
            AttachRegistry.dispatchInsets(attachRegistry, insets);
        }
        this.lastInsets = null;
    }

    @Override // app.core.ApplyInsetsListener
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        this.lastInsets = windowInsets;
        AttachRegistry attachRegistry = this.host;
        attachRegistry.currentImeInsets.set(Async.wrap(windowInsets.impl.getInsetsForType(8)));
        if (this.pendingApply) {
            // Only on API 30 is this object posted to the view. run then applies the insets if
            // pendingApply is still set when it executes.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.suspended) {
            attachRegistry.endImeInsets.set(Async.wrap(windowInsets.impl.getInsetsForType(8)));
            AttachRegistry.dispatchInsets(attachRegistry, windowInsets);
        }
        // Returning CONSUMED stops these insets from reaching child views whenever the registry is
        // set to consume them.
        if (attachRegistry.consumesInsets) {
            return WindowInsetsWrapper.CONSUMED;
        }
        return windowInsets;
    }

    @Override // app.core.WindowInsetsAnimationCallback
    public final void onPrepare(InsetsAnimation animation) {
        this.pendingApply = true;
        this.suspended = true;
    }

    @Override // app.core.WindowInsetsAnimationCallback
    public final WindowInsetsWrapper onProgress(WindowInsetsWrapper windowInsets, List runningAnimations) {
        AttachRegistry attachRegistry = this.host;
        AttachRegistry.dispatchInsets(attachRegistry, windowInsets);
        return attachRegistry.consumesInsets ? WindowInsetsWrapper.CONSUMED : windowInsets;
    }

    @Override // app.core.WindowInsetsAnimationCallback
    public final AnimationBounds onStart(InsetsAnimation animation, AnimationBounds bounds) {
        this.pendingApply = false;
        return bounds;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        // Requesting insets on attach triggers an insets pass, which fills lastInsets and the
        // registry's values.
        v.requestApplyInsets();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.pendingApply) {
            this.pendingApply = false;
            this.suspended = false;
            WindowInsetsWrapper insets = this.lastInsets;
            if (insets != null) {
                AttachRegistry attachRegistry = this.host;
                attachRegistry.endImeInsets.set(Async.wrap(insets.impl.getInsetsForType(8)));
                AttachRegistry.dispatchInsets(attachRegistry, insets);
                this.lastInsets = null;
            }
        }
    }
}
