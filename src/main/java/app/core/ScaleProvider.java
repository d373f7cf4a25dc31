package app.core;

import kotlin.coroutines.CoroutineContext.Element;

/**
 * Every implementation shares this key unless it overrides getKey.
 */
public interface ScaleProvider extends Element {
    float getScale();

    @Override
    default StateKey getKey() {
        return CoroutineNameKey.KEY;
    }
}
