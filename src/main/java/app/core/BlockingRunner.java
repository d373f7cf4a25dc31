/*
 * Runs AgentIdentityFetcher with endpoint and flag on Dispatchers.Default through withContext, and
 * returns whatever withContext returns for the caller's continuation.
 */
package app.core;

public final class BlockingRunner {
    public BlockingRunner() {}

    public static Object run(AgentEndpoint endpoint, boolean flag, kotlin.coroutines.Continuation continuation) {
        return Coroutines.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new AgentIdentityFetcher(endpoint, flag, null), continuation);
    }

    public BlockingRunner(int i) {}
}
