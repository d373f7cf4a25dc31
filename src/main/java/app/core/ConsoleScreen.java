// The G-code console destination (tab Control).
package app.core;

public final class ConsoleScreen implements Screen {
    public static final ConsoleScreen INSTANCE = new ConsoleScreen();

    private ConsoleScreen() {
    }

    @Override
    public String toString() {
        return "ConsoleScreen";
    }
}
