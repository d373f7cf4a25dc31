package app.core;

/**
 * Abstract with no members, so it cannot be instantiated and holds nothing itself.
 */
public abstract class EnumSwitchMaps {
}
