/*
 * Holds two callbacks and runs each one only if its paired flag is set, always first before
 * second. It then returns Unit, so it can stand wherever a no-argument callback is expected.
 */
package app.core;

import kotlin.Unit;

public final class ConditionalPairAction implements ClearCallback {
    public final boolean runFirst;
    public final ClearCallback first;
    public final boolean runSecond;
    public final ClearCallback second;

    public ConditionalPairAction(ClearCallback first, boolean runFirst, ClearCallback second, boolean runSecond) {
        this.runFirst = runFirst;
        this.first = first;
        this.runSecond = runSecond;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        if (this.runFirst) {
            this.first.invoke();
        }
        if (this.runSecond) {
            this.second.invoke();
        }
        return Unit.INSTANCE;
    }
}
