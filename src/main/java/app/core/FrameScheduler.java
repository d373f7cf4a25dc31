/*
 * Scheduling contract for frame listeners, with pause, resume, stop, seek and cancel hooks.
 */
package app.core;

public interface FrameScheduler {

    void schedule(long frameIntervalNs, Listener listener);

    void pause();

    void resume();

    void stop();

    void seek(long positionMs);

    void onCancel();
}
