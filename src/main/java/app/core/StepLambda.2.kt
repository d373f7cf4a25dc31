// The rest of class StepLambda: the kinds whose names are not joined yet (StepLambdaRest). Each moves back into
// StepLambda.kt once what it uses is in the build.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import androidx.compose.ui.text.TextRange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * A suspend block of arity 1 that runs one of several bodies over target, chosen by kind. label
 * records the resume point: 0 before the first run, then 1 or 2 after a suspension, so a second
 * invokeSuspend call is read as the result of the call that suspended.
 */
abstract class StepLambdaRest(val target: Any?, completion: Continuation<Any?>?, val kind: Int) : SuspendBlock(1, completion) {
    var label: Int = 0

    /**
     * Every branch first rethrows a failed result. Under label 0 it starts its call, and if that
     * call returns COROUTINE_SUSPENDED the same marker is returned. The next resume then arrives
     * with the call's value under the new label.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
        0 -> {
            val obj: Any?
            if (label == 0) {
                result.getOrThrow()
                label = 1
                // label is set before the call, so a later resume is read as the result of this
                // load.
                obj = (target as OptionalManifestSource).load(this)
                if (obj === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                obj = result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A null text gives null. A manifest whose kind is "formal" is dropped too, so this
            // branch only returns non-formal manifests, each paired with its raw text.
            val text = obj as String?
            if (text != null) {
                val parsed = parseManifest(text)
                val manifest = if (parsed.kind == "formal") null else parsed
                if (manifest != null) {
                    return Pair(manifest, text)
                }
            }
            return null
        }
        1 -> {
            val obj: Any?
            if (label == 0) {
                result.getOrThrow()
                label = 1
                obj = (target as ManifestSource).load(this)
                if (obj === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                obj = result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Unlike kind 0, the text is not null-checked here. The manifest must be both verified
            // and "formal", or the branch throws IllegalArgumentException with Kotlin's require
            // message.
            val manifest = parseManifest(obj as String)
            if (manifest.verified && manifest.kind == "formal") {
                return Pair(manifest, obj)
            }
            throw java.lang.IllegalArgumentException("Failed requirement.")
        }
        2 -> {
            if (label == 0) {
                result.getOrThrow()
                val client = (target as ClientOwner).client
                label = 1
                // Runs the block on the IO dispatcher with this lambda as its continuation.
                return (suspend { withContext(Dispatchers.IO, ClientTask(client, null)) })
                    .startCoroutineUninterceptedOrReturn(this)
            } else if (label == 1) {
                // The IO block's value is handed back unchanged as this block's result.
                return result.getOrThrow()
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        3 -> {
            if (label == 0) {
                result.getOrThrow()
                label = 1
                // provide's return goes straight back. A suspension marker passes through, and a
                // direct value finishes the block.
                return (target as ValueProvider).provide(this)
            } else if (label == 1) {
                return result.getOrThrow()
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        5 -> {
            if (label == 0) {
                result.getOrThrow()
                label = 1
                // Both paths end in Unit; start's own value counts only as a suspension marker.
                if ((target as StartupRoutine).start(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            } else if (label == 1) {
                result.getOrThrow()
                return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        6 -> {
            if (label == 0) {
                result.getOrThrow()
            } else if (label == 1) {
                result.getOrThrow()
                return Unit
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // With nothing pending or no handler, the block ends at once with label still 0, so
            // nothing is committed.
            val pair = (target as RichTextEditorState).pendingCommit() ?: return Unit
            val handler = (target as RichTextEditorState).commitHandler ?: return Unit
            label = 1
            if (handler.commit(pair.first as androidx.compose.ui.text.AnnotatedString, pair.second as TextRange, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return Unit
        }
        7 -> {
            if (label == 0) {
                result.getOrThrow()
                label = 1
                val host = target as BackgroundHost
                // Runs the block on the IO dispatcher with this lambda as its continuation.
                return (suspend { withContext(Dispatchers.IO, BackgroundTask(host, null)) })
                    .startCoroutineUninterceptedOrReturn(this)
            } else if (label == 1) {
                return result.getOrThrow()
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        8 -> {
            val obj: Session
            if (label == 0) {
                result.getOrThrow()
                // A null target throws IllegalStateException with Kotlin's checkNotNull message
                // before label changes.
                obj = (target as Session?) ?: throw java.lang.IllegalStateException("Required value was null.")
            } else if (label == 1) {
                return result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            label = 1
            // execute's value is returned as it stands: either the suspension marker or the
            // command's result.
            return obj.execute(SessionCommandTask(obj, null), this)
        }
        9 -> {
            val receiver = target as PlainTextEditorState

            // Kind 9 has two suspension points: prepare under label 1, then the handler's commit
            // under label 2. committed becomes true only after both have finished, whether or not
            // there was anything to commit.
            if (label == 0) {
                result.getOrThrow()
                label = 1
                if (receiver.prepare(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else if (label == 2) {
                result.getOrThrow()
                receiver.committed = true
                return Unit
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // For example, if prepare suspends, the label-1 resume falls through to here. A
            // pending pair with a handler sets label 2, and a suspended commit ends later in the
            // label-2 branch. With no pair or no handler, the block skips straight to setting
            // committed.
            val pair = PlainTextEditorState.pendingCommit(receiver)
            if (pair != null) {
                val handler = receiver.commitHandler
                if (handler != null) {
                    label = 2
                    if (handler.commit(pair.first as String, pair.second as TextRange, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            receiver.committed = true
            return Unit
        }
        else -> {
            // Any kind not matched above runs this branch. It marks the prompt as shown and parks
            // its continuation in receiver.continuation, so the block stays suspended until that
            // continuation is resumed with Unit. Cancelling the coroutine also ends the wait.
            val receiver = target as PendingPrompt
            if (label == 0) {
                result.getOrThrow()
                label = 1
                // Shows the prompt and suspends until the stored continuation is resumed.
                val outcome = (suspend {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        receiver.promptState.shown.value = true
                        receiver.continuation = continuation
                    }
                }).startCoroutineUninterceptedOrReturn(this)
                // If suspendCancellableCoroutine already has a result, this returns Unit without
                // suspending. Otherwise the later resume comes in under label 1.
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            } else if (label == 1) {
                result.getOrThrow()
                return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        }
    }
}
