/*
 * Observer node linking an owner to a location handle, dependencies and a recompute block. Value
 * changes go to the owner, which picks the result; after dispose releases the owner, isValid is
 * false and changes return IGNORED.
 */
package app.core

class StateObserverNode(
    var owner: DerivedStateOwner?,
) {
    var handle: LocationRef? = null
    var dependencies: DependencyMap? = null
    var observerBlock: RippleStateMap? = null
    var block: ComposeContentAction? = null
    var count: Int = 0
    var flags: Int = 0

    val isValid: Boolean get() = owner != null && handle?.hasLocation() == true

    fun dispose() {
        owner?.release()
        owner = null
        dependencies = null
        observerBlock = null
        this.block = null
    }

    fun onValueChanged(value: Any?): ObserverResult {
        return owner?.onChanged(this, value) ?: ObserverResult.IGNORED
    }

    // Bit 0x20 of flags marks the node as invalidated
    fun setInvalidated(value: Boolean) {
        // Flags 0x05 becomes 0x25 when set and returns to 0x05 when cleared; other bits stay
        // unchanged.
        flags = if (value) flags or 32 else flags and 32.inv()
    }

    fun setRecomputeBlock(block: ComposeContentAction) { this.block = block }

    companion object {
        @JvmStatic
        fun hasDerivedStateChanged(state: ShaderState, readValues: RippleStateMap): Boolean {
            val first = state.currentRecord().value
            val second = readValues.readValue(state)
            // Without a policy, neverEqualPolicy treats any two values as different, so a change
            // is always reported.
            return !(state.policy ?: SingletonKind.neverEqualPolicy).equivalent(first, second)
        }
    }
}
