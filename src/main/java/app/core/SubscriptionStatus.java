package app.core;

/**
 * The cloud plan status of an entitlement, from its "status" field: "active", "expired", and
 * anything else as INACTIVE.
 */
public enum SubscriptionStatus {
    ACTIVE,
    EXPIRED,
    INACTIVE
}
