package app.core;

/**
 * The base class of ProgressBase; it declares no members.
 */
public abstract class AbstractProgress {
}
