/*
 * Maps each Lifecycle.Event ordinal to a small case number so that switches can branch on
 * constants. ON_RESUME gives 1, ON_PAUSE 2, ON_STOP 3, and every other event 0.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$app$core$LifecycleEvent;

    static {
        // Sizing the table by values().length keeps every ordinal in range, and each catch skips a
        // constant that is missing at runtime.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$LifecycleEvent = map;
    }
}
