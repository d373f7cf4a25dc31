/*
 * Runnable whose index picks the call: 0 runs b() and any other index runs c(), both on h of
 * owner.secondary cast to TF.
 */
package app.core;

public final class TaskRunnable implements Runnable {
    public final int index;
    public final VariantHolder owner;

    public TaskRunnable(VariantHolder owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ((TF) owner.secondary).h.b();
                return;
            default:
                ((TF) owner.secondary).h.c();
        }
    }
}
