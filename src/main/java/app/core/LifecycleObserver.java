/*
 * Whatever event arrives, calls a() on the owner's h, i, j and k fields, in that order, after
 * casting each.
 */
package app.core;

public final class LifecycleObserver implements kp0 {
    public final Sp owner;

    public LifecycleObserver(Sp owner) {
        this.owner = owner;
    }

    @Override
    public final void z(jp0 event) {
        Sp sp = this.owner;
        ((gT0) sp.h).a();
        ((hT0) sp.i).a();
        ((iT0) sp.j).a();
        ((jT0) sp.k).a();
    }
}
