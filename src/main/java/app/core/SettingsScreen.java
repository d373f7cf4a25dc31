// The settings destination (tab Settings).
package app.core;

public final class SettingsScreen implements Screen {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    private SettingsScreen() {
    }

    @Override
    public String toString() {
        return "SettingsScreen";
    }
}
