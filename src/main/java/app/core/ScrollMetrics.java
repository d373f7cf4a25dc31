/*
 * Reports whether scrolling is enabled, along with its current offset and scale.
 */
package app.core;

public interface ScrollMetrics {
    boolean isEnabled();

    float getOffset();

    float getScale();
}
