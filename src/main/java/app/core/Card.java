package app.core;

import java.util.Objects;

/**
 * One card placed on the control dashboard: its instance id, kind, the printer object it shows
 * (a fan, light or sensor name; null for the kind's default), its grid position and size, and for
 * macro cards the macro it runs.
 */
public final class Card {
    public final String instanceId;
    public final CardKind kind;
    public final String objectName;
    public final GridPosition position;
    public final DashboardSize size;
    public final DashboardMacroCardConfig macro;
    /** The instance id under the names the dashboard's grid and sheets read it by. */
    public final String id;
    public final String name;
    /** macro under the name the macro card reads it by. */
    public final DashboardMacroCardConfig macroConfig;

    public Card(String instanceId, CardKind kind, String objectName, GridPosition position, DashboardSize size, DashboardMacroCardConfig macro) {
        this.instanceId = instanceId;
        this.kind = kind;
        this.objectName = objectName;
        this.position = position;
        this.size = size;
        this.macro = macro;
        this.id = instanceId;
        this.name = instanceId;
        this.macroConfig = macro;
    }

    /** A card with no object and no macro (the mask of Kotlin's defaults is not needed here). */
    public Card(String instanceId, CardKind kind, GridPosition position, DashboardSize size, int mask) {
        this(instanceId, kind, null, position, size, null);
    }

    /**
     * Copy with new values; each set bit of mask keeps the card's own value instead: 1 id, 2 kind,
     * 4 objectName, 8 position, 16 size, 32 macro.
     */
    public static Card copyCard(Card card, String objectName, GridPosition position, DashboardSize size, DashboardMacroCardConfig macro, int mask) {
        return new Card(card.instanceId, card.kind,
                (mask & 4) != 0 ? card.objectName : objectName,
                (mask & 8) != 0 ? card.position : position,
                (mask & 16) != 0 ? card.size : size,
                (mask & 32) != 0 ? card.macro : macro);
    }

    /** effectiveSize under the name the cards call it by. */
    public final DashboardSize size() {
        return effectiveSize();
    }

    /** The size the card is drawn with: its own size fitted to what its kind allows. */
    public final DashboardSize effectiveSize() {
        return this.kind.fitSize(this.size);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Card)) {
            return false;
        }
        Card other = (Card) obj;
        return Objects.equals(this.instanceId, other.instanceId) && this.kind == other.kind
                && Objects.equals(this.objectName, other.objectName) && Objects.equals(this.position, other.position)
                && Objects.equals(this.size, other.size) && Objects.equals(this.macro, other.macro);
    }

    public final int hashCode() {
        return Objects.hash(this.instanceId, this.kind, this.objectName, this.position, this.size, this.macro);
    }

    public final String toString() {
        return "DashboardCard(instanceId=" + this.instanceId + ", kind=" + this.kind + ", objectName=" + this.objectName
                + ", position=" + this.position + ", size=" + this.size + ", macro=" + this.macro + ")";
    }
}
