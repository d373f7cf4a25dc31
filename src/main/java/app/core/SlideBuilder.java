/*
 * Zero-argument action that moves or resizes one dashboard card by a single step through
 * DashboardContent2, passing the card, its index and a block. The kind picks the operation and its
 * two deltas.
 */
package app.core;

public final class SlideBuilder implements ValueProvider {
    public final int kind;
    public final Card target;
    public final int index;
    public final BodyContent block;

    public SlideBuilder(Card card, int i, BodyContent bodyContent, int i2) {
        this.kind = i2;
        this.target = card;
        this.index = i;
        this.block = bodyContent;
    }

    @Override
    public final Object invoke() {
        // Deltas by kind: 0 moves (0,1), 1 resizes (1,0), 2 resizes (-1,0), 3 resizes (0,1), 4
        // resizes (0,-1), 5 moves (-1,0), 6 moves (1,0), and any other kind moves (0,-1).
        switch (this.kind) {
            case 0:
                return DashboardContent2.tryMoveCard(this.target, this.index, this.block, 0, 1);
            case 1:
                return DashboardContent2.tryResizeCard(this.target, this.index, this.block, 1, 0);
            case 2:
                return DashboardContent2.tryResizeCard(this.target, this.index, this.block, -1, 0);
            case 3:
                return DashboardContent2.tryResizeCard(this.target, this.index, this.block, 0, 1);
            case 4:
                return DashboardContent2.tryResizeCard(this.target, this.index, this.block, 0, -1);
            case 5:
                return DashboardContent2.tryMoveCard(this.target, this.index, this.block, -1, 0);
            case 6:
                return DashboardContent2.tryMoveCard(this.target, this.index, this.block, 1, 0);
            default:
                return DashboardContent2.tryMoveCard(this.target, this.index, this.block, 0, -1);
        }
    }
}
