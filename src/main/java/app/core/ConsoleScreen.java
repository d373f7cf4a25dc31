// The G-code console destination (tab Control).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ConsoleScreen implements Screen {
    public static final ConsoleScreen INSTANCE = new ConsoleScreen();

    private ConsoleScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<ConsoleScreen> serializer() {
        return new ObjectSerializer<>("app.core.ConsoleScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "ConsoleScreen";
    }
}
