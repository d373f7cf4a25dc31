/*
 * Holds every argument of one composable call so that invoke can replay it through LO0.a. invoke
 * takes a composer and a changed value and returns Unit.
 */
package app.core;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ComposableLambda2 extends LambdaBase implements ComposeContentAction {

    public final Modifier anchor;

    public final ComposableContent2 content;

    public final ComposableContent2 footer;

    public final Shape factory;
    public final long startTime;
    public final long endTime;
    public final long paddingStart;
    public final long paddingEnd;

    public final ComposableContent2 trailing;

    public final int flags;

    public ComposableLambda2(Modifier anchor, ComposableContent2 content, ComposableContent2 footer, Shape factory, long startTime, long endTime, long paddingStart, long paddingEnd, ComposableContent2 trailing, int flags) {
        super(2);
        this.anchor = anchor;
        this.content = content;
        this.footer = footer;
        this.factory = factory;
        this.startTime = startTime;
        this.endTime = endTime;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer composerInstance = UiComposer.of(composer);
        ((Number)changed).intValue();
        // Bit 0 is set in the stored flags before mixing, so the replayed call receives it
        // whatever flags the constructor was given.
        int flags = CommonUtilsKt.mixBits(this.flags | 1);
        LO0.a(anchor, content, footer, factory, startTime, endTime, paddingStart, paddingEnd, trailing, composerInstance, flags);
        return Unit.INSTANCE;
    }
}
