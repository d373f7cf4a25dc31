// The printer control destination (tab Control).
package app.core;

public final class ControlScreen implements Screen {
    public static final ControlScreen INSTANCE = new ControlScreen();

    private ControlScreen() {
    }

    @Override
    public String toString() {
        return "ControlScreen";
    }
}
