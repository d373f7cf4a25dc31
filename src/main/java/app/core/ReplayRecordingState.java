package app.core;

import java.util.Map;

/**
 * Layout with a fixed width, height, value map and recorder; none of them change after
 * construction.
 */
public final class ReplayRecordingState implements TextLayout {
    public final int width;
    public final int height;
    public final Map values;
    public final io.sentry.android.replay.o recorder;

    public ReplayRecordingState(int width, int height, Map values, io.sentry.android.replay.o recorder) {
        this.width = width;
        this.height = height;
        this.values = values;
        this.recorder = recorder;
    }

    @Override
    public final Map getValues() {
        return this.values;
    }

    /**
     * reset does nothing, so the sizes and values stay as given.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Callback getRecorder() {
        return this.recorder;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
