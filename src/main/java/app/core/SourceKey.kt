/*
 * Wraps a callback that configures a cK0 as a key object. g and h pass the same callback into an
 * aB node, and f sets i to false and j to true before running the callback.
 */
package app.core

import app.core.Nd0
import app.core.aB
import app.core.cK0
import app.core.dK0

class SourceKey(
    val source: (cK0) -> Unit,
) : Nd0<aB>(), dK0 {

    override fun g(): aB {
        return aB(false, true, source)
    }

    override fun h(node: aB) {
        node.w = source
    }

    override fun f(): cK0 {
        return cK0().apply {
            i = false
            j = true
            source(this)
        }
    }

    /**
     * Equality compares callback references, so two separately created but identical lambdas give
     * unequal keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceKey && source === other.source
    }

    override fun hashCode(): Int = source.hashCode()
}
