// The bed-mesh menu's "persist compensation" action (BedMeshMenu's fifth item, ActionDispatcher2 variant 9), handed to the menu's callback like RemoveProfile.
package app.core;

public final class FourthChoice implements ProfileAction {
    public static final FourthChoice INSTANCE = new FourthChoice();

    private FourthChoice() {
    }
}
