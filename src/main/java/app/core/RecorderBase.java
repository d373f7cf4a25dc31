package app.core;

/**
 * Base of ReplayRecorderHolder: release() lets go of what it holds, propagate(error) rethrows the error.
 */
public abstract class RecorderBase {
    public abstract void release();

    public abstract void propagate(Throwable error);
}
