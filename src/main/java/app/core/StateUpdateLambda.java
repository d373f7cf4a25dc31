/*
 * Lambda with two modes over one shared MutableState. Mode 0 is composable: it renders an input
 * using the content action stored in the state, wrapped in a remembered semantics modifier. The
 * other mode takes two rects, works out where the centre of their overlap falls within the second
 * rect as x and y fractions, and writes the packed pair into the state.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class StateUpdateLambda extends LambdaBase implements ComposeContentAction {
    public final int mode;
    public final MutableState state;

    public StateUpdateLambda(MutableState observableState, int i) {
        super(2);
        this.mode = i;
        this.state = observableState;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = UnitValue.INSTANCE;
        MutableState observableState = this.state;
        switch (this.mode) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                int iIntValue = ((Number) obj2).intValue();
                // The composable body runs unless the flags allow skipping; bit 0 and a
                // changed-flags pattern other than 2 both force it to run.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    Modifier identityModifier = Modifier.Companion;
                    Object objAs = composer.rememberedValue();
                    // The semantics callback is chosen once, on first composition, and stored by
                    // the composer for reuse.
                    if (objAs == DefaultLayoutSpec.DEFAULT) {
                        objAs = ActionSelector.KIND_5;
                        composer.updateRememberedValue(objAs);
                    }
                    // The state is read during composition, so replacing its content action
                    // recomposes this input.
                    PrintDeckHelpers.renderInput(SemanticsModifiers.semantics(identityModifier, false, (Callback) objAs), (ComposeContentAction) observableState.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // obj is the first (reference) rect and obj2 the rect whose fractions are
                // measured.
                Rect2 rect2 = (Rect2) obj;
                Rect2 rect22 = (Rect2) obj2;
                float f = FloatDefaults.value;
                // Fraction of the second rect's extent at the centre of the overlap;
                // 0 when it lies past the first rect, 1 when it lies before it
                float f2;
                if (rect22.left < rect2.right) {
                    if (rect22.right <= rect2.left) {
                        f2 = 1.0f;
                    } else if (rect22.getWidth() != 0) {
                        // Example: a first rect spanning 0..100 and a second spanning 50..150
                        // overlap on 50..100, with centre 75, giving (75-50)/100 = 0.25; the
                        // midpoint is halved in integers first.
                        f2 = (float) ((Math.min(rect2.right, rect22.right) + Math.max(rect2.left, rect22.left)) / 2 - rect22.left) / rect22.getWidth();
                    } else {
                        f2 = 0.0f;
                    }
                } else {
                    f2 = 0.0f;
                }
                // Vertically the default is 1, so a second rect lying entirely above the first
                // gives 1, one entirely below gives 0, and a zero-height overlap gives 0.
                float f3 = 1.0f;
                if (rect22.top < rect2.bottom) {
                    if (rect22.bottom > rect2.top) {
                        if (rect22.getHeight() != 0) {
                            f3 = (float) ((Math.min(rect2.bottom, rect22.bottom) + Math.max(rect2.top, rect22.top)) / 2 - rect22.top) / rect22.getHeight();
                        } else {
                            f3 = 0.0f;
                        }
                    }
                } else {
                    f3 = 0.0f;
                }
                // Each call replaces the state with a fresh packed value, so observers see every
                // update.
                observableState.setValue(new PackedFraction(Formatter.pack(f2, f3)));
                return unit;
        }
    }
}
