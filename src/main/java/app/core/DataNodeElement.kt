/*
 * Compose modifier element carrying seven settings for an ElementNode: create copies them onto a
 * fresh node, and update hands them to reconfigure on an existing node. Compose calls update only
 * when the new element is not equal to the previous one, so equals and hashCode decide when the
 * node is reconfigured.
 */
package app.core

/**
 * Modifier element that creates an [ElementNode] from its properties and updates it on change.
 */
private class DataNodeElement(
    private val border: BorderStyle?,
    private val padding: Params?,
    private val inset: EventChannelHolder?,
    private val mode: Logger2,
    private val tint: ScrollableSource,
    private val enabled: Boolean,
    private val visible: Boolean,
) : ModifierNodeElement<ElementNode>() {
    override fun create(): ElementNode =
        ElementNode().also {
            it.tint = tint
            it.mode = mode
            it.enabled = enabled
            it.padding = padding
            it.inset = inset
            it.visible = visible
            it.border = border
        }

    override fun update(node: ElementNode) {
        // reconfigure takes visible before enabled, which differs from the assignment order in
        // create.
        node.reconfigure(
            border,
            padding,
            inset,
            mode,
            tint,
            visible,
            enabled,
        )
    }

    override fun hashCode(): Int {
        var result = tint.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + enabled.hashCode()
        // Constant slots that are part of the hash.
        result = 31 * result + false.hashCode()
        result = 31 * result + padding.hashCode()
        result = 31 * result + inset.hashCode()
        // This slot adds no field term, and like the constant false slot it leaves the hash fixed
        // by the compared fields alone.
        result = 31 * result
        result = 31 * result + visible.hashCode()
        result = 31 * result + border.hashCode()
        return result
    }

    /**
     * mode is compared by identity, so two distinct but equal mode objects count as a change;
     * equal elements therefore share the same mode and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is DataNodeElement &&
                    tint == other.tint &&
                    mode === other.mode &&
                    enabled == other.enabled &&
                    padding == other.padding &&
                    inset == other.inset &&
                    visible == other.visible &&
                    border == other.border
            )
}
