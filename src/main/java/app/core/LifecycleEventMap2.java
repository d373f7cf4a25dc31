/*
 * Maps Lifecycle.Event ordinals to case numbers: 1 for ON_RESUME, 2 for ON_PAUSE and 3 for
 * ON_STOP. Every other event stays 0.
 */
package app.core;

import androidx.lifecycle.Lifecycle;


/** Ordinals of lifecycle events as used by switch statements. */
public abstract class LifecycleEventMap2 {
    public static final int[] $SwitchMap$x$I40;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each entry is set in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$x$I40 = mapping;
    }
}
