package app.core;

/**
 * Receives one float through apply (FloatApplier hands it its stored value).
 */
public interface FloatReceiver {
    void apply(float value);
}
