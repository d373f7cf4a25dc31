/*
 * Keeps a shared AtomicBoolean set to whether the IME is among the controllable insets each time
 * the platform reports a change.
 */
package app.core;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements android.view.WindowInsetsController.OnControllableInsetsChangedListener {

    public final AtomicBoolean imeVisible;

    /**
     * The flag is held by reference, so whoever passed it in sees every update.
     */
    public ImeVisibilityListener(AtomicBoolean atomicBoolean) {
        this.imeVisible = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int changedInsets) {
        // 8 is WindowInsets.Type.ime()
        this.imeVisible.set((changedInsets & 8) != 0);
    }
}
