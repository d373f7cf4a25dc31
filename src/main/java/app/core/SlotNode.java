// The base class that BaseSlot extends; it has no members.
package app.core;

public abstract class SlotNode {
}
