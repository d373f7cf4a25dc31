package app.core;

/**
 * Supplies the ModelContent that an implementer currently exposes.
 */
public interface ModelProvider {
    ModelContent getContent();
}
