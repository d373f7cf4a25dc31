// The functions that the Java files call on ProfileTranscoder under names of their own (serializers, lifecycle state), each forwarding to the function that does the work: a part of ProfileTranscoder's facade.
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import androidx.lifecycle.Lifecycle.State as LifecycleStage

fun throwSerializerNotFound(subclassName: String?, baseClass: TypeClass) {
    throwSubtypeNotFound(subclassName, baseClass)
}

fun rememberFlowState(stage: LifecycleStage, composer: UiComposer): LifecycleFlowState =
    rememberLifecycleState(stage, composer)
