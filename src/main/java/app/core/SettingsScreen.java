// The settings destination (tab Settings).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class SettingsScreen implements Screen {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    private SettingsScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<SettingsScreen> serializer() {
        return new ObjectSerializer<>("app.core.SettingsScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "SettingsScreen";
    }
}
