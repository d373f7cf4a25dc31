/*
 * Calls load with config, a DefaultValueSupplier and two preset callbacks, and returns load's
 * result.
 */
package app.core

/** 以两个预设回调执行设备服务请求。 */
internal suspend fun AgentClient.requestPairingCoroutine(config: AgentConfig): Any? {
    val action = ActionLambda2(17)
    val response = ApiMapper(20)
    return load(config, DefaultValueSupplier(11), action, response)
}
