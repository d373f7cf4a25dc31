// The home destination, the back stack's root (tab Home).
package app.core;

public final class HomeScreen implements Screen {
    public static final HomeScreen INSTANCE = new HomeScreen();

    private HomeScreen() {
    }

    @Override
    public String toString() {
        return "HomeScreen";
    }
}
