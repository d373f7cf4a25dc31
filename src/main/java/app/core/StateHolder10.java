package app.core;

/**
 * Holds a route with its handler as given. Neither is checked for null.
 */
public final class StateHolder10 {
    public final ConfigTarget route;
    public final CoroutineJob2 handler;

    public StateHolder10(ConfigTarget route, CoroutineJob2 handler) {
        this.route = route;
        this.handler = handler;
    }
}
