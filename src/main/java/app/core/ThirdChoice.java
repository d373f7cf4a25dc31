// The bed-mesh menu's "clear the current compensation data" action (BedMeshMenu's fourth item, ActionDispatcher2 variant 8), handed to the menu's callback like RemoveProfile.
package app.core;

public final class ThirdChoice implements ProfileAction {
    public static final ThirdChoice INSTANCE = new ThirdChoice();

    private ThirdChoice() {
    }
}
