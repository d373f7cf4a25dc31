// The base class that BaseSlot extends; no file gives it a member.
package app.core;

public abstract class SlotNode {
}
