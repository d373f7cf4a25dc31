// The bed-mesh menu's "save compensation" action (BedMeshMenu's second item, ActionDispatcher2 variant 7), handed to the menu's callback like RemoveProfile.
package app.core;

public final class SecondChoice implements ProfileAction {
    public static final SecondChoice INSTANCE = new SecondChoice();

    private SecondChoice() {
    }
}
