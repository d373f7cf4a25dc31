/*
 * A one-argument callback whose kind chooses how a DragStage is mapped. Kind 0 always yields an
 * OffsetValue wrapping the stored value. Any other kind yields a zero DeltaValue. In both cases,
 * stage ordinals above 2 throw RetryException, though the other kind checks the stage only when
 * the owner's anchor has changed.
 */
package app.core;

public final class StateMapper2 extends LambdaBase implements Callback {
    public final int kind;
    public final DragHandler owner;
    public final long value;

    public StateMapper2(DragHandler owner, long value, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DragStage stage = (DragStage) obj;
                DragHandler owner = this.owner;
                owner.getClass();
                int ordinal = stage.ordinal();
                long value = this.value;
                // Ordinals 0, 1 and 2 are accepted; any other stage throws instead of returning.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        throw new RetryException(0);
                    }
                    LayoutTable table = owner.layout.table;
                }
                return new OffsetValue(value);
            }
            default: {
                DragStage stage = (DragStage) obj;
                DragHandler owner = this.owner;
                // The stage is checked only when both anchors are non-null and differ. Otherwise
                // every stage returns the zero delta.
                if (owner.anchor != null && owner.currentAnchor() != null && !Intrinsics.safeEquals(owner.anchor, owner.currentAnchor())) {
                    int ordinal = stage.ordinal();
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            throw new RetryException(0);
                        }
                        LayoutTable table = owner.layout.table;
                    }
                }
                return new DeltaValue(0L);
            }
        }
    }
}
