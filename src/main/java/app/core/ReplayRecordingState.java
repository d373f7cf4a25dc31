/*
 * Serves as a fixed layout result. Width, height, alignment lines and the rulers function are
 * passed in and returned unchanged.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ReplayRecordingState implements MeasureResult {
    public final int width;
    public final int height;
    public final Map values;
    public final Function1 recorder;

    public ReplayRecordingState(int width, int height, Map values, Function1 recorder) {
        this.width = width;
        this.height = height;
        this.values = values;
        this.recorder = recorder;
    }

    @Override
    public final Map getAlignmentLines() {
        // Returns the map given to the constructor, not a copy, so changes to that map show
        // through.
        return this.values;
    }

    /**
     * placeChildren places nothing: the placement block never reached this result.
     */
    @Override
    public final void placeChildren() {
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Function1 getRulers() {
        // The recorder function passed in is what the layout system sees as the rulers.
        return this.recorder;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
