package app.core;

/**
 * Produces an object from the given Rn0; implementations decide what.
 */
public interface LayoutProvider {
    Object create(Rn0 map);
}
