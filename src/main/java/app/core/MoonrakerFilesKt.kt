/*
 * Validates Moonraker file roots and relative paths, classifies files by extension, clears local
 * cache folders, and runs a manual extrusion wrapped in a G-code state save and restore. The
 * validators throw IllegalArgumentException through require, and the extension checks turn that
 * into false. awaitConfirmedResponse separates definite rejections from failures with an unknown
 * outcome, and extrudeFilament uses it for the save step.
 */
@file:JvmName("MoonrakerFilesKt")

package app.core

import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// HTTP status codes for which the request was definitely rejected, so the outcome is known
@JvmField
val clientErrorCodes = setOf(400, 401, 403, 404, 405, 406, 407, 409, 410, 411, 412, 413, 414, 415, 416, 417, 421, 422, 423, 424, 426, 428, 431)

/**
 * Only gcodes is writable, plus config when allowConfig is set; a malformed root already fails in
 * validateFileRoot.
 */
fun checkWritableRoot(root: String, allowConfig: Boolean) {
    validateFileRoot(root)
    require(root == "gcodes" || (allowConfig && root == "config")) { "Moonraker file root is not writable by PrintDeck" }
}

/**
 * Deletes plain files only and ignores failures; the viewer folder is then removed, which works
 * only if nothing is left in it, while the downloads folder is kept.
 */
fun clearCachedFiles(dir: File) {
    File(dir, "printdeck-downloads").listFiles().orEmpty()
        .filter { it.isFile }
        .forEach { runCatching { it.delete() } }
    val viewerDir = File(dir, "printdeck-gcode-viewer")
    viewerDir.listFiles().orEmpty()
        .filter { it.isFile }
        .forEach { runCatching { it.delete() } }
    runCatching { viewerDir.delete() }
}

/**
 * REPORT makes invalid UTF-8 throw CharacterCodingException instead of inserting replacement
 * characters.
 */
fun decodeUtf8(bytes: ByteArray): String {
    return Charsets.UTF_8.newDecoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
        .decode(ByteBuffer.wrap(bytes))
        .toString()
}

suspend fun extrudeFilament(
    client: MoonrakerClient,
    key: String,
    E: Double,
    F: Double,
    runGuarded: suspend (ExtrudeCoroutine) -> Unit
) {
    // Keeps at most 24 letters and digits, e.g. key "job-42/a" gives PRINTDECK_EXTRUDE_job42a.
    val stamp = key.filter { it.isLetterOrDigit() }.take(24)
    val marker = "PRINTDECK_EXTRUDE_$stamp"
    awaitConfirmedResponse("保存挤出前状态") { client.gcodeStateCommand(2, marker) }
    val extrudeState = Ref.BooleanRef()
    var blockFailure: Throwable? = null
    try {
        runGuarded(ExtrudeCoroutine(3, extrudeState, E, F, client))
    } catch (error: Throwable) {
        blockFailure = error
    }
    // If the send was never reached, the block's error or a generic one is thrown and no restore
    // is attempted.
    if (!extrudeState.element) {
        throw blockFailure ?: IllegalStateException("手动挤出未执行")
    }
    // The saved state is restored even when the extrusion failed or was cancelled
    var restoreFailure: Throwable? = null
    try {
        withContext(NonCancellable) {
            client.gcodeStateCommand(3, marker)
        }
    } catch (error: Throwable) {
        restoreFailure = error
    }
    // Cancellation is rethrown unchanged, carrying any restore error as suppressed, so coroutine
    // cancellation still propagates.
    if (blockFailure is CancellationException) {
        if (restoreFailure != null) {
            blockFailure.addSuppressed(restoreFailure)
        }
        throw blockFailure
    }
    if (blockFailure == null && restoreFailure == null) {
        return
    }
    // The extrusion error is preferred as cause; when both steps failed, the restore error is
    // added as suppressed below.
    val cause = blockFailure ?: restoreFailure ?: throw IllegalStateException("Required value was null.")
    val failure = ExtrudeFailedException("手动挤出可能已经执行，最终状态未完全确认；请检查耗材和打印机状态后再决定是否重试", cause, 0)
    if (blockFailure != null && restoreFailure != null) {
        failure.addSuppressed(restoreFailure)
    }
    throw failure
}

fun isCfgFile(path: String): Boolean {
    return runCatching {
        validateFilePath(path, allowEmpty = false)
        path.endsWith(".cfg", ignoreCase = true)
    }.getOrDefault(false)
}

/**
 * An invalid path yields false instead of throwing; extensions compare case-insensitively, so
 * "a/B.GCO" matches.
 */
fun isGcodeFile(path: String): Boolean {
    return runCatching {
        validateFilePath(path, allowEmpty = false)
        path.substringAfterLast('.', "").lowercase() in setOf("gcode", "gco", "g")
    }.getOrDefault(false)
}

/**
 * Cancellation, argument and unsupported-operation errors, existing ExtrudeFailedException and
 * HTTP statuses in clientErrorCodes pass through; anything else, such as a 500 or network failure,
 * becomes an outcome-unknown ExtrudeFailedException naming description.
 */
suspend fun <T> awaitConfirmedResponse(description: String, block: suspend () -> T): T {
    try {
        return block()
    } catch (error: CancellationException) {
        throw error
    } catch (error: ExtrudeFailedException) {
        throw error
    } catch (error: MoonrakerHttpException) {
        if (error.statusCode in clientErrorCodes) throw error
        throw ExtrudeFailedException("$description 的响应未确认，结果未知；请刷新打印机状态后再决定是否重试", error)
    } catch (error: SpoolmanHttpException) {
        if (error.statusCode in clientErrorCodes) throw error
        throw ExtrudeFailedException("$description 的响应未确认，结果未知；请刷新 Spoolman 后再决定是否重试", error)
    } catch (error: IllegalArgumentException) {
        throw error
    } catch (error: UnsupportedOperationException) {
        throw error
    } catch (error: Throwable) {
        throw ExtrudeFailedException("$description 的响应未确认，结果未知；请刷新打印机状态后再决定是否重试", error)
    }
}

/**
 * Empty relativePath yields the root itself; ("gcodes", "a/b.gcode") gives "gcodes/a/b.gcode".
 */
fun resolveRelativePath(root: String, relativePath: String): String {
    validateFileRoot(root)
    validateFilePath(relativePath, allowEmpty = true)
    return if (relativePath.isEmpty()) root else "$root/$relativePath"
}

fun requireWritableGcodesRoot() = checkWritableRoot("gcodes", false)

/**
 * The limit counts UTF-8 bytes, not characters. Empty, blank, "." and ".." segments are rejected,
 * so "a//b" and "a/../b" fail.
 */
fun validateFilePath(value: String, allowEmpty: Boolean) {
    require(value.toByteArray(Charsets.UTF_8).size <= 1024) { "File path is too long" }
    value.forEach { char -> require(char >= ' ' && char != '\u007f' && char != '\\') { "Invalid file path" } }
    require(!value.startsWith('/')) { "Invalid file path" }
    if (value.isEmpty()) {
        require(allowEmpty) { "File path is empty" }
        return
    }
    value.split('/').forEach { part ->
        require(part.isNotBlank() && part != "." && part != "..") { "Invalid file path" }
    }
}

fun validateFileRoot(value: String) {
    // One to 64 ASCII letters, digits, underscores or hyphens, so slashes and dots cannot appear.
    require(value.matches(Regex("[A-Za-z0-9_-]{1,64}"))) { "Invalid Moonraker file root" }
}

