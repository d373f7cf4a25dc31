package app.core;

/**
 * Companion of PrintStatus through which Moonraker print_stats states are mapped (the mapping is
 * inlined at PrinterEvents.snapshotOf).
 */
public final class StatusMapper {
}
