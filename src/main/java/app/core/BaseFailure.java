package app.core;

/**
 * Base class of the failures; DefaultFailure extends it and adds nothing.
 */
public abstract class BaseFailure {
}
