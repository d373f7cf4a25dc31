package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.Unit;

/**
 * One callback class serves three uses, selected by kind. Kind 0 fills a lazy list, kind 1
 * rescales an animation config, and anything else steps a frame.
 */
public final class LazyListBuilder implements Callback {
    public final int kind;
    public final Object data;
    public final float scale;

    public LazyListBuilder(Object data, float scale, int kind) {
        this.kind = kind;
        this.data = data;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                LazyListScope listScope = (LazyListScope) arg;
                ProfileInstallerUtils.checkNotNullParameter(listScope, "$this$LazyColumn");
                // Kind 0 expects data to be an ArrayList, and one entry is registered per element.
                ArrayList<Object> items = (ArrayList) this.data;
                int size = items.size();
                listScope.items(size, new LazyItemLambda(4, new VelocityRequest(7), items), new LazyKeyLambda(2, items), (Function4) new ComposableContent2(new ItemRenderer(items, this.scale), true, 802480018));
                return Unit.INSTANCE;
            }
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
