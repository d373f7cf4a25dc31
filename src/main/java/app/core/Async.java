// The compiled code's name Async for the runtime's state factories (see StateFactory).
package app.core;

public final class Async extends StateFactory {
    private Async() {
    }
}
