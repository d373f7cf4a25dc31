// The emphasis of a deck button, which picks its colours (see DeckComponents.buttonColors).
package app.core;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY,
    GHOST,
    DESTRUCTIVE
}
