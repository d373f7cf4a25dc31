/*
 * A three-argument callback whose behavior is picked by kind and which shares one MutableState.
 * Kind 0 renders content under a lifecycle state derived from the list held in that state: RESUMED
 * when any entry satisfies a predicate built from the modifier, CREATED otherwise. Every other
 * kind builds a TemperatureColumn from a title, a heater component and an initial target, and
 * writes it into the state.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import kotlin.Unit;

public final class SwitchableLambda implements BodyContent {
    public final int kind;
    /**
     * Kind 0 reads this as a list; every other kind overwrites it with a TemperatureColumn.
     */
    public final MutableState state;

    public SwitchableLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                {
                    ei0 modifier = (ei0) first;
                    UiComposer composer = UiComposer.of(second);
                    int flags = (Integer) third;
                    // When neither bit 2 nor bit 4 of flags is set, they are filled from
                    // composer.g(modifier): 4 when it returns true, 2 otherwise.
                    if ((flags & 6) == 0) {
                        flags |= composer.g(modifier) ? 4 : 2;
                    }
                    int one = 1;
                    int index = 0;
                    // The second argument is false only when flags & 0x13 equals 18, so flags 18
                    // gives false and flags 19 gives true. When ax returns false, composer.A runs
                    // instead.
                    if (composer.ax(flags & 1, (flags & 0x13) != 18)) {
                        List value = (List) state.getValue();
                        // changedFlag is 1 only when flags & 0xe is exactly 4, so flags 4 or 5
                        // gives 1 and flags 2 gives 0.
                        int changedFlag = (flags & 0xe) != 4 ? 0 : one;
                        Object lambda = composer.as();
                        // A new LambdaDispatcher over the current modifier replaces the value from
                        // composer.as when changedFlag is set or that value is
                        // DefaultLayoutSpec.DEFAULT, and it is passed to composer.Q.
                        if (changedFlag != 0 || lambda == DefaultLayoutSpec.DEFAULT) {
                            lambda = new LambdaDispatcher(7, modifier);
                            composer.Q(lambda);
                        }
                        Callback predicate = (Callback) lambda;
                        Lifecycle.State lifecycleState;
                        // RESUMED when any list entry matches the predicate, CREATED otherwise
                        resolved: {
                            check: {
                                // RandomAccess lists are scanned by index and others by iterator;
                                // an empty list goes straight to CREATED.
                                if (value instanceof RandomAccess) {
                                    int size = value.size();
                                    while (true) {
                                        if (index >= size) {
                                            break check;
                                        }
                                        if ((Boolean) predicate.invoke(value.get(index))) {
                                            break;
                                        }
                                        index++;
                                    }
                                } else {
                                    if (value != null && value.isEmpty()) {
                                        break check;
                                    }
                                    Iterator iterator = value.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break check;
                                        }
                                    } while (!(Boolean) predicate.invoke(iterator.next()));
                                }
                                lifecycleState = Lifecycle.State.RESUMED;
                                break resolved;
                            }
                            lifecycleState = Lifecycle.State.CREATED;
                        }
                        // The chosen state is remembered and provided through localLifecycleOwner
                        // to the content built from ContentLambda(modifier, 0).
                        LifecycleFlowState flowState = ProfileTranscoder.rememberFlowState(lifecycleState, composer);
                        ProfileTranscoder.ProvideCompositionLocal(LifecycleOwnerHolder.localLifecycleOwner.provides(flowState), CommonUtilsKt.rememberRetainedHandle(-1713684244, new ContentLambda(modifier, 0), composer), composer, 56);
                    } else {
                        composer.A();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = (String) first;
                    HeaterComponent component = (HeaterComponent) second;
                    int initialTarget = (Integer) third;
                    ProfileInstallerUtils.checkNotNullParameter(title, "title");
                    ProfileInstallerUtils.checkNotNullParameter(component, "component");
                    TemperatureColumn column = new TemperatureColumn(title, component, initialTarget);
                    // Kind 1 replaces the state's value with a new column for the title, heater
                    // component and initial target.
                    state.setValue(column);
                    return Unit.INSTANCE;
                }
            // Any other kind does exactly what kind 1 does.
            default:
                {
                    String title = (String) first;
                    HeaterComponent component = (HeaterComponent) second;
                    int initialTarget = (Integer) third;
                    ProfileInstallerUtils.checkNotNullParameter(title, "title");
                    ProfileInstallerUtils.checkNotNullParameter(component, "component");
                    TemperatureColumn column = new TemperatureColumn(title, component, initialTarget);
                    state.setValue(column);
                    return Unit.INSTANCE;
                }
        }
    }
}
