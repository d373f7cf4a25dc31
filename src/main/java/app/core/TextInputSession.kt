/*
 * Starts a text input session for an attached modifier node by handing nodeHolder to the node's
 * AndroidComposeView. Both functions return Nothing, so neither completes normally.
 */
package app.core

import androidx.compose.ui.platform.AndroidComposeView

object TextInputSession {

    suspend fun establishTextInputSession(session: NodeHolder, nodeHolder: InputSessionHandler): Nothing {
        if ((session as ModifierNode).node.isAttached) {
            val view = NodeUtils.findComposeView(session)
            val pointerPolicy = NodeUtils.findOwner(session).compositionLocalMap
            // A non-null value for textInputKey in the owner's composition locals stops the call
            // with ClassCastException before any session starts.
            if (pointerPolicy.findFirstOrNull(textInputKey) != null) {
                throw ClassCastException()
            }
            runTextInputSession(view, nodeHolder)
        } else {
            throw IllegalArgumentException("establishTextInputSession called from an unattached node".toString())
        }
    }

    suspend fun runTextInputSession(session: ViewHost, nodeHolder: InputSessionHandler): Nothing {
        (session as AndroidComposeView).ah(nodeHolder)
    }

    val textInputKey = NullableValueHolder(CompositionLocalDefault.NullLocal6)
}
