package app.core;

/**
 * Adds no members beyond those inherited from DR.
 */
public interface SubscriptionSource extends DR {
}
