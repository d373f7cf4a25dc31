// The file workbench destination (tab Home): the printer's models, job queue, print history and timelapses (the StateHolderKey entry).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class FilesScreen implements Screen {
    public static final FilesScreen INSTANCE = new FilesScreen();

    private FilesScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<FilesScreen> serializer() {
        return new ObjectSerializer<>("app.core.FilesScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "FilesScreen";
    }
}
