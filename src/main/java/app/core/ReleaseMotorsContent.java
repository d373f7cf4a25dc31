/*
 * Adapts stored arguments to a two-argument composable call: invoke takes the composer from its
 * first argument and forwards enabled, action, adjusted flags and targetRelCount to RM.z.
 */
package app.core;

import kotlin.Unit;

public final class ReleaseMotorsContent implements ComposeContentAction {
    public final boolean enabled;
    public final ValueProvider action;
    public final int temperatureModel;
    public final int targetRelCount;

    public ReleaseMotorsContent(boolean enabled, ValueProvider action, int temperatureModel, int targetRelCount) {
        this.enabled = enabled;
        this.action = action;
        this.temperatureModel = temperatureModel;
        this.targetRelCount = targetRelCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // The lowest bit is set before updateChangedFlags, so 4 becomes 5.
        int iUpdateChangedFlags = CommonUtilsKt.updateChangedFlags(this.temperatureModel | 1);
        RM.z(this.enabled, this.action, composer, iUpdateChangedFlags, this.targetRelCount);
        return Unit.INSTANCE;
    }
}
