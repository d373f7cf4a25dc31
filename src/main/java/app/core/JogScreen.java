// The jog destination, moving the print head and bed by steps (tab Control).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class JogScreen implements Screen {
    public static final JogScreen INSTANCE = new JogScreen();

    private JogScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<JogScreen> serializer() {
        return new ObjectSerializer<>("app.core.JogScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "JogScreen";
    }
}
