package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * kind is fixed by the constructor used: 0 for a spec row, 1 for a float callback, 2 for a labeled
 * row.
 */
public final class DeferredAction4 implements Function2 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final float amount;
    public final Object target;

    public DeferredAction4(String text, String style, float size, ClearCallback modifier, int count) {
        this.kind = 2;
        // Here text goes into second and style into first, and invoke passes them to labeledRow in
        // that order.
        this.second = text;
        this.first = style;
        this.amount = size;
        this.target = modifier;
    }

    public DeferredAction4(CoroutineScope task, float scale, StateMachine state, SpringState listener) {
        this.kind = 1;
        this.first = task;
        this.amount = scale;
        this.second = state;
        this.target = listener;
    }

    public DeferredAction4(ImageVector spec, String text, float size, Modifier style, int count) {
        this.kind = 0;
        this.first = spec;
        this.second = text;
        this.amount = size;
        this.target = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = UiComposer.of(p1);
                // A constant 1 is passed because no changed flags are captured for this kind.
                int flags = NodeViews.updateChangedFlags(1);
                ImageVector filamentSpec = (ImageVector) this.first;
                float num = this.amount;
                Modifier modifier = (Modifier) this.target;
                DeckComponents.motionHeader(filamentSpec, (String) this.second, num, modifier, composer, flags);
                return UnitValue.INSTANCE;
            }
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
                AgentSettingsPanels.labeledRow((String) this.second, (String) this.first, this.amount,
                        (ClearCallback) this.target, composer, flags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
