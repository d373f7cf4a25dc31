package app.core;

/**
 * The cloud plan status of an entitlement, from its "status" field: "active", "expired", and
 * anything else as INACTIVE.
 */
public enum SubscriptionStatus {
    // In this order: EnumSwitchMap's table (SectionLabelMapper) maps ordinal 0 to "not activated", 1 to
    // active and 2 to expired.
    INACTIVE,
    ACTIVE,
    EXPIRED
}
