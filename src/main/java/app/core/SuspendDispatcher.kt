/*
 * Picks a body by caseIndex and casts owner or context to a suspend function of matching arity. It
 * calls that function with second, or with the elements of the array in second, and hands the
 * result to the collector in first through k. Any other index throws.
 */
package app.core

import android.net.Uri
import app.core.FlowValueCollector

/** Runs one of several suspend lambda bodies, chosen by [caseIndex]. */
class SuspendDispatcher(
    private val caseIndex: Int,
    private val owner: Any?,
    private val context: Any?,
) {
    suspend fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        1 -> {
            (first as FlowValueCollector).k((owner as suspend (Any?) -> Any?)(second))
            Unit
        }
        2 -> {
            val collector = first as FlowValueCollector
            // Case 2 needs at least three array elements and case 3 at least two; a shorter array
            // throws.
            val args = second as Array<*>
            collector.k((owner as suspend (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2]))
            Unit
        }
        3 -> {
            val collector = first as FlowValueCollector
            val args = second as Array<*>
            collector.k((context as suspend (Any?, Any?) -> Any?)(args[0], args[1]))
            Unit
        }
        // Cases 0, 4, 5, 6 and the others wait in SuspendDispatcher.2.kt (SuspendDispatcherRest).
        else -> throw UnsupportedOperationException("SuspendDispatcher case $caseIndex")
    }
}
