package app.core

import app.core.PE
import app.core.RM

class StateLoader(private val query: String) {
    suspend fun run(target: MutableOutput) {
        val bitmap = RM.Q(PE.i) { downloadImage(query) }
        // A null bitmap becomes LoadEmpty rather than an error.
        target.setValue(if (bitmap != null) ReadyState(bitmap) else LoadEmpty)
    }
}
