/*
 * Wraps a text-input session request as a suspend function object: invoking it with any
 * ThreadingStrategy, which it ignores, opens the session on owner through
 * establishTextInputSession.
 */
package app.core

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession

/** 在协程作用域内以 owner 与 request 调用 establishTextInputSession。 */
class UpdateStepLambda(
    private val owner: PlatformTextInputModifierNode,
    private val request: suspend PlatformTextInputSessionScope.() -> Nothing,
) : suspend (ThreadingStrategy) -> Unit {

  override suspend fun invoke(scope: ThreadingStrategy) {
    owner.establishTextInputSession(request)
  }
}
