/*
 * A node element that creates and updates an AutofillToggleNode from its fields. useMergedTree is
 * always passed as false and autofill always as null.
 */
package app.core

internal class ToolBindElement(
    val binding: BindState,
    val owner: EventChannelHolder?,
    val target: BindTarget?,
    val enabled: Boolean,
    val params: ColorSet,
    val flags: ValueProvider
) : NodeElement<AutofillToggleNode>() {

    override fun create(): AutofillToggleNode {
        return AutofillToggleNode(
            owner = this.owner,
            target = this.target,
            useMergedTree = false,
            enabled = this.enabled,
            autofill = null,
            params = this.params,
            flags = this.flags
        ).apply {
            // The binding is assigned after construction because the constructor takes no toggle
            // state.
            this.toggleState = this@ToolBindElement.binding
        }
    }

    override fun update(node: AutofillToggleNode) {
        // The node is invalidated only when the binding actually changes. setParams below is
        // called on every update regardless.
        if (node.toggleState != this.binding) {
            node.toggleState = this.binding
            Async.invalidate(node)
        }
        node.setParams(
            requestClient = this.owner,
            nodeState = this.target,
            useMergedTree = false,
            enabled = this.enabled,
            autofill = null,
            params = this.params,
            flags = this.flags
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the same runtime class keeps subclasses from comparing equal to this element.
        if (other == null || this::class.java != other::class.java) return false
        
        other as ToolBindElement
        return this.binding == other.binding &&
                this.owner == other.owner &&
                this.target == other.target &&
                this.enabled == other.enabled &&
                this.params == other.params &&
                this.flags == other.flags
    }

    /**
     * Each field is combined as 31 * result + hash, and a null owner or target counts as 0. params
     * is hashed through its value, while equals compares params directly.
     */
    override fun hashCode(): Int {
        var result = this.binding.hashCode()
        result = 31 * result + (this.owner?.hashCode() ?: 0)
        result = 31 * result + (this.target?.hashCode() ?: 0)
        // the merged-tree flag is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + this.enabled.hashCode()
        result = 31 * result + this.params.value.hashCode()
        result = 31 * result + this.flags.hashCode()
        return result
    }
}
