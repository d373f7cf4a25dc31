// The home destination, the back stack's root (tab Home).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class HomeScreen implements Screen {
    public static final HomeScreen INSTANCE = new HomeScreen();

    private HomeScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<HomeScreen> serializer() {
        return new ObjectSerializer<>("app.core.HomeScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "HomeScreen";
    }
}
