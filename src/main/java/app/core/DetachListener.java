/*
 * Attach-state listener that disposes its owner when the watched view leaves the window. Attaching
 * does nothing.
 */
package app.core;

import android.view.View;

public final class DetachListener implements View.OnAttachStateChangeListener {
    public final Disposer owner;
    public final View view;

    public DetachListener(View view, Disposer fragmentLifecycleOwner) {
        this.owner = fragmentLifecycleOwner;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        // Unregisters before disposing, so a later detach of the same view cannot dispose the
        // owner a second time.
        this.view.removeOnAttachStateChangeListener(this);
        this.owner.dispose();
    }
}
