// The compiled code's name NodeUpdater for the node Updater's static forms (see Updater).
package app.core;

public final class NodeUpdater extends Updater {
    private NodeUpdater() {
    }
}
