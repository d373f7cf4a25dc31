/*
 * One content action with two behaviours, chosen by the constructor used. Variant 0 redraws
 * DeckComponents.backButton from the stored arguments. Variant 1 handles one drag step of a
 * dashboard card. It consumes the pointer change, moves the card's offset by the drag amount and
 * stores the result of DashboardContent2.dragCard back into the shared MutableState.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ConfigUpdate implements ComposeContentAction {
    /**
     * Fixed by the constructor: 0 for the back-button form, 1 for the drag form. invoke switches
     * on it, and any value other than 0 takes the drag path.
     */
    public final int variant;
    /**
     * The untyped fields change meaning with the variant. target is a ValueProvider or the drag
     * MutableState, and payload is a Modifier or the card List.
     */
    public final Object target;
    public final Object payload;
    public final int intArg;
    public final float firstFloat;
    public final float secondFloat;

    public ConfigUpdate(float firstFloat, ValueProvider valueProvider, Modifier modifier, float secondFloat, int intArg) {
        this.variant = 0;
        this.firstFloat = firstFloat;
        this.target = valueProvider;
        this.payload = modifier;
        this.secondFloat = secondFloat;
        this.intArg = intArg;
    }

    public ConfigUpdate(float firstFloat, float secondFloat, int intArg, List list, MutableState mutableState) {
        this.variant = 1;
        this.target = mutableState;
        this.payload = list;
        this.intArg = intArg;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // The stored flags are OR-ed with 1 before mixing, so the redraw always passes a
                // changed mask whose lowest bit is set.
                int changedFlags = CommonUtilsKt.mixBits(this.intArg | 1);
                Modifier modifier = (Modifier) this.payload;
                float secondFloat = this.secondFloat;
                DeckComponents.backButton(this.firstFloat, (ValueProvider) this.target, modifier, secondFloat, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.input.pointer.PointerInputChange pointerInputChange = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                PackedOffset dragAmount = (PackedOffset) obj2;
                ProfileInstallerUtils.checkNotNullParameter(pointerInputChange, "change");
                pointerInputChange.consume();
                MutableState mutableState = (MutableState) this.target;
                DashboardDragState dashboardDragState = (DashboardDragState) mutableState.getValue();
                // With no drag state in progress the pointer change is still consumed, but nothing
                // is moved or written.
                if (dashboardDragState != null) {
                    Float pointerY = null;
                    // Adds the drag delta to the packed card offset, for example an offset of (10,
                    // 40) dragged by (2, 12.5) gives (12, 52.5).
                    long newOffset = PackedOffset.plus(dashboardDragState.offsetPx, dragAmount.packedValue);
                    Float previousY = dashboardDragState.pointerYInViewport;
                    // The pointer y only tracks while a previous y exists: 100 plus a y delta of
                    // 12.5 gives 112.5, and a null previous y stays null.
                    if (previousY != null) {
                        // The low 32 bits of the packed offset hold the y component.
                        pointerY = Float.valueOf(Float.intBitsToFloat((int) (dragAmount.packedValue & 4294967295L)) + previousY.floatValue());
                    }
                    // The new state comes from dragCard and replaces the old one, so whoever reads
                    // the MutableState sees the moved card.
                    mutableState.setValue(DashboardContent2.dragCard(this.firstFloat, this.secondFloat, this.intArg, newOffset, (List) this.payload, DashboardDragState.copy$default(dashboardDragState, 0L, null, null, false, null, pointerY, 127)));
                }
                return Unit.INSTANCE;
        }
    }
}
