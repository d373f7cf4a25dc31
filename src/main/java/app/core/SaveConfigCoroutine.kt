/*
 * Saves a text snapshot of a config file through the repository and, when the save reports
 * success, reads the file back and records the outcome in several observable states. Step 0 starts
 * the save, step 1 resumes with the save result and step 2 resumes with the read result. After
 * each result the work stops if revisionSource has moved away from revision or the selected file
 * in fileInfo1 has another path. busy is set back to false on every exit from the try, failures
 * included, while pendingState is cleared only after a status message or a finished read, not
 * after such an outdated stop.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

internal class SaveConfigCoroutine(
    val repository: Repository,
    val fileInfo: FileInfo,
    val snapshot: String,
    val revision: Int,
    val revisionSource: Counter2,
    val fileInfo1: ObservableState,
    val changedAfterSave: ObservableState,
    val statusMessage: ObservableState,
    val saved: ObservableState,
    val pendingState: ObservableState,
    val busy: ObservableState,
    completion: Resumable?
) : ArityLambda(2, completion), Function2<CoroutineScope, Resumable, Any?> {
    var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveConfigCoroutine(
            repository,
            this.fileInfo,
            this.snapshot,
            this.revision,
            this.revisionSource,
            this.fileInfo1,
            this.changedAfterSave,
            this.statusMessage,
            this.saved,
            this.pendingState,
            this.busy,
            completion as Resumable
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Resumable): Any? {
        return (create(p1, p2) as SaveConfigCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val v = resumed.raw
        val pathname = this.fileInfo.path
        // This local holds the step at entry and hides the parameter's name; it picks the path
        // taken through the try.
        val resumed = this.step
        when (resumed) {
            0 -> ResultKt.throwOnFailure(v)
            // Steps 1 and 2 check their result inside the try, so a failed save or read still
            // resets busy.
            1, 2 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            run update@{
                run status@{
                    var fetchResult: Any? = v
                    if (resumed == 2) {
                        ResultKt.throwOnFailure(v)
                    } else {
                        var saveResult: Any? = v
                        if (resumed == 0) {
                            // Set before execute so that the resume lands in step 1 with the save
                            // result.
                            this.step = 1
                            saveResult =
                                this.repository.execute(ConfigSaveAction(repository, this.fileInfo, this.snapshot, null, 4), this)
                            if (saveResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            ResultKt.throwOnFailure(v)
                        }
                        val result = saveResult as PrinterActionResult
                        // Throws if the job was cancelled while suspended; the catch still resets
                        // busy.
                        Jobs.ensureActive(context)
                        // A newer edit or another selected file makes this save outdated
                        if (this.revisionSource.intValue() != this.revision) {
                            // Leaves the outer block, skipping both the status updates and the
                            // clearing of pendingState.
                            return@update
                        }
                        if ((this.fileInfo1.getValue() as FileInfo?)?.path != pathname) {
                            return@update
                        }
                        // Ordinal 0 goes on to read the file back; ordinals 1, 2 and 3 set a
                        // status message and jump to clearing pendingState, with 3 preferring
                        // result.error over its fixed text.
                        when ((result.value as ConfigSaveResult).ordinal) {
                            0 -> {
                                this.step = 2
                                fetchResult = this.repository.execute(ConfigFetchJob(repository, pathname, null, 2), this)
                                if (fetchResult === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            1 -> {
                                this.statusMessage.setValue("\u4fdd\u5b58\u51b2\u7a81\uff1a\u6253\u5370\u673a\u4e0a\u7684\u6587\u4ef6\u5df2\u53d8\u5316\uff0c\u8bf7\u91cd\u65b0\u52a0\u8f7d\u540e\u518d\u7f16\u8f91")
                                return@status
                            }
                            2 -> {
                                this.statusMessage.setValue("\u4fdd\u5b58\u7ed3\u679c\u672a\u77e5\uff1a\u8fde\u63a5\u5df2\u5207\u6362\uff0c\u8bf7\u91cd\u65b0\u52a0\u8f7d\u6587\u4ef6\u6838\u5bf9\u540e\u518d\u51b3\u5b9a\u662f\u5426\u91cd\u8bd5")
                                return@status
                            }
                            3 -> {
                                this.statusMessage.setValue(result.error ?: "\u914d\u7f6e\u4fdd\u5b58\u5931\u8d25")
                                return@status
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Reached with the read result both after a step-2 resume and when the read in
                    // step 0 or 1 returned without suspending.
                    val result = fetchResult as PrinterActionResult
                    Jobs.ensureActive(context)
                    if (this.revisionSource.intValue() != this.revision) {
                        return@update
                    }
                    if ((this.fileInfo1.getValue() as FileInfo?)?.path != pathname) {
                        return@update
                    }
                    // size is the UTF-8 byte count, not the character count: a snapshot of one
                    // two-byte character such as é gives size 2.
                    val bytes = this.snapshot.toByteArray(Charsets.UTF_8)
                    val sha256 = DigestUtils.sha256Hex(bytes)
                    this.fileInfo1.setValue(FileInfo(pathname, bytes.size, this.snapshot, sha256))
                    // The file read back after saving must carry the hash of what was written
                    val stored = result.value as FileInfo?
                    val changed = stored?.sha256 != null && stored.sha256 != sha256
                    // A missing read result or a missing hash counts as unchanged; only two
                    // differing hashes set changed.
                    this.changedAfterSave.setValue(changed)
                    this.statusMessage.setValue(
                        if (changed) "\u4fdd\u5b58\u51b2\u7a81\uff1a\u6587\u4ef6\u5728\u4fdd\u5b58\u540e\u518d\u6b21\u53d8\u5316\uff0c\u8bf7\u91cd\u65b0\u52a0\u8f7d\u6838\u5bf9"
                        else "\u914d\u7f6e\u5df2\u4fdd\u5b58"
                    )
                    this.saved.setValue(!changed)
                }
                this.pendingState.setValue(null)
            }
        } catch (th: Throwable) {
            // Any failure, cancellation included, resets busy before rethrowing, and pendingState
            // stays as it was.
            this.busy.setValue(false)
            throw th
        }
        this.busy.setValue(false)
        return Unit
    }
}
