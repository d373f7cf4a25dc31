/*
 * No-argument action that clears the pending state and replaces the result state with a new
 * NewResourceState for owner. Both kind branches do exactly this, in the same order: pending is
 * set to null before the new result is published.
 */
package app.core;

import androidx.compose.runtime.MutableState;
public final class ResetStateAction implements ValueProvider {
    public final int kind;
    public final RelationResource owner;
    public final MutableState pending;
    public final MutableState resultHolder;

    public ResetStateAction(RelationResource owner, MutableState pending, MutableState resultHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pending = pending;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.pending.setValue(null);
                this.resultHolder.setValue(new NewResourceState(this.owner));
                return UnitValue.INSTANCE;
            }
            case 0: {
                this.pending.setValue(null);
                this.resultHolder.setValue(new NewResourceState(this.owner));
                return UnitValue.INSTANCE;
            }
        }
    }
}
