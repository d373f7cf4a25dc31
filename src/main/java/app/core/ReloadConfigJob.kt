/*
 * Runs one config reload. Afterwards it clears activeConfig and starts one queued reload only if
 * this job's session id still equals getOpcToken.
 */
package app.core

/** 拉取配置；Job 结束只清除自己的运行标记并消费排队请求。 */
internal suspend fun CustomProfileStore.reloadConfigJob(printers: List<DevicePrinter>, session: ProfileMutationSession) {
    val jobSessionId = session.sessionId
    try {
        reloadConfigOnce(printers, session)
    } finally {
        // If the ids differ, nothing is cleared or restarted, even when reloadConfigOnce throws.
        if (jobSessionId == getOpcToken) {
            activeConfig = null
            if (hasQueuedConfig) {
                hasQueuedConfig = false
                reloadConfigs()
            }
        }
    }
}
