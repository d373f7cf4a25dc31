// The jog destination, moving the print head and bed by steps (tab Control).
package app.core;

public final class JogScreen implements Screen {
    public static final JogScreen INSTANCE = new JogScreen();

    private JogScreen() {
    }

    @Override
    public String toString() {
        return "JogScreen";
    }
}
