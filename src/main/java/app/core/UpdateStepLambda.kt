package app.core

/** 在协程作用域内以 owner 与 request 调用 establishTextInputSession。 */
class UpdateStepLambda(
    private val owner: UpdateStateMachine,
    private val request: UpdateCheckRequest,
) : suspend (ThreadingStrategy) -> Unit {

  /**
   * The scope argument is unused; only owner and request are passed.
   */
  override suspend fun invoke(scope: ThreadingStrategy) {
    TextInputSession.establishTextInputSession(owner, request)
  }
}
