/*
 * Runs one of three actions chosen by mode. Mode 0 runs a CloudHealthCheck on Dispatchers.IO and
 * returns Unit, mode 1 returns syncAppInstance's result, and any other mode clears pending state
 * through the store.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun multiStepTask(mode: Int, owner: Observer): Any? {
    when (mode) {
        0 -> {
            // Modes 0 and 1 throw when there is no repository, while other modes return null on
            // missing prerequisites.
            val cloud = owner.repository ?: throw IllegalStateException("Required value was null.")
            withContext(Dispatchers.IO, CloudHealthCheck(cloud))
            return Unit
        }

        1 -> {
            val cloud = owner.repository ?: throw IllegalStateException("Required value was null.")
            return cloud.syncAppInstance()
        }

        else -> {
            if (!owner.isReady()) return null
            val store = owner.store ?: return null
            // Any failure, cancellation included, yields null.
            return try {
                // A non-String result throws ClassCastException inside the try, so it also becomes
                // null.
                store.execute(ClearPendingState(store)) as String?
            } catch (e: Throwable) {
                null
            }
        }
    }
}
