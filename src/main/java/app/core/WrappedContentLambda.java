/*
 * Composable two-argument lambda that replays one stored call to Coroutines.wrappedContent with
 * the same attributes, callback, transition, typography and content each time it is invoked.
 */
package app.core;

import androidx.compose.animation.EnterTransition;

import kotlin.Unit;

public final class WrappedContentLambda extends LambdaBase implements ComposeContentAction {
    public final ViewState $attributes;
    public final Callback $info;
    public final Typography $typography;
    public final EnterTransition $shape;
    public final ComposableContent $content;
    public final int $flags;

    public WrappedContentLambda(ViewState viewState, Callback callback, EnterTransition shape, Typography typography, ComposableContent content, int flags) {
        this.$attributes = viewState;
        this.$info = callback;
        this.$shape = shape;
        this.$typography = typography;
        this.$content = content;
        this.$flags = flags;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Number) obj2).intValue();
        // The changed flags passed on come from the stored $flags with bit 1 ORed in and run
        // through updateChangedFlags, not from the int in obj2.
        int changedFlags = ComposeHelpers.updateChangedFlags(this.$flags | 1);
        Coroutines.wrappedContent(this.$attributes, this.$info, this.$shape, this.$typography, this.$content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
