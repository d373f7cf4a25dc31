/*
 * Probes the server for what it supports and packs the answers into ServerCapabilities. It reads
 * the component list from /server/info, the G-code command names from /printer/gcode/help and the
 * file roots, each inside its own runCatching. A failing probe therefore yields an empty set or
 * list and switches off only the flags that depend on it. Each flag is then a membership test
 * against those three collections.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CapabilityLoader(
    private val knownSet: Set<String>,
    private val service: MoonrakerClient,
) {

    suspend operator fun invoke(): ServerCapabilities {
        val components = runCatching {
            val array = service.getJson("/server/info", null)
                .optJSONObject("result")
                ?.optJSONArray("components")
            buildSet {
                if (array != null) {
                    for (i in 0 until array.length()) {
                        // Blank entries are skipped rather than added as empty names.
                        array.optString(i).takeUnless { it.isBlank() }?.let { add(it) }
                    }
                }
            }
        }.getOrDefault(emptySet())
        val requiredGcodeCommands = runCatching {
            service.getJson("/printer/gcode/help", null)
                .optJSONObject("result")
                ?.keys()
                ?.asSequence()
                ?.map { it.uppercase() }
                ?.toSet()
                ?: emptySet()
        }.getOrDefault(emptySet())
        val roots = runCatching {
            // Only the roots listing is moved to the IO dispatcher; the two JSON requests run in
            // the caller's context.
            withContext(Dispatchers.IO) {
                service.listFileRoots()
            }
        }.getOrDefault(emptyList())

        val supportedFeatures = GcodeFeature.entries
            .filter { requiredGcodeCommands.contains(it.command) }
            .toSet()
        val gcodeFeatures = MotionCapabilities(supportedFeatures)
        val excludeObjectAvailable =
            knownSet.contains("exclude_object") && requiredGcodeCommands.contains("EXCLUDE_OBJECT")
        val historyAvailable = components.contains("history")
        val jobQueueAvailable = components.contains("job_queue")
        val configRootAvailable = roots.any { it.name == "config" }
        val configWritable = roots.any { it.name == "config" && it.isWritable() }
        val spoolmanAvailable = components.contains("spoolman")
        val announcementsAvailable = components.contains("announcements")
        // Any one of these three components is enough.
        val machineAvailable = components.any { it in setOf("machine", "proc_stats", "update_manager") }
        val logsAvailable = roots.any { it.name == "logs" }
        return ServerCapabilities(
            gcodeFeatures,
            excludeObjectAvailable,
            historyAvailable,
            jobQueueAvailable,
            configRootAvailable,
            configWritable,
            spoolmanAvailable,
            announcementsAvailable,
            machineAvailable,
            logsAvailable,
        )
    }
}
