// The body of a Spoolman vendor update: a PATCH holding only the fields that differ from the latest record.
package app.core

import org.json.JSONObject

internal class VendorUpdateTask(
    private val client: MoonrakerClient,
    private val id: Int,
    private val latest: SpoolmanVendorRecord,
    private val patch: VendorPatch,
) {
    /** Blocking; SpoolmanUpdate runs it on the IO dispatcher. Works as FilamentPatchTask does for filaments. */
    operator fun invoke(): SpoolmanVendorRecord {
        client.checkSpoolId(id)
        require(latest.spoolId == id) { "Spoolman vendor changed before update" }
        patch.validate()
        val body = JSONObject()
        SdkUtils.putIfChanged(body, "name", latest.name, patch.name.trim())
        SdkUtils.putIfChanged(body, "comment", latest.comment, SdkUtils.trimToNull(patch.comment))
        SdkUtils.putIfChanged(body, "empty_spool_weight", latest.emptySpoolWeight, patch.emptySpoolWeight)
        SdkUtils.putIfChanged(body, "external_id", latest.externalId, SdkUtils.trimToNull(patch.externalId))
        // With nothing changed, no request is made and the latest record is returned.
        if (body.length() == 0) return latest
        return SdkUtils.parseVendor(client.proxySpoolmanObject("PATCH", "/v1/vendor/$id", body))
            ?: throw IllegalStateException("Spoolman returned an invalid vendor")
    }
}
