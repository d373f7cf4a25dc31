package app.core;

/**
 * How printer status is refreshed: continuously or once on demand.
 */
public enum RefreshMode {
    CONTINUOUS,
    ON_DEMAND
}
