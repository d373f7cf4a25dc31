// Reads an agent version text ("1.20.3": three numbers, no leading zeros) into a SemVer; anything else gives null.
package app.core

object AgentProfile {
    @JvmStatic
    fun fromName(text: String?): SemVer? {
        val match = SemVer.VERSION_REGEX.matchEntire(text?.trim() ?: return null) ?: return null
        val (major, minor, patch) = match.destructured
        // A number too large for an Int is not a version the agent can report.
        return runCatching { SemVer(major.toInt(), minor.toInt(), patch.toInt()) }.getOrNull()
    }
}
