/*
 * Stores six untyped arguments. For id 0, i replays them as an ExtruderControlsKt.TuningDialog
 * call with the composer taken from its first argument; any other id throws
 * UnsupportedOperationException naming that id.
 */
package app.core;

import kotlin.Unit;

public final class SlotLambda implements FR {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * The last argument becomes id.
     */
    public SlotLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i2, int i3) {
        this.id = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Unit unit;
        switch (this.id) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // The flags passed on are the fixed value Mo.B(199681), not anything stored in a
                // field.
                int iUpdateChangedFlags = Mo.B(199681);
                // The slots are cast in order to ControlUiState, PrinterController, SendCallback,
                // TuningDialogState, BR and AR; a slot of another type throws ClassCastException.
                ExtruderControlsKt.TuningDialog((ControlUiState) this.first, (PrinterController) this.second, (SendCallback) this.third, (TuningDialogState) this.fourth, (BR) this.fifth, (AR) this.sixth, composer, iUpdateChangedFlags);
                unit = Unit.INSTANCE;
                return unit;
            default:
                // Every other id (ResourceContent) is in SlotLambda.2.java until the names it uses are joined.
                throw new UnsupportedOperationException("SlotLambda id " + this.id);
        }
    }
}
