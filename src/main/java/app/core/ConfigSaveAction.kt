// The repository call that saves an edited config file on the active printer, through ConfigSaver's checked overwrite (which refuses a file changed since it was loaded).
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/** Saves [text] over [file] (as loaded into the editor, with its hash); gives the [ConfigSaveResult]. */
internal class ConfigSaveAction(
    private val repository: Repository,
    private val file: FileInfo,
    private val text: String,
) : suspend () -> Any? {
    constructor(repository: Repository, file: FileInfo, text: String, completion: Continuation<*>?, mode: Int) : this(repository, file, text)

    /**
     * The outcome as SaveConfigCoroutine reads it: saved or conflict as ConfigSaver decides; a
     * connection that switched while writing leaves the outcome unknown; any other error fails
     * the save with its message.
     */
    override suspend fun invoke(): Any? {
        val connection = repository.connection
        return try {
            PrinterActionResult(connection.saveConfig(MoonrakerClient(connection.baseUrl), file, text.toByteArray(Charsets.UTF_8)), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: OperationOutcomeUnknownException) {
            PrinterActionResult(ConfigSaveResult.OUTCOME_UNKNOWN, e.message)
        } catch (e: Exception) {
            PrinterActionResult(ConfigSaveResult.FAILED, PrinterStatusUtils.describeError(e))
        }
    }
}
