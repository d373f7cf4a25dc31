/*
 * Composable lambda with captured arguments that draws a spool gauge. invoke takes the composer
 * from its first argument, ignores the second, and passes the nine stored values to
 * drawSpoolGauge.
 */
package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class PanelContentLambda2 implements Function2 {

    public final ArrayList items;
    public final ToolRackTool stateHolder;
    public final boolean flagI;
    public final boolean flagJ;
    public final Modifier controller;
    public final float scale;
    public final Callback callback;
    public final boolean flagN;
    public final boolean flagO;

    public PanelContentLambda2(ArrayList arrayList, ToolRackTool holder, boolean z, boolean z2, Modifier sliderModifier, float f, Callback popupController, boolean z3, boolean z4, int i) {
        this.items = arrayList;
        this.stateHolder = holder;
        this.flagI = z;
        this.flagJ = z2;
        this.controller = sliderModifier;
        this.scale = f;
        this.callback = popupController;
        this.flagN = z3;
        this.flagO = z4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        int changed = CommonUtilsKt.mixBits(1);
        // The callback is passed wrapped by ClearTask.of, and the changed flags always come from
        // mixBits(1), whatever the caller passes.
        SpoolScreensKt.drawSpoolGauge(items, stateHolder, flagI, flagJ, controller, scale, ClearTask.of(callback), flagN, flagO, composer, changed);
        return Unit.INSTANCE;
    }
}
