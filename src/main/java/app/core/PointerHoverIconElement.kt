/*
 * Describes a pointer hover icon for a PointerHoverIconNode: g builds the node, h copies a changed
 * icon into it, and equality uses only the icon.
 */
package app.core

import app.core.M9
import app.core.Nd0

class PointerHoverIconElement(
    val icon: M9,
) : Nd0<PointerHoverIconNode>() {

    override fun g(): PointerHoverIconNode {
        return PointerHoverIconNode(icon, null)
    }

    override fun h(node: PointerHoverIconNode) {
        node.apply {
            if (icon != this@PointerHoverIconElement.icon) {
                icon = this@PointerHoverIconElement.icon
                // The change reaches updateIcon only while w is true.
                if (w) {
                    updateIcon()
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerHoverIconElement) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = icon.b
        // Mixes in a constant false, which matches the overrideDescendants=false that toString
        // reports.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(" +
            "icon=$icon, " +
            "overrideDescendants=false" +
            ")"
    }
}
