package app.core

/** 以两个预设回调执行设备服务请求。 */
internal suspend fun DeviceServer.requestPairingCoroutine(config: AgentConfig): Any? {
    // Both callbacks are built on each call with fixed arguments.
    val action = ActionLambda2(17)
    val response = ResponseLambda(20)
    return executeRequest(config, action, response)
}
