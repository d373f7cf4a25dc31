// The receiver scope of the deck dialog's content ($this$DeckDialog): the contents only null-check it and call none of its members.
package app.core;

public interface DeckDialogScope {
}
