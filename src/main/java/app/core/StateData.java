// The data slot of a SettingsState (SettingsState.stateData); the files read none of its members.
package app.core;

public interface StateData {
}
