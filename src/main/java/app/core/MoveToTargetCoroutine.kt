/*
 * Calls beginMove on the connection first, then runs the move as a named job through
 * JobActionRunner.
 */
package app.core

class MoveToTargetCoroutine(
    private val host: Connection,
    private val target: MotionSourceKey,
    private val session: MoonrakerClient
) {
    suspend operator fun invoke(value: Callback) {
        host.beginMove(target)
        host.runJob("移动到目标坐标", JobActionRunner(host, target, value), session)
    }
}
