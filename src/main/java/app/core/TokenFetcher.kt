/*
 * Runs the endpoint through owner.runner.runSuspend and returns the result's first component.
 */
package app.core

class TokenFetcher(private val owner: AuthStateViewModel) {
    suspend operator fun invoke(key: AgentEndpoint) = owner.runner.runSuspend(key, true).first
}
