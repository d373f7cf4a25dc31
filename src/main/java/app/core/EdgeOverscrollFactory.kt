/*
 * Holds a context, two config objects and a color as a value key, with equality and hash both
 * built from all four fields.
 */
package app.core

import android.content.Context

internal class EdgeOverscrollFactory(
    val context: Context,
    val effectConfig: Density,
    val color: Long,
    val scrollState: Theme
) {
    override fun hashCode(): Int {
        // Standard 31-multiplier hash over the four fields, in the same order equals compares
        // them.
        return ((context.hashCode() * 31 + effectConfig.hashCode()) * 31 + color.hashCode()) * 31 + scrollState.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdgeOverscrollFactory) return false
        return context == other.context && effectConfig == other.effectConfig && color == other.color && scrollState == other.scrollState
    }
}
