// The filament and spool destination (tab Filament).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class FilamentScreen implements Screen {
    public static final FilamentScreen INSTANCE = new FilamentScreen();

    private FilamentScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<FilamentScreen> serializer() {
        return new ObjectSerializer<>("app.core.FilamentScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "FilamentScreen";
    }
}
