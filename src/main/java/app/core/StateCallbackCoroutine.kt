/*
 * Moves the owner to a new key with the current animation config, then reports the owner's
 * resulting value to the callback if one is set.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class StateCallbackCoroutine(
    private val key: Any,
    private val owner: FlagSetter,
    private val stateFlow: StateHolder<AnimationConfig>,
    private val callbackFlow: StateHolder<((Any?) -> Unit)?>
) {
    suspend fun run(scope: CoroutineScope) {
        val currentKey = owner.keyState.value
        if (key == currentKey) {
            return
        }
        owner.moveTo(key, stateFlow.value)
        callbackFlow.value?.invoke(owner.currentValue())
    }
}
