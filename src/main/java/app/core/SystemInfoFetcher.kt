/*
 * Builds one system-information snapshot from several client requests. The system_info object is
 * read with opt* lookups, so a missing section or key gives an empty object, empty string or zero
 * rather than an exception. Hostname and disk usage come from separate requests whose failures are
 * absorbed. Network interfaces, CAN links and services are sorted before being placed in the
 * snapshot.
 */
package app.core

import org.json.JSONArray
import org.json.JSONObject
import app.core.MachineSystemInfoSnapshot
import app.core.MoonrakerClient
import app.core.ServiceState
import java.util.regex.Pattern

internal class SystemInfoFetcher(private val client: MoonrakerClient) {
    suspend fun fetch(): MachineSystemInfoSnapshot {
        // A missing result or system_info gives an empty object, so every later field takes its
        // default. A failure of this request is not caught and ends fetch.
        val root = client.getJson("/machine/system_info", 1048576).optJSONObject("result")?.optJSONObject("system_info") ?: JSONObject()
        val host = runCatching {
            client.getJson("/printer/info", 1048576).optJSONObject("result")?.optString("hostname").orEmpty()
        }.getOrDefault("")
        // Any Throwable thrown by the request becomes a null value passed as the snapshot's last
        // argument.
        val estimatedTimeJson = try {
            Result.success(client.requestWithBody<GcodeListResult>("gcodes", "").diskUsage)
        } catch (e: Throwable) {
            Result.failure(e)
        }.getOrNull()
        val distribution = root.optJSONObject("distribution") ?: JSONObject()
        val cpu = root.optJSONObject("cpu_info") ?: JSONObject()
        val virtualization = root.optJSONObject("virtualization") ?: JSONObject()
        val network = root.optJSONObject("network") ?: JSONObject()
        val canbus = root.optJSONObject("canbus") ?: JSONObject()
        // Blank parts are dropped: "Debian" and "12" give "Debian 12", and a blank version gives
        // just "Debian".
        val distributionName = listOf(distribution.optString("name"), distribution.optString("version"))
            .filter { it.isNotBlank() }
            .joinToString(" ")
        // Tries three sources in order: the top-level kernel_version, then
        // distribution.kernel_version, then the top-level kernel.
        val kernel = root.optString("kernel_version").ifBlank {
            distribution.optString("kernel_version").ifBlank { root.optString("kernel") }
        }
        val hostname = root.optString("hostname").ifBlank { host }
        val architecture = cpu.optString("architecture").ifBlank { cpu.optString("processor") }
        val cpuModel = cpu.optString("cpu_desc").ifBlank { cpu.optString("model").ifBlank { cpu.optString("processor") } }
        // A missing or negative cpu_count becomes 0.
        val cpuCount = cpu.optInt("cpu_count", 0).coerceAtLeast(0)
        val bitsRaw = cpu.opt("bits")
        // A number is truncated to an Int. For a string, the first run of digits is used, so
        // "64bit" gives 64 and "arm" gives 0. Negative numbers are clamped to 0.
        val bits = when (bitsRaw) {
            is Number -> bitsRaw.toInt()
            is String -> Pattern.compile("[0-9]+")
                .matcher(bitsRaw)
                .takeIf { it.find() }
                ?.group()
                ?.toIntOrNull()
                ?: 0
            else -> 0
        }.coerceAtLeast(0)
        val virt = virtualization.optString("virt_type")
        val virtIdentifier = virtualization.optString("virt_identifier")
        // Interfaces and CAN links are read by JsonMapper (1 addresses, 2 driver), the records the
        // system info rows and the AI diagnosis read.
        val networks = network.keys().asSequence()
            .mapNotNull { key -> JsonMapper(network, 1).invoke(key) as NetworkAddresses? }
            .sortedByDescending { it.addresses.count { entry -> !entry.address.contains("::") } }
            .toList()
        val canbusInterfaces = canbus.keys().asSequence()
            .mapNotNull { key -> JsonMapper(canbus, 2).invoke(key) as LinkInfo? }
            .sortedBy { it.name }
            .toList()
        val serviceStates = root.optJSONObject("service_state") ?: JSONObject()
        // The sorted set removes duplicates when a name appears in both available_services and
        // service_state. Blank array entries are skipped.
        val availableServices = sortedSetOf<String>()
        val availableArray = root.optJSONArray("available_services") ?: JSONArray()
        for (index in 0 until availableArray.length()) {
            availableArray.optString(index).takeIf { it.isNotBlank() }?.let(availableServices::add)
        }
        serviceStates.keys().forEachRemaining(availableServices::add)
        val sortedNames = availableServices.sorted()
        val serviceList = sortedNames
            .map { name ->
                val serviceInfo = serviceStates.optJSONObject(name) ?: JSONObject()
                ServiceState(
                    name = name,
                    activeState = serviceInfo.optString("active_state", "unknown"),
                    subState = serviceInfo.optString("sub_state", "unknown")
                )
            }
        // The arguments are positional, so their order must match the snapshot constructor.
        return MachineSystemInfoSnapshot(
            distributionName,
            kernel,
            hostname,
            architecture,
            cpuModel,
            cpuCount,
            bits,
            virt,
            virtIdentifier,
            networks,
            canbusInterfaces,
            ArrayList(serviceList),
            estimatedTimeJson
        )
    }
}
