package app.core

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

suspend inline fun <reified T : CoroutineScope, R> T.collectWithJob(
        callback: Callback,
        currentJobRef: AtomicReference<PairHolder2<CoroutineJob2, Any?>?>,
        crossinline innerFlow: suspend (Any?) -> R
    ): R {
        val capturedScope = this
        val job = capturedScope.coroutineContext.currentJob()
        val transport = callback.invoke(capturedScope)
        // The holder pairs this call's job with the transport from the callback.
        val holder = PairHolder2(job, transport)
        // Cancel the previously registered job and wait for it before running this one.
        currentJobRef.getAndSet(holder)?.key?.cancelAndAwait()
        return try {
            innerFlow(holder.value)
        } finally {
            // Clear the slot only while it still holds this holder.
            while (!currentJobRef.compareAndSet(holder, null)) {
                // A failed swap is retried only while the slot still holds this holder; once
                // another call replaces it, that call owns the slot.
                if (currentJobRef.get() != holder) break
            }
        }
    }
