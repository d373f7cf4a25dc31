package app.core;

/**
 * How the app reaches a printer: straight to its Moonraker API on the local network, or through the
 * remote agent. The order matters: RouteFactory builds capabilities by ordinal.
 */
public enum ConnectionRoute {
    LOCAL_MOONRAKER,
    REMOTE_AGENT
}
