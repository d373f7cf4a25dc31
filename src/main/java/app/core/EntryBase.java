// The base class that BaseEntry extends; no file gives it a member.
package app.core;

public abstract class EntryBase {
}
