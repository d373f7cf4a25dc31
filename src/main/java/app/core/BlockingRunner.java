package app.core;

public final class BlockingRunner {
    public BlockingRunner() {}

    /**
     * Suspends the caller while the agent identity fetch runs on the default dispatcher.
     */
    public static Object run(AgentEndpoint endpoint, boolean flag, AbstractCoroutineState continuation) {
        DispatcherRef dispatcher = Defaults6.value;
        return Coroutines.withContext(Default.dispatcher, new AgentIdentityFetcher(endpoint, flag, null), continuation);
    }

    public BlockingRunner(int i) {}
}
