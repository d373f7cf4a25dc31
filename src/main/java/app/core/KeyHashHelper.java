// The compiled code's name KeyHashHelper for the node Updater's static forms (see Updater).
package app.core;

public final class KeyHashHelper extends Updater {
    private KeyHashHelper() {
    }
}
