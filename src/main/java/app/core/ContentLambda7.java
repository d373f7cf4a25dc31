/*
 * Captures a full set of arguments for Coroutines.render so the call can run later as a
 * two-argument function that receives a composer. The constructor stores the values unchanged, and
 * invoke forwards them with the converted composer and an adjusted changed value, then returns
 * Unit.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ContentLambda7 extends LambdaBase implements ComposeContentAction {
    public final ViewState viewState;
    public final Callback callback;
    public final Modifier modifier;
    public final ComposableContent content;
    public final ComposableContent2 colors;
    public final ComposeContentAction action;
    public final ComposableSlot slot;
    /**
     * Value supplied when the arguments are captured. invoke sets its lowest bit before mixing, so
     * the render call never sees that bit clear.
     */
    public final int changed;

    public ContentLambda7(ViewState viewState, Callback callback, Modifier modifier, ComposableContent composableContent, ComposableContent2 composableContent2, ComposeContentAction composeContentAction, ComposableSlot composableSlot, int i) {
        // Arity 2 matches invoke, which takes the composer object and an int.
        super(2);
        this.viewState = viewState;
        this.callback = callback;
        this.modifier = modifier;
        this.content = composableContent;
        this.colors = composableContent2;
        this.action = composeContentAction;
        this.slot = composableSlot;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Number) obj2).intValue();
        int iMixBits = CommonUtilsKt.mixBits(this.changed | 1);
        Coroutines.render(this.viewState, this.callback, this.modifier, this.content, this.colors, this.action, this.slot, composer, iMixBits);
        return Unit.INSTANCE;
    }
}
