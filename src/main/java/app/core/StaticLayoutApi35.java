// StaticLayout.Builder settings added in API 35, kept in their own class so older devices never load them.
package app.core;

import android.text.StaticLayout;

public final class StaticLayoutApi35 {
    private StaticLayoutApi35() {
    }

    /** Widths come from the advances, not the glyph bounds. */
    public static void apply(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
