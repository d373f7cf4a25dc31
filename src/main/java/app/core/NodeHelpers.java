// The compiled code's name NodeHelpers for the node Updater's static forms (see Updater).
package app.core;

public final class NodeHelpers extends Updater {
    private NodeHelpers() {
    }
}
