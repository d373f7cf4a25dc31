package app.core;

/**
 * Read-only view of an indexed, titled entry with a count and a color hex string.
 */
public interface Labeled {
    String getColorHex();

    int getCount();

    int getIndex();

    String getTitle();
}
