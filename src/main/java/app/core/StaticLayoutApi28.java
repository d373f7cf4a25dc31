// StaticLayout.Builder settings added in API 28, kept in their own class so older devices never load them.
package app.core;

import android.text.StaticLayout;

public final class StaticLayoutApi28 {
    private StaticLayoutApi28() {
    }

    /** Line spacing takes the fallback fonts' ascent and descent into account. */
    public static void apply(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
