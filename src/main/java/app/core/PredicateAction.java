/*
 * A callback whose kind picks one of two behaviours. Kind 0 tests a value against the owner's
 * optional predicate. Any other kind passes the value to the owner's accept and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class PredicateAction implements Callback {
    public final int kind;
    public final PredicateHost owner;

    public PredicateAction(PredicateHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override 
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Callback2 predicate = this.owner.predicate;
                // With no predicate set, every value passes.
                return predicate != null ? predicate.apply(obj) : true;
            default:
                this.owner.accept(obj);
                return Unit.INSTANCE;
        }
    }
}
