package app.core

/** Modifier node that keeps itself registered in its requester's node list while attached. */
internal class BringIntoViewNode : ModifierNode() {
    var requester: RevealRequester? = null

    override fun isBringIntoViewEnabled(): Boolean = false

    override fun onAttached() {
        val r = requester
        // Removing first keeps the node listed once even if it was already present.
        r?.nodes?.remove(this)
        r?.nodes?.add(this)
        requester = r
    }

    override fun onDetached() {
        val r = requester
        if (r != null) {
            r.nodes.remove(this)
        }
    }
}
