package app.core;

/**
 * Health of the printer's realtime (websocket) connection: still connecting, healthy, or fallen back to polling.
 */
public enum RealtimeHealth {
    Connecting,
    Healthy,
    Fallback
}
