/*
 * A Runnable whose kind selects an action on an ItemHost. Kind 0 refreshes the host. Kind 1 tells
 * the host's listener that the host was added, unless the host is detached. Any other kind marks
 * the host as pending.
 */
package app.core;

public final class ScheduledAction implements Runnable {

    public final int kind;
    public final ItemHost owner;

    public ScheduledAction(ItemHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.refresh();
                break;
            case 1:
                // Detachment is checked when the action runs, not when it is created, so a host
                // detached in the meantime gets no notification.
                if (!this.owner.detached) {
                    ItemListener itemListener = this.owner.listener;
                    // Calling getClass on a null listener throws a NullPointerException before the
                    // notification is attempted.
                    itemListener.getClass();
                    itemListener.onAdded(this.owner);
                    break;
                }
                break;
            default:
                this.owner.pending = true;
                break;
        }
    }
}
