// The deck's navigator as the Control panel slot (SettingsSlotLambda case 2) and its StateEventDispatcher take it: send
// opens a destination, a key of the main scaffold's back stack.
package app.core;

public interface EventEmitter {
    void send(Screen destination);
}
