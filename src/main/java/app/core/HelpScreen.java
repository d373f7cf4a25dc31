// The help destination (tab Help).
package app.core;

public final class HelpScreen implements Screen {
    public static final HelpScreen INSTANCE = new HelpScreen();

    private HelpScreen() {
    }

    @Override
    public String toString() {
        return "HelpScreen";
    }
}
