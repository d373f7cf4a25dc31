// Removing a control dashboard card through the dashboard's removal action (ActionHandler2 kind 6 on PrinterController).
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dashboard's remove action, bound as DashboardScreen binds it: the card leaves the store's cards and every card
 * profile (the other cards keep theirs) and its kind is hidden; a locked layout refuses it and nothing changes.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardCardRemovalTest {
    private Connection store;
    private ActionHandler2 remove;

    /** A store over the app's preferences with printer p1 active and the default cards laid out at 6 and 8 columns. */
    private void open(boolean locked) {
        store = new Connection(RuntimeEnvironment.getApplication());
        store.setActiveId("p1");
        List cards = CardLayoutKt.defaultCards;
        Map profiles = new LinkedHashMap(CardLayoutKt.defaultProfiles);
        profiles.put(8, CardLayoutKt.buildProfile(8, cards, Orientation.LANDSCAPE));
        store.setPreferences(new ControlCardPreferences(locked, Collections.emptySet(), Collections.emptyMap(), null,
                Collections.emptyMap(), null, null, cards, profiles, Orientation.LANDSCAPE));
        PrinterSessionState state = store.currentState();
        DashboardOperationContext context = new DashboardOperationContext(state.activePrinterId, state.profileSelectionGeneration, Orientation.LANDSCAPE, 6);
        PrinterController controller = new PrinterController(store, context);
        remove = new ActionHandler2(1, controller, PrinterController.class, "removeDashboardCard", "removeDashboardCard(Ljava/lang/String;)Z", 0, 6);
    }

    private static List<String> entryIds(CardProfile profile) {
        List<String> ids = new ArrayList<>();
        for (Object entry : profile.cards) {
            ids.add(((ProfileEntry) entry).id);
        }
        return ids;
    }

    @Test
    public void aRemovedCardLeavesTheCardsAndEveryProfileAndItsKindIsHidden() {
        open(false);
        Card bed = CardLayoutKt.defaultCards.stream().filter(card -> card.kind == CardKind.BED).findFirst().get();
        assertEquals(Boolean.TRUE, remove.invoke(bed.instanceId));

        ControlCardPreferences after = store.getControlState(Orientation.LANDSCAPE);
        List<String> left = new ArrayList<>();
        for (Card card : CardLayoutKt.defaultCards) {
            if (card != bed) {
                left.add(card.instanceId);
            }
        }
        List<String> ids = new ArrayList<>();
        for (Object card : after.cards) {
            ids.add(((Card) card).instanceId);
        }
        assertEquals(left, ids);
        assertEquals(2, after.cardProfiles.size());
        for (Object profile : after.cardProfiles.values()) {
            assertEquals(left, entryIds((CardProfile) profile));
        }
        assertEquals(Collections.singleton(CardKind.BED), after.hiddenCards);
        // A card that is gone already counts as removed and changes nothing.
        assertEquals(Boolean.TRUE, remove.invoke(bed.instanceId));
        assertEquals(after, store.getControlState(Orientation.LANDSCAPE));
    }

    @Test
    public void aLockedLayoutKeepsItsCards() {
        open(true);
        ControlCardPreferences before = store.getControlState(Orientation.LANDSCAPE);
        assertEquals(Boolean.FALSE, remove.invoke(CardLayoutKt.defaultCards.get(0).instanceId));
        assertEquals(before, store.getControlState(Orientation.LANDSCAPE));
        assertFalse(before.cards.isEmpty());
        assertTrue(before.hiddenCards.isEmpty());
    }
}
