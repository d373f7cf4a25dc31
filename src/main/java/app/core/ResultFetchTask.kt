/*
 * Argument order picks the mode. With (model, source) it refreshes from the model and drops a
 * result whose channel is "formal". With (source, model) it returns a usable source unchanged,
 * otherwise it loads from the model's store on the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultFetchTask private constructor(
    private val kind: Int,
    private val model: ModelSource,
    private val source: ModelInfo?,
) {

    constructor(model: ModelSource, source: ModelInfo?) : this(0, model, source)

    constructor(source: ModelInfo?, model: ModelSource) : this(1, model, source)

    suspend operator fun invoke(): ModelInfo? {
        return if (kind == 0) {
            val model = model.refresh(source)
            model.takeIf { it?.channel != "formal" }
        } else {
            if (source != null && source.isUsable()) {
                return source
            }

            val store = model.store
            withContext(Dispatchers.IO) {
                store.load()
            }
        }
    }
}
