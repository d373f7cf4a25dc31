/*
 * Builds a coroutine block that springs the stored OffsetAnimator back to zero offset.
 */
package app.core

import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

internal fun settleToRest(store: SecureStore): suspend CoroutineScope.() -> Unit = {
  (store.value as OffsetAnimator).animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), true)
}
