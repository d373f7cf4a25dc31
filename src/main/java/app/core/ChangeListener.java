// Told that the observed setting changed (SettingsObserver's callback; a listener in LayoutProvider2's list).
package app.core;

public interface ChangeListener {
    void onChanged();
}
