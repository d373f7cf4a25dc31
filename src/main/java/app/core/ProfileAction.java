// An action on a saved printer profile, handed to the profile list's callback (RemoveProfile: remove the named profile).
package app.core;

public interface ProfileAction {
}
