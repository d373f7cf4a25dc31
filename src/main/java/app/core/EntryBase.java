// The base class that BaseEntry extends; it has no members.
package app.core;

public abstract class EntryBase {
}
