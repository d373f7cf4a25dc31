package app.core;

/**
 * The type AccessibilityHolder (the holder of the system AccessibilityManager) stands as; it declares no members.
 */
public interface AccessibilityProvider {
}
