// The compiled code's name NodeUpdates for the node Updater's static forms (see Updater).
package app.core;

public final class NodeUpdates extends Updater {
    private NodeUpdates() {
    }
}
