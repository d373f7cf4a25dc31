/*
 * Declares one method that takes bounds, a position, flags and a layout direction and returns an
 * int.
 */
package app.core;
import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.unit.LayoutDirection;

public interface SampleReader {

	int readSample(IntRect bounds, long position, int flags, LayoutDirection direction);
}
