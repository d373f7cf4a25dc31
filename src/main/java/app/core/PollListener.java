package app.core;

public interface PollListener extends PollCallbackBase {
    /**
     * Receives each poll result together with the provider that produced it.
     */
    void onPollResult(LayoutProvider2 provider, PollResult result);
}
