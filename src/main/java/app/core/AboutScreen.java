// The about page, under the Settings tab.
package app.core;

public final class AboutScreen implements Screen {
    public static final AboutScreen INSTANCE = new AboutScreen();

    private AboutScreen() {
    }

    @Override
    public String toString() {
        return "AboutScreen";
    }
}
