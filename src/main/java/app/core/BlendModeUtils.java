// Merged helpers under one name: Modifier.background (see Backgrounds) and kotlin.math rounding; the profile-installer constants merged into this name belong to another part.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.math.MathKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

public final class BlendModeUtils {
    private BlendModeUtils() {
    }

    /** Modifier.background(color, shape). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    /** Math.round as Kotlin's roundToInt: NaN throws, halves round up. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
    /** rememberSaveable(inputs, saver, init) (runtime-saveable's overload without a key): the root screen's back stack. */
    public static Object rememberSavedState(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, (Function0<Object>) init, composer, changed);
    }

    /** The same rememberSaveable, under the name TextInputField calls it. */
    public static Object rememberSaved(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, (Function0<Object>) init, composer, changed);
    }

    /** MainScaffold's pending-action dialog (PendingActionDialog.kt). */
    public static void showActionDialog(PendingAction pending, Function0 onDismiss, Function0 onConfirm, Composer composer, int changed) {
        PendingActionDialogKt.PendingActionDialog(pending, onDismiss, onConfirm, composer, changed);
    }
}
