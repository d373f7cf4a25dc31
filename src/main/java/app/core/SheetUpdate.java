// Restart block of ControlCardUi.ActionSheet, ControlCardUi.AddCardSection: the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Serves two restart targets with one set of untyped slots. Each constructor stores its arguments
 * in p0 to p8 in parameter order, with the changed mask last, and fixes kind to 0 or 1. For
 * ActionSheet, kind 0 holds the cards, editing flag, dimensions, card content and the four card
 * callbacks. For AddCardSection, kind 1 holds the title, cards, settings, webcams, mesh flag and
 * the three dialog callbacks. invoke casts the slots back in that same order, so a slot's type
 * depends on kind. kind 0 goes to ActionSheet, and any other value goes to AddCardSection. Boolean
 * arguments are boxed in their slots and unboxed by the casts. Both calls pass the stored mask
 * with its lowest bit set through CommonUtilsKt.updateChangedFlags; a mask of 6 goes in as 7. A
 * third target needs its own constructor, a new kind and a new case ahead of default.
 */
public final class SheetUpdate implements ComposeContentAction {
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p5;
    public final Object p6;
    public final Object p7;
    public final Object p8;
    public final int kind;

    public SheetUpdate(List cards, boolean editing, LayoutDimens dimens, ComposableContent cardContent, ClearTask onCardClick, Function3 onMove, Function3 onResize, ClearTask onRemove, int changed) {
        this.p0 = cards;
        this.p1 = editing;
        this.p2 = dimens;
        this.p3 = cardContent;
        this.p4 = onCardClick;
        this.p5 = onMove;
        this.p6 = onResize;
        this.p7 = onRemove;
        this.p8 = changed;
        this.kind = 0;
    }

    public SheetUpdate(String title, List cards, ConnectionSettings objects, List webcams, boolean meshAvailable, ClearCallback onDismiss, PairCallback onSelect, ClearCallback onAddOther, int changed) {
        this.p0 = title;
        this.p1 = cards;
        this.p2 = objects;
        this.p3 = webcams;
        this.p4 = meshAvailable;
        this.p5 = onDismiss;
        this.p6 = onSelect;
        this.p7 = onAddOther;
        this.p8 = changed;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 0:
                ControlCardUi.ActionSheet((List) this.p0, (Boolean) this.p1, (LayoutDimens) this.p2, (ComposableContent) this.p3, (ClearTask) this.p4, (Function3) this.p5, (Function3) this.p6, (ClearTask) this.p7, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p8 | 1));
                break;
            default:
                ControlCardUi.AddCardSection((String) this.p0, (List) this.p1, (ConnectionSettings) this.p2, (List) this.p3, (Boolean) this.p4, (ClearCallback) this.p5, (PairCallback) this.p6, (ClearCallback) this.p7, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p8 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
