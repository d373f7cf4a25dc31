/*
 * Describes a SelectableItemNode by seven parameters: create builds a new node from them, and
 * update pushes the same values into an existing node through updateParams instead of rebuilding
 * it. equals and hashCode decide whether two descriptions match.
 */
package app.core

internal class ParamsKey(
    val layout: EventChannelHolder?,
    val mode: ModeSpec?,
    val enabled: Boolean,
    val visible: Boolean,
    val label: String?,
    val style: ColorSet?,
    val alignment: ValueProvider
) : NodeElement<SelectableItemNode>() {
    override fun create(): SelectableItemNode {
        val selectables = SelectableItemNode(
            this.layout,
            this.mode,
            this.enabled,
            this.visible,
            this.label,
            this.style,
            this.alignment
        )
        return selectables
    }

    override fun hashCode(): Int {
        // The hash combines layout, mode, enabled, visible, label, the style's value and alignment
        // in that order with multiplier 31; each null field adds 0, and the local names do not
        // match the values they hold.
        val mode: Int = this.layout?.hashCode() ?: 0
        val intValue = (this.mode?.hashCode() ?: 0) + (mode * 31)
        val boolean = HashUtils.hashBoolean(HashUtils.hashBoolean(intValue * 31, 31, this.enabled), 31, this.visible)
        val label: Int = this.label?.hashCode() ?: 0
        val alignment: Int = this.style?.value?.hashCode() ?: 0
        return this.alignment.hashCode() + (alignment + ((label + boolean) * 31)) * 31
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null || ParamsKey::class.java != other.javaClass) {
            return false
        } else {
            val that = other as ParamsKey
            // Of all the fields, only alignment is compared by reference.
            return this.layout == that.layout
                    && this.mode == that.mode
                    && this.enabled == that.enabled
                    && this.visible == that.visible
                    && this.label == that.label
                    && this.style == that.style
                    && this.alignment === that.alignment
        }
    }

    override fun update(selectables: SelectableItemNode) {
        selectables.updateParams(
            this.layout,
            this.mode,
            this.enabled,
            this.visible,
            this.label,
            this.style,
            this.alignment
        )
    }
}
