// The compiled code's name ComposeNodes for the node Updater's static forms (see Updater).
package app.core;

public final class ComposeNodes extends Updater {
    private ComposeNodes() {
    }
}
