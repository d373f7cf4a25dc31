package app.core;

public final class PinSlot {

    public final Selection2 kind;

    public final int index;
    /**
     * There is one shared snap spec (IndexedFactory is compose's SnapSpec copy), created once when the class loads.
     */
    public static final androidx.compose.animation.core.SnapSpec DEFAULT = new androidx.compose.animation.core.SnapSpec(22);

    public PinSlot(Selection2 kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}
