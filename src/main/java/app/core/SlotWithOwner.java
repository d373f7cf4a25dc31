/*
 * Subclasses FourCcValue to pair its int value with an owning ParsableByteArray.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
public final class SlotWithOwner extends FourCcValue {
    public final ParsableByteArray owner;

    public SlotWithOwner(int value, ParsableByteArray owner) {
        super(value);
        this.owner = owner;
    }
}
