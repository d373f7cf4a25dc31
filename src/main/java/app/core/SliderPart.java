/*
 * Enumerates two slider parts, THUMB and TRACK, with no state or behavior.
 */
package app.core;

public enum SliderPart {
    THUMB,
    TRACK
}
