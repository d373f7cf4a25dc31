// The workbench's two text styles: titles and the smaller labels under them.
package app.core;

import androidx.compose.ui.text.TextStyle;
import java.util.Objects;

/**
 * Holds two Compose TextStyle values and compares them by value. equals uses Objects.equals on
 * both fields, so null styles are allowed and two nulls match. hashCode and toString are built
 * from the same two fields, which keeps equal instances' hashes equal.
 */
public final class DeckWorkbenchTypography {
    public final TextStyle title;
    public final TextStyle label;

    public DeckWorkbenchTypography(TextStyle title, TextStyle label) {
        this.title = title;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeckWorkbenchTypography that)) {
            return false;
        }
        return Objects.equals(this.title, that.title) && Objects.equals(this.label, that.label);
    }

    @Override
    public final int hashCode() {
        // For example, a title hash of 2 and a label hash of 5 give 2 * 31 + 5 = 67, and a null
        // field counts as 0.
        return Objects.hashCode(this.title) * 31 + Objects.hashCode(this.label);
    }

    @Override
    public final String toString() {
        return "DeckWorkbenchTypography(title=" + this.title + ", label=" + this.label + ")";
    }
}
