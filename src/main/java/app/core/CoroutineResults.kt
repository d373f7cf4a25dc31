// kotlin.Result and the coroutine marker as the Kotlin state machines (SuspendBlock subclasses) handle them.
package app.core

/** kotlin.ResultKt's helpers (throwOnFailure) under the name the Kotlin files call. */
typealias Results = ResultKt

/** kotlin.Result in its boxed form, as a suspend call that returns a Result resumes with it. */
typealias ResultBox = Result<Any?>

/** COROUTINE_SUSPENDED (kotlin.coroutines.intrinsics.CoroutineSingletons) under the name the Kotlin files use. */
object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** The value the compiled code passes to invokeSuspend for this result: the value, or a failure holding the exception. */
val Result<Any?>.raw: Any?
    get() = exceptionOrNull()?.let { ResultKt.failureOf(it) } ?: getOrNull()

/** Result.unbox-impl: the raw value a boxed result holds. */
val Result<Any?>.value: Any?
    get() = raw

/** Result.box-impl: boxes a raw value (a value, or a failure holding the exception). */
fun Result.Companion.wrap(raw: Any?): ResultBox =
    ResultKt.exceptionOf(raw)?.let { Result.failure<Any?>(it) } ?: Result.success(raw)
