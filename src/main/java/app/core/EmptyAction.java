// The no-op action SettingsSectionsKt remembers for a defaulted button action (kind 6, the only kind called).
package app.core;

import kotlin.Unit;

public final class EmptyAction implements ValueProvider {
    public final int kind;

    public EmptyAction(int kind) {
        this.kind = kind;
    }

    /** Does nothing. */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
