/*
 * Wraps one deferred action chosen by an integer kind: invoke casts first and second to the types
 * that kind expects, then either stores a value into a state holder or Ref, or passes an
 * identifier taken from a model object to a callback. All three fields are final, so every invoke
 * reads the same operands. The two-argument constructor fixes kind 24, pairing a possibly null map
 * with its consumer.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

/**
 * Single provider that dispatches on kind. first and second hold the two operands, and their
 * concrete types depend on kind, so a mismatch only shows up as a ClassCastException when invoke
 * runs. Kinds with nothing to produce return Unit.INSTANCE.
 */
public final class ActionTask implements ValueProvider {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3: {
                // The provider in second is evaluated first and its result is then written into
                // the Ref in first, so invoking this kind assigns to a captured Kotlin variable.
                Object value = ((ValueProvider) this.second).invoke();
                ((Ref.ObjectRef) this.first).element = value;
                return Unit.INSTANCE;
            }
            // Operand roles are swapped here compared with the callback kinds: first is the webcam
            // value and second is the state that receives it.
            case 12:
                ((MutableState) this.second).setValue((PrinterWebcam) this.first);
                return Unit.INSTANCE;
            case 6:
                ((Callback) this.first).invoke((ScreenOrientation) this.second);
                return Unit.INSTANCE;
            // Kinds 16, 21, 22 and 23 pass only the object's identifier string to a one-argument
            // callback held in first.
            case 16: {
                String id = ((Card) this.second).instanceId;
                ((Callback) this.first).invoke(id);
                return Unit.INSTANCE;
            }
            case 23: {
                String id = ((HeaterComponent) this.second).id;
                ((Callback) this.first).invoke(id);
                return Unit.INSTANCE;
            }
            case 24: {
                LinkedHashMap map = (LinkedHashMap) this.second;
                // A null map skips the callback entirely, but invoke still returns Unit.
                if (map != null) {
                    ((Callback) this.first).invoke(map);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                String id = ((LightingComponent) this.second).objectName;
                ((Callback) this.first).invoke(id);
                return Unit.INSTANCE;
            }
            case 17: {
                // Kinds 17 to 20 call a two-argument callback with a fixed card kind plus the
                // identifier; for example, kind 19 with a fan whose objectName is "fan1" calls
                // first.invoke(FAN, "fan1").
                CardKind type = CardKind.CAMERA;
                String id = ((PrinterWebcam) this.second).uid;
                ((PairCallback) this.first).invoke(type, id);
                return Unit.INSTANCE;
            }
            case 18: {
                CardKind type = CardKind.EXTRA_TEMPERATURE;
                String id = ((HeaterComponent) this.second).id;
                ((PairCallback) this.first).invoke(type, id);
                return Unit.INSTANCE;
            }
            case 19: {
                CardKind type = CardKind.FAN;
                String id = ((FanConfig) this.second).objectName;
                ((PairCallback) this.first).invoke(type, id);
                return Unit.INSTANCE;
            }
            case 20: {
                CardKind type = CardKind.LIGHTING;
                String id = ((LightingComponent) this.second).objectName;
                ((PairCallback) this.first).invoke(type, id);
                return Unit.INSTANCE;
            }
            case 21: {
                String id = ((FanConfig) this.second).objectName;
                ((Callback) this.first).invoke(id);
                return Unit.INSTANCE;
            }
            case 0: case 1: case 2: case 4: case 5: case 7: case 8: case 9: case 10: case 11: case 13: case 14: case 15: case 25: case 26: case 27: case 28:
                // These kinds are in ActionTask.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ActionTask kind " + this.kind);
            // Any kind not listed above, such as 30 or a negative value, lands here: first must be
            // a PrintableObject whose name is written into the state in second, otherwise a
            // ClassCastException is thrown.
            default: {
                String id = ((PrintableObject) this.first).name;
                ((MutableState) this.second).setValue(id);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order differs from field order: the map becomes second and the consumer becomes
     * first, which matches the casts in case 24.
     */
    public ActionTask(LinkedHashMap map, Callback consumer) {
        this.kind = 24;
        this.second = map;
        this.first = consumer;
    }
}
