/*
 * Builds a ToolPanel around a ComposeContentAction and swaps in the new action on update; equality
 * is action identity.
 */
package app.core

import app.core.Nd0

private class PointerInputElement(
    private val action: ComposeContentAction
) : Nd0<ToolPanel>() {

    override fun g(): ToolPanel {
        val node = ToolPanel()
        node.content = action
        // The panel's HandlerNode child gets a LambdaDispatcher bound to this panel.
        val handler = LambdaDispatcher(3, node)
        val delegate = HandlerNode()
        delegate.handler = handler
        node.attachChild(delegate)
        return node
    }

    override fun h(node: ToolPanel) {
        node.content = action
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false
        // Reference equality means two distinct actions that behave alike still count as
        // different.
        return action === other.action
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }
}
