// The compiled code's name ComposeTextUtils for the node Updater's static forms (see Updater).
package app.core;

public final class ComposeTextUtils extends Updater {
    private ComposeTextUtils() {
    }
}
