package app.core

public suspend fun animationSyncFlow(from: Float, to: Float, flow: StateMachine, context: StateValue) {
    // Differing endpoints animate; equal endpoints instead snap to context under the mutex when a
    // view exists.
    if (from != to) {
        flow.animateTo(from, flow.currentValue.value)
    }
    if (from == to) {
        val view = flow.view ?: return
        val value = flow.targetValue.value
        // Only snap when either the target or the current value differs from the requested state.
        if (value != context || flow.currentValue.value != context) {
            MutexRunner.runExclusive(flow.mutex, SnapToStateBlock(flow, context, view, null))
        }
    }
}
