// The repository call that saves an edited config file on the active printer, through ConfigSaver's checked overwrite (which refuses a file changed since it was loaded).
package app.core

import kotlin.coroutines.Continuation

/** Saves [text] over [file] (as loaded into the editor, with its hash); gives the [ConfigSaveResult]. */
internal class ConfigSaveAction(
    private val repository: Repository,
    private val file: FileInfo,
    private val text: String,
) : suspend () -> Any? {
    constructor(repository: Repository, file: FileInfo, text: String, completion: Continuation<*>?, mode: Int) : this(repository, file, text)

    override suspend fun invoke(): Any? {
        val connection = repository.connection
        return connection.saveConfig(MoonrakerClient(connection.baseUrl), file, text.toByteArray(Charsets.UTF_8))
    }
}
