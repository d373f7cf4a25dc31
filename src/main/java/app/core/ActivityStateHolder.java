/*
 * Keeps one StateStore and a LifecycleTracker tied to this holder, handing the store out through
 * getStateStore.
 */
package app.core;

public final class ActivityStateHolder extends PrinterUtils {
    public static final ActionLambda2 FACTORY = new ActionLambda2(13);
    public final LifecycleTracker lifecycleObserver = new LifecycleTracker(this);
    public final StateStore state = new StateStore();

    public ActivityStateHolder(Callback callback) {
        // Field initializers have already run here, so the registered holder already has its
        // tracker and store.
        callback.register(this);
    }

    @Override
    public final StateStore getStateStore() {
        return this.state;
    }
}
