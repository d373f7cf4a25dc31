/*
 * Builds Spoolman update payloads for a filament, spool or vendor by weighing a draft against the
 * baseline record it was edited from and the latest record fetched, then runs the matching patch
 * task on Dispatchers.IO for targetId. Each method first requires the latest and baseline records
 * to share an id, throwing IllegalArgumentException otherwise, so an edit is not applied when the
 * records' ids differ. Editable fields go through valueIfEqualsOrElse with the draft value, the
 * baseline value and the latest value; text fields are trimmed first. The task's result is
 * returned untyped.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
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
        // Throws IllegalArgumentException when the refetched filament is a different record from
        // the one the draft was edited from.
        require(latest.id == baseline.id) { "Spoolman filament changed before update" }
        // Colors are compared after normalizeHexColor; mapNotNull drops multi-color entries that
        // normalize to null, so only the remaining entries, in order, count toward a change.
        val draftColor = draft.colorHex.normalizeHexColor()
        val baseColor = baseline.colorHex.normalizeHexColor()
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
        // Each field passes the draft value, the baseline it is compared with and the latest value
        // to valueIfEqualsOrElse; name is trimmed, while the optional text fields use trimToNull
        // on both draft and baseline before comparing. Arguments are positional, so their order
        // must follow the SpoolmanFilamentDraft constructor.
        val payload =
            SpoolmanFilamentDraft(
                draft.name.trim().valueIfEqualsOrElse(baseline.name, latest.name),
                draft.vendorId.valueIfEqualsOrElse(baseline.vendor?.id, latest.vendor?.id),
                draft.material.trimToNull().valueIfEqualsOrElse(baseline.material.trimToNull(), latest.material),
                draft.price.valueIfEqualsOrElse(baseline.price, latest.price),
                draft.density.valueIfEqualsOrElse(baseline.density, latest.density),
                draft.diameter.valueIfEqualsOrElse(baseline.diameter, latest.diameter),
                draft.filamentWeight.valueIfEqualsOrElse(baseline.weight, latest.weight),
                draft.spoolWeight.valueIfEqualsOrElse(baseline.spoolWeight, latest.spoolWeight),
                    draft.articleNumber.trimToNull().valueIfEqualsOrElse(
                        baseline.articleNumber.trimToNull(),
                        latest.articleNumber,
                    ),
                draft.comment.trimToNull().valueIfEqualsOrElse(baseline.comment.trimToNull(), latest.comment),
                draft.extruderTemp.valueIfEqualsOrElse(baseline.extruderTemp, latest.extruderTemp),
                draft.bedTemp.valueIfEqualsOrElse(baseline.bedTemp, latest.bedTemp),
                if (multicolorChanged) draftColor else latest.colorHex,
                if (multicolorChanged) draftMultiColors else latest.multiColorHexes,
                if (multicolorChanged) draft.multiColorDirection else latest.multiColorDirection,
                    draft.externalId.trimToNull().valueIfEqualsOrElse(
                        baseline.externalId.trimToNull(),
                        latest.externalId,
                    ),
            )
        // The task receives targetId as the id to patch together with latest and the merged
        // payload, and is invoked as a CoroutineScope receiver lambda inside the IO context.
        val task = FilamentPatchTask(
            client,
            targetId,
            latest,
            payload,
            null,
        ) as suspend CoroutineScope.() -> Any?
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
        // Same guard as for filaments: a spool whose id differs from the baseline's stops the
        // update.
        require(latest.id == baseline.id) { "Spoolman spool changed before update" }
        // remainingWeight and archived are always copied from latest, so this update cannot change
        // them whatever the draft holds.
        val payload =
            SpoolmanSpoolDraft(
                draft.filamentId.valueIfEqualsOrElse(baseline.filament.id, latest.filament.id),
                draft.price.valueIfEqualsOrElse(baseline.price, latest.price),
                draft.initialWeight.valueIfEqualsOrElse(baseline.initialWeight, latest.initialWeight),
                draft.spoolWeight.valueIfEqualsOrElse(baseline.spoolWeight, latest.spoolWeight),
                latest.remainingWeight,
                draft.location.trimToNull().valueIfEqualsOrElse(baseline.location.trimToNull(), latest.location),
                draft.lotNumber.trimToNull().valueIfEqualsOrElse(baseline.lotNumber.trimToNull(), latest.lotNumber),
                draft.comment.trimToNull().valueIfEqualsOrElse(baseline.comment.trimToNull(), latest.comment),
                latest.archived,
            )
        // Same dispatch as updateFilament, with SpoolUpdateCoroutine as the task.
        val task = SpoolUpdateCoroutine(
            client,
            targetId,
            latest,
            payload,
            null,
        ) as suspend CoroutineScope.() -> Any?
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
        // Same id guard, applied to the vendor records.
        require(latest.id == baseline.id) { "Spoolman vendor changed before update" }
        // Named arguments here, unlike the positional drafts above; name is trimmed, the other
        // text fields use trimToNull before the baseline comparison.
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
        // Invokes VendorUpdateTask on Dispatchers.IO and returns its result.
        return withContext(Dispatchers.IO) {
            task()
        }
    }
}
