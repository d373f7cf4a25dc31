/*
 * Records an observed read of the machine's readBlock. Then, holding the completion lock, it
 * stores the current state value as the result and resumes and clears any pending cancel.
 */
package app.core

suspend fun disposeCoroutine(owner: StateMachine) {
    // Any StateMachine that is not a StateMachineImpl throws ClassCastException here.
    val machine = owner as StateMachineImpl
    ((AnimationHelpers.DEFAULT_STATE as ValueHolder2).value as StateReadObserver).observeReads(machine, AnimationHelpers.DEFAULT_SPEC, machine.readBlock)
    val job = machine.completion
    job.lock()
    try {
        machine.result = machine.stateFlow.value
        machine.pendingCancel?.resume(machine.stateFlow.value)
        machine.pendingCancel = null
    } finally {
        job.unlock(null)
    }
}
