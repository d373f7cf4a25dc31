// SideEffect in ProfileTranscoder's facade: recordSideEffect (moved from ProfileTranscoder.kt; the composer records the
// effect) and the forwarder the Java files call (a part of the facade).
@file:JvmName("ProfileTranscoder")
@file:Suppress("UNCHECKED_CAST")
@file:JvmMultifileClass

package app.core

/** SideEffect: the effect runs after every successful composition. */
fun setCommitEffect(effect: ZeroArgFunction, composer: UiComposer) {
    recordSideEffect(effect, composer)
}

/**
 * The composer records the effect; it runs after the composition is applied.
 */
fun recordSideEffect(effect: ZeroArgFunction, composer: UiComposer) {
    composer.recordSideEffect(effect as () -> Unit)
}
