// Small states that the main scaffold remembers: the notice loader's retry counter (with the retry action that bumps it) and the clock that the emergency stop's freshness check reads.
package app.core

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf

/**
 * A counter held in snapshot state: reading current() in composition makes the reader recompose
 * when the counter moves, so a key built from it restarts the effects keyed on it.
 */
class CounterState(initial: Int) {
    private val count = mutableIntStateOf(initial)

    fun current(): Int = count.intValue

    fun increment() {
        count.intValue += 1
    }
}

/**
 * The action that bumps a CounterState (the notice dialog's retry, kind 2), so that the effects
 * keyed on the counter run again.
 */
class CounterLambda(val counter: CounterState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        counter.increment()
        return Unit
    }
}

/**
 * The time, in milliseconds since the epoch, that the composition treats as now; now() reads it
 * in snapshot state, so readers recompose when the ticker sets a new time.
 */
class ClockState(initial: Long) {
    private val time = mutableLongStateOf(initial)

    fun now(): Long = time.longValue

    fun set(millis: Long) {
        time.longValue = millis
    }
}

/**
 * Clears a remembered state (the pending-action dialog's dismiss, kind 26): the dialog is shown
 * while the state holds an action, so setting it to null closes it.
 */
class StateResetLambda(val state: androidx.compose.runtime.MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/**
 * The initial back stack of the main scaffold (kind 24): a navigation3 back stack holding the root
 * destinations, made when the saved back stack has nothing to restore.
 */
class InitialBackStack(val kind: Int, val roots: Array<androidx.navigation3.runtime.NavKey>) : () -> Any? {
    override fun invoke(): Any? = androidx.navigation3.runtime.NavBackStack(*roots)
}

/**
 * The composition local that tells the screens under the main scaffold whether the app runs in
 * restricted mode (signed in remotely while connected); false outside it.
 */
object ModeLocals {
    @JvmField
    val localRestricted: androidx.compose.runtime.ProvidableCompositionLocal<Boolean> =
        androidx.compose.runtime.staticCompositionLocalOf { false }
}
