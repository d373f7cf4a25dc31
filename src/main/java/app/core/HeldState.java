// The value type that ValueHolder4 and StateHolder5 hold; the files call no member on it.
package app.core;

public interface HeldState {
}
