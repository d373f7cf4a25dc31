package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The control dashboard's card layout preferences for one orientation: the cards and their grid
 * profiles, hidden card kinds, nozzle labels, selected temperature tags and the default webcam.
 */
public final class ControlCardPreferences {
    /** While locked, the layout is not edited (cards are neither moved, added nor removed). */
    public final boolean locked;
    /** Card kinds taken off the dashboard. */
    public final Set hiddenCards;
    public final Orientation orientation;
    /** Saved grid placements. */
    public final Map placements;
    /** Labels keyed by sensor key (for example a nozzle's), shared by both orientations. */
    public final Map nozzleLabels;
    /** The webcam shown by default, shared by both orientations; null for the first one. */
    public final String defaultWebcamUid;
    /** Trimmed, sorted temperature tags to show; null shows all. */
    public final Set selectedTags;
    /** The cards on the dashboard, in order. */
    public final List cards;
    /** Card profiles (grid arrangements) keyed by layout key. */
    public final Map cardProfiles;
    /** The colour chosen for each light, keyed by its object name (the lighting dialog opens with it). */
    public final Map lightColors;

    public ControlCardPreferences(boolean locked, Set hiddenCards, Orientation orientation, Map placements, Map nozzleLabels, String defaultWebcamUid, Set selectedTags, List cards, Map cardProfiles) {
        this(locked, hiddenCards, orientation, placements, nozzleLabels, defaultWebcamUid, selectedTags, cards, cardProfiles, Collections.emptyMap());
    }

    public ControlCardPreferences(boolean locked, Set hiddenCards, Orientation orientation, Map placements, Map nozzleLabels, String defaultWebcamUid, Set selectedTags, List cards, Map cardProfiles, Map lightColors) {
        this.lightColors = lightColors;
        this.locked = locked;
        this.hiddenCards = hiddenCards;
        this.orientation = orientation;
        this.placements = placements;
        this.nozzleLabels = nozzleLabels;
        this.defaultWebcamUid = defaultWebcamUid;
        this.selectedTags = selectedTags;
        this.cards = cards;
        this.cardProfiles = cardProfiles;
    }

    /** Default preferences: unlocked, nothing hidden, no cards, labels or selections. */
    public ControlCardPreferences() {
        this(false, Collections.emptySet(), Orientation.PORTRAIT, Collections.emptyMap(), Collections.emptyMap(), null, null, Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * Copy with some slots replaced: a set bit in mask keeps the slot's current value (bit 0 locked,
     * 1 hiddenCards, 2 orientation, 3 placements, 4 nozzleLabels, 5 defaultWebcamUid, 6 selectedTags,
     * 7 cards, 8 cardProfiles).
     */
    public static ControlCardPreferences copy(ControlCardPreferences prefs, boolean locked, Set hiddenCards, Orientation orientation, Map placements, Map nozzleLabels, String defaultWebcamUid, Set selectedTags, List cards, Map cardProfiles, int mask) {
        return new ControlCardPreferences(
                (mask & 1) != 0 ? prefs.locked : locked,
                (mask & 2) != 0 ? prefs.hiddenCards : hiddenCards,
                (mask & 4) != 0 ? prefs.orientation : orientation,
                (mask & 8) != 0 ? prefs.placements : placements,
                (mask & 16) != 0 ? prefs.nozzleLabels : nozzleLabels,
                (mask & 32) != 0 ? prefs.defaultWebcamUid : defaultWebcamUid,
                (mask & 64) != 0 ? prefs.selectedTags : selectedTags,
                (mask & 128) != 0 ? prefs.cards : cards,
                (mask & 256) != 0 ? prefs.cardProfiles : cardProfiles,
                prefs.lightColors);
    }

    /** These preferences with profile stored as the card profile for its column count (a moved or resized layout). */
    public static ControlCardPreferences withProfile(ControlCardPreferences prefs, CardProfile profile) {
        Map profiles = new java.util.LinkedHashMap(prefs.cardProfiles);
        profiles.put(profile.size, profile);
        return copy(prefs, false, null, null, null, null, null, null, null, profiles, 255);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlCardPreferences)) {
            return false;
        }
        ControlCardPreferences other = (ControlCardPreferences) obj;
        return locked == other.locked && Objects.equals(hiddenCards, other.hiddenCards)
                && orientation == other.orientation && Objects.equals(placements, other.placements)
                && Objects.equals(nozzleLabels, other.nozzleLabels)
                && Objects.equals(defaultWebcamUid, other.defaultWebcamUid)
                && Objects.equals(selectedTags, other.selectedTags) && Objects.equals(cards, other.cards)
                && Objects.equals(cardProfiles, other.cardProfiles) && Objects.equals(lightColors, other.lightColors);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locked, hiddenCards, orientation, placements, nozzleLabels, defaultWebcamUid, selectedTags, cards, cardProfiles, lightColors);
    }

    @Override
    public String toString() {
        return "ControlCardPreferences(locked=" + locked + ", hiddenCards=" + hiddenCards + ", orientation=" + orientation
                + ", placements=" + placements + ", nozzleLabels=" + nozzleLabels + ", defaultWebcamUid=" + defaultWebcamUid
                + ", selectedTags=" + selectedTags + ", cards=" + cards + ", cardProfiles=" + cardProfiles + ", lightColors=" + lightColors + ")";
    }
}
