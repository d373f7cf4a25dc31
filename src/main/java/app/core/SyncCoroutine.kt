/*
 * Runs one of two coroutine bodies picked by kind, each started by invoke on a fresh instance that
 * copies owner and kind and stores the arguments in elapsed and pending. For kind 0 it calls
 * runInScope with a MapUtilsCallback when the tracker is active and has an event holder. For kind
 * 1 it reads the connection's file source under its lock and, for a matching generation, fetches a
 * file list on Dispatchers.IO. On a null result or a non-cancellation failure it falls back to
 * entries built from the requested names, then applies the update.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CancellationException

/**
 * One class serves two coroutines chosen by kind: 0 works with a KeyPressTracker, 1 refreshes a
 * file list for a Connection.
 */
internal class SyncCoroutine(
    val owner: Any?,
    completion: Resumable?,
    val kind: Int
) : ArityLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Holds the packed offset for kind 0 and the generation for kind 1.
     */
    var elapsed: Long = 0
    /**
     * Holds the density scope for kind 0 and the set of names for kind 1.
     */
    var pending: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val density = p1 as CancellableDensity
                val offset = (p2 as PackedOffset).packedValue
                val completion = p3 as Resumable
                val coroutine = SyncCoroutine(this.owner as KeyPressTracker, completion, 0)
                coroutine.pending = density
                coroutine.elapsed = offset
                return coroutine.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val generation = (p1 as Number).toLong()
                val names = p2 as Set<*>
                val completion = p3 as Resumable
                val coroutine = SyncCoroutine(this.owner as Connection, completion, 1)
                coroutine.elapsed = generation
                coroutine.pending = names
                return coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        when (this.kind) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resume after runInScope; only a failure matters, since the body then just
                    // returns Unit.
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val density = pending as CancellableDensity
                    val position = this.elapsed
                    val tracker = this.owner as KeyPressTracker
                    // An inactive tracker, or one without an event holder, finishes at once with
                    // Unit.
                    if (tracker.active) {
                        label = 1
                        val holder = tracker.eventHolder
                        if (holder != null
                            && CollectionUtils.runInScope(MapUtilsCallback(density, position, holder, tracker, null), this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            else -> {
                val generation: Long
                val names: Set<*>
                val entries: List<*>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    generation = this.elapsed
                    names = pending as Set<*>
                    // Resume with the fetched list; a null list falls back to the name-built
                    // entries, and cancellation is rethrown rather than absorbed by the catch-all.
                    entries = try {
                        ResultKt.throwOnFailure(result)
                        (result as List<*>?) ?: PrintDeckUtils.toIterable(names).map { FileEntry(it as String) }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        PrintDeckUtils.toIterable(names).map { FileEntry(it as String) }
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    generation = this.elapsed
                    names = pending as Set<*>
                    val repository = this.owner as Connection
                    // Reads the source while the repository state is held fixed; a stale generation yields no source
                    val source: FileSource? = synchronized(repository.lock) {
                        val outermost = repository.readDepth == 0
                        if (outermost) {
                            repository.frozenState = repository.stateFlow.getValue() as RepositoryState
                        }
                        repository.readDepth++
                        try {
                            val fileSource = repository.fileSource
                            // Hands out the source only when the current snapshot's generation
                            // equals the requested one.
                            if (repository.currentSnapshot().generation != generation) null else fileSource
                        } finally {
                            repository.readDepth--
                            if (outermost) {
                                // Throws if frozenState was cleared while the read was running.
                                val frozen = requireNotNull(repository.frozenState)
                                repository.frozenState = null
                                val flow = repository.stateFlow
                                do {
                                    val current = flow.getValue()
                                } while (!flow.compareAndSet(current, frozen))
                            }
                        }
                    }
                    // Without a fetched list the entries are built from the requested names
                    entries = try {
                        if (source == null) {
                            // For example, names {"a", "b"} give two FileEntry items, one per
                            // name.
                            PrintDeckUtils.toIterable(names).map { FileEntry(it as String) }
                        } else {
                            // names and generation are stored before suspending so that the
                            // label-1 branch can restore them.
                            pending = names
                            this.elapsed = generation
                            label = 1
                            // The fetch runs on Dispatchers.IO; a result returned without
                            // suspending goes through the same null fallback.
                            val fetched = Coroutines.withContext(Dispatchers.IO, FileListFetch(names, source, null), this)
                            if (fetched === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            (fetched as List<*>?) ?: PrintDeckUtils.toIterable(names).map { FileEntry(it as String) }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        PrintDeckUtils.toIterable(names).map { FileEntry(it as String) }
                    }
                }
                val repository = this.owner as Connection
                // Both paths end here, and applyUpdate receives the generation the list was read
                // for.
                repository.applyUpdate(generation, FileListUpdate(repository, names, entries, 1))
                return Unit
            }
        }
    }
}
