package app.core;

/**
 * Releases host on both onStop and onDispose, so release can run twice.
 */
public final class CallbackAdapter implements LifecycleCallbacks {
    public final ScopeProvider host;

    public CallbackAdapter(ScopeProvider scopeProvider) {
        this.host = scopeProvider;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        this.host.release();
    }

    @Override
    public final void onDispose() {
        this.host.release();
    }
}
