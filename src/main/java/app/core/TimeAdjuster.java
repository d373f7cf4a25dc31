/*
 * Declares a single method that computes a long time from a rectangle, a minimum time, a layout
 * direction and a maximum time.
 */
package app.core;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface TimeAdjuster {
    long computeTime(IntRect rect2, long minTime, LayoutDirection direction, long maxTime);
}
