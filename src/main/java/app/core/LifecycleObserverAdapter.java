// The observer that MainScreen's lifecycle effect (DispatchFunction6 kind 6) adds to the host's lifecycle for the view model.
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Kind 0 keeps the view model's foregroundEnabled equal to "the host is resumed": ON_RESUME sets
 * it, ON_PAUSE and ON_STOP clear it, other events leave it. CleanupRunnable kind 9 removes it.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final AuthStateViewModel viewModel;

    public LifecycleObserverAdapter(int kind, AuthStateViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (LifecycleEventMap2.$SwitchMap$x$I40[event.ordinal()]) {
            case 1:
                this.viewModel.foregroundEnabled = true;
                return;
            case 2:
            case 3:
                this.viewModel.foregroundEnabled = false;
                return;
            default:
                return;
        }
    }
}
