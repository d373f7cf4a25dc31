/*
 * Groups a dispatch helper, several shared default instances and a factory for SharedFlowElement.
 */
package app.core

object FlowHelpers {
        suspend fun awaitDispatched(
            target: PriorityDispatcher,
            amount: Long
        ): PackedOffset {
            val result = FloatValue()
            val priority = ConfigTarget.Default
            val request = DispatchRequest(target, amount, result, null)
            // The request runs exclusively at default priority and fills result. Its value is then
            // converted by the target into packed form.
            target.runExclusive(priority, request)
            val packed = target.toPacked(result.value)
            return PackedOffset(packed)
        }
        val sharedConfig = SharedConfig(7)
        val unconfinedMarker = UnconfinedMarker()
        val oneShotSource = EasingProvider(1)
        val noopHandler = FixedDensity()

        fun createSharedFlow(
            adapter: ScrollStateAdapter,
            logger: Logger2,
            enabled: Boolean,
            reversed: Boolean,
            channelHolder: EventChannelHolder
        ): UiElement {
            // The arguments pass through in the same order.
            return SharedFlowElement(adapter,logger,enabled,reversed,channelHolder)
        }
    }
