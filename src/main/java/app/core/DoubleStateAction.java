// The bed mesh page's colour range reset: kind 0 sets the first state to the second's value (the range back to its
// default), kind 1 the second to the first's.
package app.core;

import kotlin.Unit;

public final class DoubleStateAction implements ValueProvider {
    public final DoubleSource first;
    public final DoubleSource second;
    public final int kind;

    public DoubleStateAction(DoubleSource first, DoubleSource second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            this.first.setDoubleValue(this.second.getDoubleValue());
        } else {
            this.second.setDoubleValue(this.first.getDoubleValue());
        }
        return Unit.INSTANCE;
    }
}
