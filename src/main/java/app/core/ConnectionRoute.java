package app.core;

/**
 * How the app reaches a printer: straight to its Moonraker API on the local network, or through the
 * remote agent. The order matters: RouteFactory builds capabilities by ordinal. priority decides
 * which active transport a newly connected one may replace: the local route is preferred.
 */
public enum ConnectionRoute {
    LOCAL_MOONRAKER(2),
    REMOTE_AGENT(1);

    public final int priority;

    ConnectionRoute(int priority) {
        this.priority = priority;
    }
}
