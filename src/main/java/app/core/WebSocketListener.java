// The compiled code's name WebSocketListener for the node Updater's static forms (see Updater).
package app.core;

public final class WebSocketListener extends Updater {
    private WebSocketListener() {
    }
}
