// Other names the Kotlin files use for Kotlin standard library and kotlinx.coroutines types.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * These are function types by arity, with Any? parameters and results. Names with the same arity,
 * such as ZeroArgFunction, NullaryCallback and NullaryFunction, are one type, so a value of one
 * passes where another is expected.
 */
typealias ZeroArgFunction = () -> Any?
typealias NullaryCallback = () -> Any?
typealias NullaryFunction = () -> Any?
typealias OneArgFunction = (Any?) -> Any?
typealias UnaryCallback = (Any?) -> Any?
typealias TwoArgFunction = (Any?, Any?) -> Any?
typealias BinaryCallback = (Any?, Any?) -> Any?
typealias TernaryFunction = (Any?, Any?, Any?) -> Any?
typealias QuaternaryFunction = (Any?, Any?, Any?, Any?) -> Any?

typealias Resumable = Continuation<Any?>
/**
 * This is the same type as Resumable, so continuations move between the two names without a cast.
 */
typealias StackFrame = Continuation<Any?>
typealias CallerFrame = CoroutineStackFrame
typealias CoroutineCtx = CoroutineContext
/**
 * This and ThreadingStrategy are both plain CoroutineScope; neither adds a dispatcher or any rule
 * of its own.
 */
typealias CoroutineScopeHandle = CoroutineScope
typealias ThreadingStrategy = CoroutineScope
typealias StartMode = CoroutineStart

/**
 * Flow, SharedFlow and FlowCollector each appear under two names here, all fixed to Any? elements,
 * so callers cast the items themselves.
 */
typealias FlowSource = Flow<Any?>
typealias SourceFlow = Flow<Any?>
typealias SharedFlowSource = SharedFlow<Any?>
typealias EventHolder = SharedFlow<Any?>
typealias EventCollector = FlowCollector<Any?>
typealias CollectorSink = FlowCollector<Any?>
typealias ChannelCursor = ChannelIterator<Any?>
typealias CommandQueue = SendChannel<Any?>
typealias ProducerChannel = ProducerScope<Any?>
typealias ProducerScopeLike = ProducerScope<Any?>

/**
 * It is star-projected, so a reference to any class fits.
 */
typealias TypeClass = KClass<*>
typealias ItemProviderRef = KProperty0<*>
/**
 * withTimeout throws this when time runs out; it is a CancellationException, so a catch of
 * CancellationException also catches it.
 */
typealias TimeoutCancelledException = kotlinx.coroutines.TimeoutCancellationException

/** The remembered state the config editor's save coroutine writes (androidx MutableState). */
typealias ObservableState = androidx.compose.runtime.MutableState<Any?>

/** The access-token source HybridPrintManager hands the relay transport: a suspend call giving the signed-in account's token. */
typealias MultiStepTask = suspend () -> Any?
