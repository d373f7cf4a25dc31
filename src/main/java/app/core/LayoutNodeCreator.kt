/*
 * Supplies a layout node on demand. invoke builds a LayoutNodeBuilder from the stored fields and
 * the view, then returns its layoutNode.
 */
package app.core

import android.content.Context
import android.view.View

internal class LayoutNodeCreator(
    val context: Context,
    val owner: Callback,
    val scopeProvider: ScopeProvider,
    val callback: Callback2,
    val index: Int,
    val view: View
) : LambdaBase(0), ValueProvider {
    override fun invoke(): Any? {
        // Throws ClassCastException if view is not an OwnerNode.
        val ownerNode = this.view as OwnerNode
        // Each call creates a new builder, so no node is cached between calls.
        return LayoutNodeBuilder(
                context,
                this.owner,
                this.scopeProvider,
                this.callback,
                this.index,
                ownerNode
            )
            .layoutNode
    }
}
