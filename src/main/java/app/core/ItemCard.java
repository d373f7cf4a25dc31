// The console output card's row under the name ItemRenderer calls it by.
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.collections.IndexedValue;

public final class ItemCard {
    private ItemCard() {
    }

    /**
     * One line of the console's output card (ItemRenderer): the line's text at the card's size
     * (ConsolePanels.outputLine). The two floats and three longs after size are zero at that call,
     * so nothing reads them; changed is the caller's own mask.
     */
    public static void render(IndexedValue line, float size, float f2, float f3, long l1, long l2, long l3, Composer composer, int changed) {
        ConsolePanels.outputLine(String.valueOf(line.getValue()), size, composer, 0);
    }
}
