// The compiled code's name CompositeKeys for the node Updater's static forms (see Updater).
package app.core;

public final class CompositeKeys extends Updater {
    private CompositeKeys() {
    }
}
