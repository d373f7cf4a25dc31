// The printer control destination (tab Control).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ControlScreen implements Screen {
    public static final ControlScreen INSTANCE = new ControlScreen();

    private ControlScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<ControlScreen> serializer() {
        return new ObjectSerializer<>("app.core.ControlScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "ControlScreen";
    }
}
