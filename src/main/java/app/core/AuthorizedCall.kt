// The suspend block AiApiClient.ensureAuthorized runs on the IO dispatcher: the caller's block with the authorization it obtained.
package app.core

import kotlinx.coroutines.CoroutineScope

class AuthorizedCall(
    private val client: AiApiClient,
    private val key: ClientScope,
    private val block: suspend (ClientScope) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block(key)
}
