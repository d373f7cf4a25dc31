// The compiled code's name Updaters for the node Updater's static forms (see Updater).
package app.core;

public final class Updaters extends Updater {
    private Updaters() {
    }
}
