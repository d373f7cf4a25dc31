/*
 * Runs one suspending engine call on the repository's engine as a single-step state machine.
 * invoke builds a fresh job that carries the caller's continuation and drives it with a Unit
 * result. invokeSuspend then either returns the engine's value directly, or returns
 * COROUTINE_SUSPENDED and is entered again through resume with that value. Only mode 0 wraps its
 * value in a ResultBox; modes 1 and 2 hand the value back unchanged.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that runs one engine call of [repository] for [key]. [mode] picks the call:
 * 0 fetches the config, 1 reads it under "config", any other value loads the key.
 */
internal class ConfigFetchJob(
    private val repository: Repository,
    private val key: String,
    completion: Continuation<Any?>?,
    private val mode: Int,
) : SuspendBlock(1, completion), Function1<Any?, Any?> {
    /**
     * 0 before the engine call and 1 once it has been issued; any other value on re-entry throws
     * IllegalStateException.
     */
    var label = 0

    /** A fetch of the config file [key] with its text (mode 0), run by the repository with its own completion. */
    constructor(repository: Repository, key: String) : this(repository, key, null, 0)

    /**
     * Each call makes a new job bound to the given continuation, so this instance only acts as a
     * factory and its own label stays 0. The when keeps the mode, and maps every value other than
     * 0 and 1 to 2.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = p1 as Continuation<Any?>

        return when (mode) {
            0 -> {
                val job = ConfigFetchJob(repository, key, completion, 0)
                job.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val job = ConfigFetchJob(repository, key, completion, 1)
                job.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val job = ConfigFetchJob(repository, key, completion, 2)
                job.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        return when (mode) {
            0 -> {
                val ir = COROUTINE_SUSPENDED
                val jVal: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On re-entry a failed engine call is rethrown here. A success arrives as a
                    // ResultBox whose value is unwrapped here and wrapped again below.
                    ResultKt.throwOnFailure(result)
                    jVal = (result as ResultBox).value
                } else {
                    ResultKt.throwOnFailure(result)
                    val engine = repository.engine
                    // label is set before the call. If the engine suspends and later resumes this
                    // job, the second entry then takes the re-entry branch instead of calling the
                    // engine again.
                    label = 1
                    jVal = engine.fetchConfig(key, this)
                    if (jVal === ir) return ir
                }
                ResultBox.wrap(jVal)
            }
            1 -> {
                val ir = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    result
                } else {
                    ResultKt.throwOnFailure(result)
                    val engine = repository.engine
                    label = 1
                    // The first argument is the fixed string "config"; the key is passed through
                    // unchanged.
                    val v = engine.readConfig("config", key, this)
                    if (v === ir) return ir
                    v
                }
            }
            else -> {
                val ir = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    result
                } else {
                    ResultKt.throwOnFailure(result)
                    val engine = repository.engine
                    label = 1
                    val v = engine.loadKey(key, this)
                    if (v === ir) return ir
                    v
                }
            }
        }
    }
}
