package app.core;

import com.google.common.collect.ImmutableList;

/**
 * Tile operations keyed by long values; each implementation decides what the longs mean.
 */
public interface TileStore {
    void clear();

    ImmutableList tileAt(long coordinate);

    long sizeOf(long x);

    boolean insert(TileData doubleTemplate, long input);

    long indexOf(long position);

    void remove(long handle);
}
