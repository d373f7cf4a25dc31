// The bed-mesh menu's "calibrate" action (BedMeshMenu's first item, ActionDispatcher2 variant 6), handed to the menu's callback like RemoveProfile.
package app.core;

public final class FirstChoice implements ProfileAction {
    public static final FirstChoice INSTANCE = new FirstChoice();

    private FirstChoice() {
    }
}
