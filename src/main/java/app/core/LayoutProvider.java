package app.core;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * Produces an object from the given composition local map; implementations decide what.
 */
public interface LayoutProvider {
    Object create(CompositionLocalMap map);
}
