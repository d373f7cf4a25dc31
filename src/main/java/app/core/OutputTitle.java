// The console output card's input row under the name DeckOutputCardContent calls it by.
package app.core;

import androidx.compose.runtime.Composer;

public final class OutputTitle {
    private OutputTitle() {
    }

    /**
     * The G-code input under the output card's divider (DeckOutputCardContent, the console's output card): the
     * input's text, whether it takes input, the card's size, the text change and the send (ConsolePanels.consoleInput);
     * changed is the caller's own mask.
     */
    public static void expandableCard(String text, boolean enabled, float size, Callback onTextChange, ValueProvider onSend,
            Composer composer, int changed) {
        ConsolePanels.consoleInput(text, enabled, size, onTextChange, onSend, composer, 0);
    }
}
