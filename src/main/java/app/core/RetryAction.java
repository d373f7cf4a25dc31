// StreamCameraContent's retry: bumps the attempt counter, which drops the failure and builds a new player.
package app.core;

import kotlin.Unit;

public final class RetryAction implements AR {
    public final Um0 attempt;
    public final int variant;

    public RetryAction(Um0 attempt, int variant) {
        this.attempt = attempt;
        this.variant = variant;
    }

    @Override
    public Object b() {
        attempt.h(attempt.g() + 1);
        return Unit.INSTANCE;
    }
}
