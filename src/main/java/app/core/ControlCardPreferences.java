package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The control dashboard's card layout preferences for one orientation: the cards and their grid
 * profiles, hidden card kinds, nozzle labels, light colours, selected temperature tags and the default webcam.
 * Slots in copy-mask order (bit 0 locked .. bit 8 cardProfiles; bit 9, orientation,
 * is never replaced by a copy).
 */
public final class ControlCardPreferences {
    /** While locked, the layout is not edited (cards are neither moved, added nor removed). */
    public final boolean locked;
    /** Card kinds taken off the dashboard. */
    public final Set hiddenCards;
    /** Labels keyed by sensor key ("nozzle:N"), written by the card rename. */
    public final Map nozzleLabels;
    /** The label a LIGHTING card's rename stores. */
    public final String lightingLabel;
    /** The colour chosen for each light, keyed by its object name (the lighting dialog opens with it); shared by both orientations. */
    public final Map lightColors;
    /** The webcam shown by default, shared by both orientations; null for the first one. */
    public final String defaultWebcamUid;
    /** Trimmed, sorted temperature tags to show; null shows all. */
    public final Set selectedTags;
    /** The cards on the dashboard, in order. */
    public final List cards;
    /** Card profiles (grid arrangements) keyed by layout key. */
    public final Map cardProfiles;
    public final Orientation orientation;

    public ControlCardPreferences(boolean locked, Set hiddenCards, Map nozzleLabels, String lightingLabel, Map lightColors, String defaultWebcamUid, Set selectedTags, List cards, Map cardProfiles, Orientation orientation) {
        this.locked = locked;
        this.hiddenCards = hiddenCards;
        this.nozzleLabels = nozzleLabels;
        this.lightingLabel = lightingLabel;
        this.lightColors = lightColors;
        this.defaultWebcamUid = defaultWebcamUid;
        this.selectedTags = selectedTags;
        this.cards = cards;
        this.cardProfiles = cardProfiles;
        this.orientation = orientation;
    }

    /** Default preferences: unlocked, nothing hidden, no cards, labels, colours or selections. */
    public ControlCardPreferences() {
        this(false, Collections.emptySet(), Collections.emptyMap(), null, Collections.emptyMap(), null, null, Collections.emptyList(), Collections.emptyMap(), Orientation.PORTRAIT);
    }

    /**
     * Copy with some slots replaced: a set bit in mask keeps the slot's current value (bit 0 locked,
     * 1 hiddenCards, 2 nozzleLabels, 3 lightingLabel, 4 lightColors, 5 defaultWebcamUid, 6 selectedTags,
     * 7 cards, 8 cardProfiles); orientation is always kept.
     */
    public static ControlCardPreferences copy(ControlCardPreferences prefs, boolean locked, Set hiddenCards, Map nozzleLabels, String lightingLabel, Map lightColors, String defaultWebcamUid, Set selectedTags, List cards, Map cardProfiles, int mask) {
        return new ControlCardPreferences(
                (mask & 1) != 0 ? prefs.locked : locked,
                (mask & 2) != 0 ? prefs.hiddenCards : hiddenCards,
                (mask & 4) != 0 ? prefs.nozzleLabels : nozzleLabels,
                (mask & 8) != 0 ? prefs.lightingLabel : lightingLabel,
                (mask & 16) != 0 ? prefs.lightColors : lightColors,
                (mask & 32) != 0 ? prefs.defaultWebcamUid : defaultWebcamUid,
                (mask & 64) != 0 ? prefs.selectedTags : selectedTags,
                (mask & 128) != 0 ? prefs.cards : cards,
                (mask & 256) != 0 ? prefs.cardProfiles : cardProfiles,
                prefs.orientation);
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
                && Objects.equals(nozzleLabels, other.nozzleLabels) && Objects.equals(lightingLabel, other.lightingLabel)
                && Objects.equals(lightColors, other.lightColors)
                && Objects.equals(defaultWebcamUid, other.defaultWebcamUid)
                && Objects.equals(selectedTags, other.selectedTags) && Objects.equals(cards, other.cards)
                && Objects.equals(cardProfiles, other.cardProfiles) && orientation == other.orientation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(locked, hiddenCards, nozzleLabels, lightingLabel, lightColors, defaultWebcamUid, selectedTags, cards, cardProfiles, orientation);
    }

    @Override
    public String toString() {
        return "ControlCardPreferences(locked=" + locked + ", hiddenCards=" + hiddenCards + ", nozzleLabels=" + nozzleLabels
                + ", lightingLabel=" + lightingLabel + ", lightColors=" + lightColors + ", defaultWebcamUid=" + defaultWebcamUid
                + ", selectedTags=" + selectedTags + ", cards=" + cards + ", cardProfiles=" + cardProfiles + ", orientation=" + orientation + ")";
    }
}
