// The filament and spool destination (tab Filament).
package app.core;

public final class FilamentScreen implements Screen {
    public static final FilamentScreen INSTANCE = new FilamentScreen();

    private FilamentScreen() {
    }

    @Override
    public String toString() {
        return "FilamentScreen";
    }
}
