/*
 * Visits nodes and updates a flag shared with the caller: kind 0 latches it once some node's u is
 * true, and any other kind clears it when the node's f.a.a.b is non-empty.
 */
package app.core

import kotlin.jvm.internal.Ref
import app.core.I01
import app.core.LH0
import app.core.iJ0

class ScrollableContainerPredicate(
    private val found: Ref.BooleanRef,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(node: Any?): Any {
        when (kind) {
            0 -> {
                val current = node as I01
                val found = this.found
                // Once the flag is true it stays true and u is not read again.
                val result = if (!found.element) {
                    (current as LH0).u
                } else {
                    true
                }
                found.element = result
                // Returning false stops the traversal once an enabled container has been found
                return !result
            }
            else -> {
                if ((node as iJ0).f.a.a.b.length > 0) {
                    this.found.element = false
                }
                return Unit
            }
        }
    }
}
