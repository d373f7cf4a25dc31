// The snapshot int state that the files name IntState (remembered as `new IntState(0)`, or restored by rememberSaveable from DefaultValueFactory's kind 4): the runtime's snapshot int state (Counter2).
package app.core;

public class IntState extends Counter2 {
    public IntState(int value) {
        super(value);
    }
}
