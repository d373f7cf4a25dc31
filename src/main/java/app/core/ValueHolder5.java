package app.core;

/**
 * A state that exposes its current value through getValue.
 */
public interface ValueHolder5 extends BaseState {
   Object getValue();
}
