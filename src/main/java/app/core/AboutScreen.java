// The about page, under the Settings tab.
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class AboutScreen implements Screen {
    public static final AboutScreen INSTANCE = new AboutScreen();

    private AboutScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<AboutScreen> serializer() {
        return new ObjectSerializer<>("app.core.AboutScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "AboutScreen";
    }
}
