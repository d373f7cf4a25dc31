// An agent's report on an update task: which request and target version, the stage and percentage reached, and the outcome.
package app.core

data class AgentUpdateStatus(
    @JvmField val requestId: String,
    @JvmField val targetVersion: String,
    @JvmField val currentVersion: String?,
    @JvmField val stage: String,
    @JvmField val progress: Int,
    @JvmField val phase: UpdatePhase,
    @JvmField val message: String? = null,
) {
    // The version fields are named after the profile they select in the agent's settings screen.
    @JvmField val targetProfile: String = targetVersion
    @JvmField val currentProfile: String? = currentVersion
    @JvmField val result: UpdatePhase = phase

    /** The task has not finished yet. */
    fun isActive(): Boolean = phase == UpdatePhase.PENDING || phase == UpdatePhase.RUNNING
}
