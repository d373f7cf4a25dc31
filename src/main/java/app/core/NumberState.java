// The compiled code's name NumberState for the snapshot int state (see Counter2).
package app.core;

public final class NumberState extends Counter2 {
    public NumberState(int value) {
        super(value);
    }
}
