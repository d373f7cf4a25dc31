package app.core;

/**
 * Adds no members; it only marks a ContextElement as a distinct named type.
 */
public interface ScopedElement extends ContextElement {
}
