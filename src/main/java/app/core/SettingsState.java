/*
 * Plain mutable holder of settings values with public fields and no logic. Each field starts at
 * Java's default (0, false or null) until it is assigned.
 */
package app.core;

public final class SettingsState {
    public int minValue;
    public int maxValue;
    public int selectedIndex;
    public boolean isActive;
    public boolean hasPadding;
    public int layoutMode;
    public StateData stateData;
    public int rowCount;
    public int columnCount;
    public boolean isEnabled;
    public boolean isComplete;
}
