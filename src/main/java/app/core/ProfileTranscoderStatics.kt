// The functions that the Java files call on ProfileTranscoder under names of their own (serializers, SideEffect, lifecycle state), each forwarding to the function that does the work: a part of ProfileTranscoder's facade.
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import androidx.lifecycle.Lifecycle.State as LifecycleStage

fun throwSerializerNotFound(subclassName: String?, baseClass: TypeClass) {
    throwSubtypeNotFound(subclassName, baseClass)
}

/** Suspends until the producer's channel closes, then runs task; the session is the producer scope. */
suspend fun produceAndAwaitClose(session: Any?, task: Any?) {
    awaitClose(session as ProducerScopeLike, task as ZeroArgFunction)
}

/** SideEffect: the effect runs after every successful composition. */
fun setCommitEffect(effect: ZeroArgFunction, composer: UiComposer) {
    recordSideEffect(effect, composer)
}

fun rememberFlowState(stage: LifecycleStage, composer: UiComposer): LifecycleFlowState =
    rememberLifecycleState(stage, composer)
