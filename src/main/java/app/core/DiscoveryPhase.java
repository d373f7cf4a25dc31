package app.core;

/**
 * Where the search for agents on the local network stands.
 */
public enum DiscoveryPhase {
    STARTING,
    SEARCHING,
    FOUND,
    FAILED
}
