// The rest of class DefaultKeyStoreProvider: the kinds whose names are not joined yet (the DeckRoute serializers, the
// defaults that read ExecutorHelper/PlayerScreenKt/DefaultLocals/LayoutDefaults). Each moves back once what it uses is in the build.
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * invoke returns a value chosen by kind. Kinds 18 to 24 each build a kotlinx.serialization
 * ObjectSerializer for one singleton route under its serial name. Kind 26 returns Unit, kinds 7
 * and 12 return null, and any other kind returns true. Any throwable raised by a branch is handed
 * to sneakyThrow.
 */
public abstract class DefaultKeyStoreProvider {
    public final Object invoke() {
        try {
            // Cases 7, 12 and 26 and the default read a static field and leave the value unused,
            // and such a read can start the owning class's initialisation.
            switch (this.kind) {
                case 7:
                    NullableValueHolder nullableValueHolder = ExecutorHelper.backgroundExecutor;
                    return null;
                case 12:
                    NullableValueHolder nullableValueHolder4 = DefaultLocals.nullLocal;
                    return null;
                case 18:
                    // Every call builds a new serializer, and the empty Annotation array attaches
                    // no class annotations.
                    return new ObjectSerializer("com.evdavia.DeckRoute.Control", ControlRoute.INSTANCE, new Annotation[0]);
                case 19:
                    return new ObjectSerializer("com.evdavia.DeckRoute.Filament", FilamentRoute.INSTANCE, new Annotation[0]);
                case 20:
                    return new ObjectSerializer("com.evdavia.DeckRoute.Files", FilesRoute.INSTANCE, new Annotation[0]);
                case 21:
                    return new ObjectSerializer("com.evdavia.DeckRoute.Home", HomeRoute.INSTANCE, new Annotation[0]);
                case 22:
                    return new ObjectSerializer("com.evdavia.DeckRoute.MachineStatus", MachineStatusRoute.INSTANCE, new Annotation[0]);
                case 23:
                    return new ObjectSerializer("com.evdavia.DeckRoute.Messages", MessagesRoute.INSTANCE, new Annotation[0]);
                case 24:
                    return new ObjectSerializer("com.evdavia.DeckRoute.Motion", MotionRoute.INSTANCE, new Annotation[0]);
                case 26:
                    int value = DeckRouteDefaults.value;
                    return Unit.INSTANCE;
                // Kind 25 and every kind outside the listed cases land here; for example, kind 0
                // returns true.
                default:
                    float f2 = LayoutDefaults.baseUnit;
                    return true;
            }
        } catch (Throwable thrown) {
            // The throw statement ends this path, so the method needs no return after the catch.
            throw sneakyThrow(thrown);
        }
    }
}
