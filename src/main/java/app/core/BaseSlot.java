/*
 * Abstract subclass of SlotNode that declares nothing of its own.
 */
package app.core;

public abstract class BaseSlot extends SlotNode {}
