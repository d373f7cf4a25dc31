// The compiled code's name Um0 for the snapshot int state (see Counter2).
package app.core;

public final class Um0 extends Counter2 {
    public Um0(int value) {
        super(value);
    }
}
