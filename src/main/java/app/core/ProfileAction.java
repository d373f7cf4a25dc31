// An action of the bed-mesh menu, handed to its callback (RemoveProfile: remove the named mesh profile; FirstChoice..FourthChoice: calibrate, save, clear, persist).
package app.core;

public interface ProfileAction {
}
