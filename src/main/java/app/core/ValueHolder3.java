/*
 * A Flow that also exposes its current value through getValue.
 */
package app.core;

public interface ValueHolder3 extends kotlinx.coroutines.flow.Flow {
    Object getValue();
}
