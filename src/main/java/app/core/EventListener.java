package app.core;

public interface EventListener extends dG {
    /**
     * Extends dG with the one callback receiving an Ri0.
     */
    void onEvent(Ri0 value);
}
