// The level of a deck card, which picks its surface; SECTION is the default of deckCard and deckCardSurface.
package app.core;

public enum CardLevel {
    SECTION
}
