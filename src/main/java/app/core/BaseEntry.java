/*
 * Abstract EntryBase subclass that adds no members of its own.
 */
package app.core;

public abstract class BaseEntry extends EntryBase {
}
