package app.core;

/**
 * Options paired with a ConnectionRoute (HmFactory pairs the two).
 */
public interface ConnectionOptions {
}
