// The bed mesh destination (the deck's BedMesh route, tab Control), opened from the Control tab's 床网 card.
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class BedMeshRoute implements Screen {
    public static final BedMeshRoute INSTANCE = new BedMeshRoute();

    private BedMeshRoute() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<BedMeshRoute> serializer() {
        return new ObjectSerializer<>("com.evdavia.DeckRoute.BedMesh", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "BedMesh";
    }
}
