// A stored control-dashboard layout for one column count and orientation: where each card sits and how big it is.
package app.core;

import java.util.List;

public final class CardProfile {
    /** The column count the layout was made for. */
    public final int size;
    /** The cards' placements (ProfileEntry), one per card instance. */
    public final List cards;
    /** The orientation whose grid the layout belongs to. */
    public final Orientation scope;

    public CardProfile(int size, List cards, Orientation scope) {
        this.size = size;
        this.cards = cards;
        this.scope = scope;
    }

    /** copy(cards = cards): the same layout's column count and orientation with other placements. */
    public static CardProfile copy(List cards, CardProfile profile) {
        return new CardProfile(profile.size, cards, profile.scope);
    }

    /** The same as copy: the profile with its placements replaced. */
    public static CardProfile withItems(List cards, CardProfile profile) {
        return copy(cards, profile);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CardProfile that && size == that.size && cards.equals(that.cards) && scope == that.scope;
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(size) * 31 + cards.hashCode()) * 31 + scope.hashCode();
    }

    @Override
    public String toString() {
        return "CardProfile(columns=" + size + ", cards=" + cards + ", orientation=" + scope + ")";
    }
}
