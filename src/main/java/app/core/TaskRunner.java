/*
 * Keeps four arbitrary objects and a flags int. On each invoke it converts the composer argument
 * with UiComposer.of and derives new flags through Mo.B. It then passes everything to the
 * composable tied to kind, casting the stored objects to that call's types. Only kinds 2, 4 and 6
 * have branches.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

/** Restart action for several composables; {@code kind} selects which one is re-invoked. */
public final class TaskRunner implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * The meaning and types of first to fourth depend on kind and are checked only by the casts in
     * invoke, so a mismatch fails there, not here.
     */
    public TaskRunner(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 4; here first is the Function0 callback and fourth the content, matching how that
     * branch reads them.
     */
    public TaskRunner(String second, String third, Function0 first, ComposableContent2 fourth, int flags) {
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object second = this.second;
        Object fourth = this.fourth;
        Object third = this.third;
        int flags = this.flags;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        switch (this.kind) {
            case 2: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).intValue();
                // This branch ORs 1 into the result of Mo.B, while kinds 4 and 6 OR it into flags
                // before calling Mo.B.
                int updatedFlags = Mo.B(flags) | 1;
                ((ComposableContent2) first).invoke(this.second, this.third, this.fourth, composer, updatedFlags);
                return unit;
            }
            case 4: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).getClass();
                int updatedFlags = Mo.B(flags | 1);
                String text = (String) third;
                ComposableContent2 content = (ComposableContent2) fourth;
                // Section takes the flags first and the Function0, wrapped by ClearCallback.of,
                // last.
                ControlCardUi.Section(updatedFlags, (String) second, text, content, composer, ClearCallback.of(first));
                return unit;
            }
            case 6: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).intValue();
                int updatedFlags = Mo.B(flags | 1);
                // The four stored objects go in field order, followed by the composer and the
                // flags.
                ExtruderControlsKt.ExtruderCard((ControlUiState) first, (PrinterController) second, (SendCallback) third, (Callback) fourth, composer, updatedFlags);
                return unit;
            }
            default:
                // Kinds 0, 1, 3, 5 and 7 to 9 wait in TaskRunner.2.java until their names are joined.
                throw new UnsupportedOperationException("TaskRunner kind " + this.kind);
        }
    }
}
