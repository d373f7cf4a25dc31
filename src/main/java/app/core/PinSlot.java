package app.core;

public final class PinSlot {

    public final Selection2 kind;

    public final int index;
    /**
     * There is one shared factory, created once when the class loads.
     */
    public static final IndexedFactory DEFAULT = new IndexedFactory(22);

    public PinSlot(Selection2 kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}
