/*
 * Lifecycle observer interface whose single abstract method, onPollResult, receives each lifecycle
 * event, so implementations can be written as lambdas.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public interface PollListener extends LifecycleEventObserver {
    void onPollResult(LifecycleOwner provider, Lifecycle.Event result);

    /** LifecycleEventObserver.onStateChanged under the files' name onPollResult. */
    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        onPollResult(source, event);
    }
}
