// Sort key of a candidate cell for a card that may move (the bounded layout search): its distance from the card's own cell along one axis (kind 0 rows, kind 1 columns), so nearer cells are tried first.
package app.core;

public final class CardAxisComparator implements Callback {
    public final Card card;
    public final int kind;

    public CardAxisComparator(Card card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        GridPosition position = (GridPosition) value;
        return kind == 0 ? Math.abs(position.y - card.position.y) : Math.abs(position.x - card.position.x);
    }
}
