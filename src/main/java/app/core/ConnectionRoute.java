package app.core;

/**
 * How the app reaches a printer: straight to its Moonraker API on the local network, or through the
 * remote agent. The order matters: RouteFactory builds capabilities by ordinal (the agent's reduced set at 0, the
 * full Moonraker set at 1). priority decides
 * which active transport a newly connected one may replace: the local route is preferred.
 */
public enum ConnectionRoute {
    REMOTE_AGENT(1),
    LOCAL_MOONRAKER(2);

    public final int priority;

    ConnectionRoute(int priority) {
        this.priority = priority;
    }
}
