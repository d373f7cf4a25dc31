// The temperature destination, heater targets and readings (tab Control).
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class TemperatureScreen implements Screen {
    public static final TemperatureScreen INSTANCE = new TemperatureScreen();

    private TemperatureScreen() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<TemperatureScreen> serializer() {
        return new ObjectSerializer<>("app.core.TemperatureScreen", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "TemperatureScreen";
    }
}
