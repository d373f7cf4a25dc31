// The compiled code's name FocusChangedModifierNodeKt for the node Updater's static forms (see Updater).
package app.core;

public final class FocusChangedModifierNodeKt extends Updater {
    private FocusChangedModifierNodeKt() {
    }
}
