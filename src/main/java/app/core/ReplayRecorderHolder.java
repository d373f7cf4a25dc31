/*
 * Holds a replay recorder reference that release drops, and rethrows any error handed to propagate
 * unchanged, whether checked or not.
 */
package app.core;

public final class ReplayRecorderHolder extends RecorderBase {
    public io.sentry.android.replay.q recorder;

    @Override
    public final void release() {
        recorder = null;
    }

    @Override
    public final void propagate(Throwable error) {
        try {
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
