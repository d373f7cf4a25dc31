// A dashboard card's label, as the card grid shows it and announces it (DashboardContent2 reads it through
// ConfigUpdater kind 7 and casts it to a String; the function is named matchesQuery there).
package app.core

object CardFilters {
    /** The macro's title, else the card's object name, else its kind's label; [printerId] (the agent id the grid passes) doesn't change it. */
    @JvmStatic fun matchesQuery(card: Card, printerId: String?): String =
        card.macro?.customTitle?.takeIf { it.isNotBlank() } ?: card.objectName?.takeIf { it.isNotBlank() } ?: card.kind.label
}
