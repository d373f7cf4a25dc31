package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SpoolmanUpdate(
    private val targetId: Int,
) {
    suspend fun updateFilament(
        client: MoonrakerClient,
        draft: SpoolmanFilamentDraft,
        baseline: FilamentSnapshot,
        latest: FilamentSnapshot,
    ): Any? {
        // Baseline and latest must be the same filament; a mismatch throws
        // IllegalArgumentException before any payload is built or any request is sent.
        require(latest.id == baseline.id) { "Spoolman filament changed before update" }
        // Colors are normalized on both sides before they are compared, so only a real color
        // difference counts as an edit.
        val draftColor = draft.colorHex.normalizeHexColor()
        val baseColor = baseline.colorHex.normalizeHexColor()
        // mapNotNull drops list entries that normalize to null, on the draft side and the baseline
        // side alike.
        val draftMultiColors =
            draft.multiColorHexes.mapNotNull { color ->
                color.normalizeHexColor()
            }
        val baseMultiColors =
            baseline.multiColorHexes.mapNotNull { color ->
                color.normalizeHexColor()
            }
        // The color fields are only taken from the draft when any of them was edited.
        val multicolorChanged =
            draftColor != baseColor || draftMultiColors != baseMultiColors ||
                draft.multiColorDirection != baseline.multiColorDirection
        // Each field is given its draft, baseline and latest values. Optional text fields are
        // trimmed the same way on the draft and the baseline before they are compared.
        val payload =
            SpoolmanFilamentDraft(
                name = draft.name.trim().valueIfEqualsOrElse(baseline.name, latest.name),
                vendorId = draft.vendorId.valueIfEqualsOrElse(baseline.vendor?.id, latest.vendor?.id),
                material = draft.material.trimToNull().valueIfEqualsOrElse(baseline.material.trimToNull(), latest.material),
                price = draft.price.valueIfEqualsOrElse(baseline.price, latest.price),
                density = draft.density.valueIfEqualsOrElse(baseline.density, latest.density),
                diameter = draft.diameter.valueIfEqualsOrElse(baseline.diameter, latest.diameter),
                weight = draft.weight.valueIfEqualsOrElse(baseline.weight, latest.weight),
                spoolWeight = draft.spoolWeight.valueIfEqualsOrElse(baseline.spoolWeight, latest.spoolWeight),
                articleNumber =
                    draft.articleNumber.trimToNull().valueIfEqualsOrElse(
                        baseline.articleNumber.trimToNull(),
                        latest.articleNumber,
                    ),
                comment = draft.comment.trimToNull().valueIfEqualsOrElse(baseline.comment.trimToNull(), latest.comment),
                extruderTemp = draft.extruderTemp.valueIfEqualsOrElse(baseline.extruderTemp, latest.extruderTemp),
                bedTemp = draft.bedTemp.valueIfEqualsOrElse(baseline.bedTemp, latest.bedTemp),
                colorHex = if (multicolorChanged) draftColor else latest.colorHex,
                multiColorHexes = if (multicolorChanged) draftMultiColors else latest.multiColorHexes,
                multiColorDirection = if (multicolorChanged) draft.multiColorDirection else latest.multiColorDirection,
                externalId =
                    draft.externalId.trimToNull().valueIfEqualsOrElse(
                        baseline.externalId.trimToNull(),
                        latest.externalId,
                    ),
            )
        val task = FilamentPatchTask(
            client = client,
            id = targetId,
            latest = latest,
            draft = payload,
        )
        // The patch runs on the IO dispatcher, and its result is returned to the caller as is.
        return withContext(Dispatchers.IO) {
            task()
        }
    }

    suspend fun updateSpool(
        client: MoonrakerClient,
        draft: SpoolmanSpoolDraft,
        baseline: SpoolmanSpoolRecord,
        latest: SpoolmanSpoolRecord,
    ): Any? {
        // This is the same identity check as for filaments, so a spool swapped since the baseline
        // was loaded is rejected.
        require(latest.id == baseline.id) { "Spoolman spool changed before update" }
        val payload =
            SpoolmanSpoolDraft(
                filamentId = draft.filamentId.valueIfEqualsOrElse(baseline.filament.id, latest.filament.id),
                price = draft.price.valueIfEqualsOrElse(baseline.price, latest.price),
                initialWeight = draft.initialWeight.valueIfEqualsOrElse(baseline.initialWeight, latest.initialWeight),
                spoolWeight = draft.spoolWeight.valueIfEqualsOrElse(baseline.spoolWeight, latest.spoolWeight),
                usedWeight = latest.usedWeight,
                location = draft.location.trimToNull().valueIfEqualsOrElse(baseline.location.trimToNull(), latest.location),
                lotNumber = draft.lotNumber.trimToNull().valueIfEqualsOrElse(baseline.lotNumber.trimToNull(), latest.lotNumber),
                comment = draft.comment.trimToNull().valueIfEqualsOrElse(baseline.comment.trimToNull(), latest.comment),
                archived = latest.archived,
            )
        val task = SpoolUpdateCoroutine(
            client = client,
            id = targetId,
            latest = latest,
            draft = payload,
        )
        return withContext(Dispatchers.IO) {
            task()
        }
    }

    suspend fun updateVendor(
        client: MoonrakerClient,
        draft: VendorPatch,
        baseline: SpoolmanVendorRecord,
        latest: SpoolmanVendorRecord,
    ): Any? {
        // Vendors get the same id check and the same per-field draft, baseline and latest rule.
        require(latest.id == baseline.id) { "Spoolman vendor changed before update" }
        val patch =
            VendorPatch(
                name = draft.name.trim().valueIfEqualsOrElse(baseline.name, latest.name),
                comment = draft.comment.trimToNull().valueIfEqualsOrElse(baseline.comment.trimToNull(), latest.comment),
                emptySpoolWeight = draft.emptySpoolWeight.valueIfEqualsOrElse(baseline.emptySpoolWeight, latest.emptySpoolWeight),
                externalId = draft.externalId.trimToNull().valueIfEqualsOrElse(baseline.externalId.trimToNull(), latest.externalId),
            )
        val task = VendorUpdateTask(
            client = client,
            id = targetId,
            latest = latest,
            patch = patch,
        )
        return withContext(Dispatchers.IO) {
            task()
        }
    }
}
