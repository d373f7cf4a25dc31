/*
 * Maps each Lifecycle.Event ordinal to a fixed case number from 1 to 7, so that a switch can
 * dispatch on events through this array.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

/** Ordinal lookup table used by switches over {@link I40}. */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$x$I40;

    static {
        // The array is sized by the enum's count at runtime, and any event left unassigned keeps
        // 0. Each NoSuchFieldError catch lets class initialization finish if that constant is
        // absent from the runtime enum.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$x$I40 = map;
    }
}
