// The compiled code's name KeyHashes for the node Updater's static forms (see Updater).
package app.core;

public final class KeyHashes extends Updater {
    private KeyHashes() {
    }
}
