package app.core;

/**
 * Every implementation shares this key unless it overrides getKey.
 */
public interface ScaleProvider extends ContextElement {
    float getScale();

    @Override
    default StateKey getKey() {
        return CoroutineNameKey.KEY;
    }
}
