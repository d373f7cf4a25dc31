/*
 * Abstract subtype of AbstractProgress that adds no members of its own.
 */
package app.core;

public abstract class ProgressBase extends AbstractProgress {
}
