// The rest of class LazyListBuilder: kinds 1 (an AnimationConfig whose wrapped callback's spec is kept and whose third
// value is replaced by scale) and 2 (a frame step of a transition's ViewState, its play time scaled), animation-library
// internals whose names (ForwardingStateProvider, AnimationConfig, ViewState, LongValueState) are not joined yet;
// nothing creates these kinds. They move back into LazyListBuilder.java's invoke once what they use is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class LazyListBuilder implements Callback {
    public final int kind;
    public final Object data;
    public final float scale;

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 1: {
                ForwardingStateProvider provider = (ForwardingStateProvider) arg;
                Callback callback = (Callback) this.data;
                // The first two fields come from the wrapped callback's result; the third is
                // replaced by scale.
                return new AnimationConfig(((AnimationConfig) callback.invoke(provider)).animationSpec, ((AnimationConfig) callback.invoke(provider)).visibilityThreshold, this.scale, null);
            }
            default: {
                long frameTimeNanos = ((Long) arg).longValue();
                ViewState viewState = (ViewState) this.data;
                if (!viewState.isFinished()) {
                    LongValueState startTime = viewState.startTimeNanos;
                    // Long.MIN_VALUE marks a start time not yet recorded. The first frame records
                    // it and sets running.
                    if (startTime.getLongValue() == Long.MIN_VALUE) {
                        startTime.setLongValue(frameTimeNanos);
                        Boolean running = Boolean.TRUE;
                        ((MutableState) viewState.transitionState.runningState).setValue(running);
                    }
                    long playTime = frameTimeNanos - startTime.getLongValue();
                    float f = this.scale;
                    if (f != 0.0f) {
                        // Elapsed time is divided by scale and rounded, so 32,000,000 ns at scale
                        // 2 gives 16,000,000. Scale 0 keeps the raw elapsed time and passes true
                        // to updateState.
                        playTime = FlowBuilder.roundToLong((double) playTime / f);
                    }
                    viewState.setOffset(playTime);
                    viewState.updateState(playTime, f == 0.0f);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
