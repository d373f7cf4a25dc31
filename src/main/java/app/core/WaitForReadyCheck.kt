/*
 * Suspends until the flow emits true, then returns true. It never returns false, and first throws
 * if the flow completes without a true value.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class WaitForReadyCheck(private val state: Flow<Boolean>) {
    suspend fun run(): Boolean { state.first { it }; return true }
}
