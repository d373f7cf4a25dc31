// The compiled code's name StateUtils for the runtime's state factories (see StateFactory).
package app.core;

public final class StateUtils extends StateFactory {
    private StateUtils() {
    }
}
