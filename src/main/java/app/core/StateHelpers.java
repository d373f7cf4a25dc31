// The compiled code's name StateHelpers for the runtime's state factories (see StateFactory).
package app.core;

public final class StateHelpers extends StateFactory {
    private StateHelpers() {
    }
}
