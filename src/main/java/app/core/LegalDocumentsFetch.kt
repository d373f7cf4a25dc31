// Loads the cloud's current legal document set for CloudSessionManager (sign-in needs its version).
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads and checks the current legal document set; LegalCurrentFetcher publishes it to legalDocumentsFlow. */
@Suppress("UNCHECKED_CAST")
suspend fun CloudSessionManager.fetchLegalDocuments(): DocumentInfo =
    withContext(Dispatchers.IO, LegalCurrentFetcher(this, null) as suspend CoroutineScope.() -> Any?) as DocumentInfo
