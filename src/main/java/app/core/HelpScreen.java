// The help destination (tab Help).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class HelpScreen implements Screen {
    public static final HelpScreen INSTANCE = new HelpScreen();

    private HelpScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<HelpScreen> serializer() {
        return new ObjectSerializer<>("app.core.HelpScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "HelpScreen";
    }
}
