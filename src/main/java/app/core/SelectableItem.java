package app.core;

/**
 * A Spoolman record that can be picked in a list (a spool, a filament or a vendor); its id is the
 * record's Spoolman id.
 */
public interface SelectableItem {
    int getId();
}
