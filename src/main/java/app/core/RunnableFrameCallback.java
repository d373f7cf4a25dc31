/*
 * Adapts a Runnable to Choreographer.FrameCallback. Each frame callback runs the runnable and
 * ignores the frame time.
 */
package app.core;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {

    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNs) {
        this.runnable.run();
    }
}
