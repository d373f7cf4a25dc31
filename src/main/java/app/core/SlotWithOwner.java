package app.core;

/**
 * Pairs the int value with an owner buffer. The buffer reference is stored as given.
 */
public final class SlotWithOwner extends FourCcValue {
    public final ParsableBuffer owner;

    public SlotWithOwner(int value, ParsableBuffer owner) {
        super(value);
        this.owner = owner;
    }
}
