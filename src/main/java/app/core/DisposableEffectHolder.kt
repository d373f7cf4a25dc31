// The object that the inlined DisposableEffect remembers: it runs the effect when remembered and its onDispose result when forgotten.
package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

/**
 * The runtime's own DisposableEffectImpl can't be reached from outside its package, so this class
 * does the same: the effect gets a DisposableEffectScope and returns its onDispose result, which
 * runs once the holder leaves the composition.
 */
class DisposableEffectHolder(private val effect: OneArgFunction) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = effect(DisposableEffectScope()) as DisposableEffectResult
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {
    }
}
