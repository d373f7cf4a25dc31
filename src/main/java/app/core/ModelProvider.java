package app.core;

/**
 * Supplies the function (kotlin.Function) that an implementer currently exposes.
 */
public interface ModelProvider {
    kotlin.Function<?> getContent();
}
