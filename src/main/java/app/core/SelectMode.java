// The trailing mark of a settings row (ControlCardUi.SettingsRow): a check on the selected row, an add icon, the hidden icon, or nothing.
package app.core;

/**
 * SettingsRow branches on the ordinal: 0 shows a check only when the row is selected (and gives
 * the row the selectable role), 1 an add icon, 2 the hidden icon, 3 nothing.
 */
public enum SelectMode {
    SELECT,
    ADD,
    HIDDEN,
    NONE
}
