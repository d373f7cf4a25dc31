/*
 * Holds five values fixed at construction. Each call to i unwraps the composer with UiComposer.of
 * and passes the five values, that composer and Mo.B of stepCount (with bit 0 forced on) to sz.k,
 * then returns Unit.INSTANCE. changedArg is cast to Integer, so any other type throws.
 */
package app.core;

import kotlin.Unit;

public final class ContentLambda5 implements FR {
    public final long durationMillis;
    public final Integer rangeStart;
    public final Boolean enabled;
    public final boolean animated;
    public final int stepCount;

    public ContentLambda5(long durationMillis, Integer rangeStart, Boolean enabled, boolean animated, int stepCount) {
        this.durationMillis = durationMillis;
        this.rangeStart = rangeStart;
        this.enabled = enabled;
        this.animated = animated;
        this.stepCount = stepCount;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        ((Integer) changedArg).intValue();
        int flags = Mo.B(this.stepCount | 1);
        sz.k(this.durationMillis, this.rangeStart, this.enabled, this.animated, composer, flags);
        return Unit.INSTANCE;
    }
}
