/*
 * Holder that stores slot references, an enabled flag, start and end listeners and bounds. Each
 * setter only assigns its field, and isEnabled is the only value read back here.
 */
package app.core;

public final class ListenerHolder implements SlotListenerHost {
    public Slot leftSlot;
    public Slot topSlot;
    public Slot rightSlot;
    public Slot bottomSlot;
    public Slot centerSlot;
    public Slot startSlot;
    public Slot endSlot;
    public Slot footerSlot;
    public boolean enabled;
    public SlotListener startListener;
    public SlotListener endListener;
    public Rect3 bounds;

    @Override
    public final void setBounds(Rect3 rect3) {
        this.bounds = rect3;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void setStartListener(EdgeListener listener) {
        this.startListener = listener;
    }

    @Override
    public final void setEndListener(EdgeListener listener) {
        this.endListener = listener;
    }
}
