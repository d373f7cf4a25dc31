package app.core;

public interface ValueHolder3 extends ValueSource {
    /**
     * Adds a getter for the held value on top of ValueSource.
     */
    Object getValue();
}
