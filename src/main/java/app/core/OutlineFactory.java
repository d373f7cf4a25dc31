/*
 * Declares a factory that produces an outline from a packed size, a layout direction and a
 * density.
 */
package app.core;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

public interface OutlineFactory {
    ComposeHelpers createOutline(long j, LayoutDirection layoutDirection, Density density);
}
