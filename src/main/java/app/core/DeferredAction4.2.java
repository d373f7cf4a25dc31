// The rest of class DeferredAction4: kind 1 (and its constructor), whose StateMachine, SpringState and AnimationSyncFlow
// are not joined yet, and kind 2, whose AgentSettingsPanels.labeledRow (= printerSummaryRow, whose restart block it is) is pending. Each moves back into DeferredAction4.java once what it uses is in the build.
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class DeferredAction4 implements Function2 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final float amount;
    public final Object target;

    public DeferredAction4(CoroutineScope task, float scale, StateMachine state, SpringState listener) {
        this.kind = 1;
        this.first = task;
        this.amount = scale;
        this.second = state;
        this.target = listener;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 1: {
                // p1 must be a Float, and p2 is ignored. Each call launches a new coroutine in the
                // captured scope.
                float floatValue = (Float) p1;
                StateMachine state = (StateMachine) this.second;
                SpringState listener = (SpringState) this.target;
                float scale = this.amount;
                AnimationSyncFlow flow = new AnimationSyncFlow(floatValue, scale, state, listener, null);
                Coroutines.launch((CoroutineScope) this.first, null, null, flow, 3);
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = UiComposer.of(p1);
                int flags = NodeViews.updateChangedFlags(1);
                AgentSettingsPanels.printerSummaryRow((String) this.second, (String) this.first, this.amount,
                        (ClearCallback) this.target, composer, flags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
