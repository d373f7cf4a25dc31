package app.core;

import androidx.lifecycle.LifecycleObserver;

public interface PollListener extends LifecycleObserver {
    /**
     * Receives each poll result together with the provider that produced it.
     */
    void onPollResult(LayoutProvider2 provider, PollResult result);
}
