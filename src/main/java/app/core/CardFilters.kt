// The card picker's search: whether a dashboard card matches the text typed into the search field.
package app.core

object CardFilters {
    /** A blank [query] matches every card; otherwise the card's kind label or wire name, object name or macro title/command must contain it (ignoring case). */
    @JvmStatic fun matchesQuery(card: Card, query: String?): Boolean {
        val text = query?.trim().orEmpty()
        if (text.isEmpty()) return true
        return listOfNotNull(card.kind.label, card.kind.wireName, card.objectName, card.macro?.customTitle, card.macro?.command)
            .any { it.contains(text, ignoreCase = true) }
    }
}
