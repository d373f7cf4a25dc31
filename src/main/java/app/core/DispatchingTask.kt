package app.core

import androidx.compose.ui.text.AnnotatedString

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.io.ByteArrayInputStream

class DispatchingTask(
    private val kind: Int,
    private val payload: Any?,
) : ValueProvider {
    /**
     * Each kind casts payload to its own type; a payload of the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        13 -> SecureStore((payload as VariantHolder).value as Context, "printdeck-cameras-v1")
        // The bridge's "still active" check (WebChangeBridge's stateFlow): not closed and not destroyed.
        23 -> (payload as WebViewDestroyer).isActive()
        // The other kinds are in DispatchingTask.2.kt (DispatchingTaskRest) until the names they use are joined.
        else -> throw UnsupportedOperationException("DispatchingTask kind $kind")
    }
}
