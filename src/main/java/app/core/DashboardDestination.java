// The control dashboard destination (tab Home); the root names it apart from DashboardScreen, the dashboard's body content.
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DashboardDestination implements Screen {
    public static final DashboardDestination INSTANCE = new DashboardDestination();

    private DashboardDestination() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<DashboardDestination> serializer() {
        return new ObjectSerializer<>("app.core.DashboardDestination", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "DashboardScreen";
    }
}
