/*
 * Turns the form's MutableState fields into a SpoolmanFilamentDraft and submits it through the
 * repository as a state machine over step. Step 0 reads and parses every field, builds and
 * validates the draft, then starts either requestItem or requestWindow with this job as
 * continuation. Steps 1 and 2 are the resumption points of those two calls. Each path returns its
 * result wrapped in a ResultBox, whether the call finished at once or resumed later. Parsing,
 * casting and validation errors surface from step 0 before any repository call is made.
 */
package app.core

import androidx.compose.runtime.MutableState
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend block that builds a [SpoolmanFilamentDraft] from the form fields, validates it and
 * either creates it or, when [modelField] is set, updates that existing record.
 */
internal class ProductSaveJob(
    private val modelField: FilamentSnapshot?,
    private val repository: PrinterSession,
    private val attachmentsField: MutableState<Any?>,
    private val noteField: MutableState<Any?>,
    private val parentRef: MutableState<Any?>,
    private val categoryField: MutableState<Any?>,
    private val priceField: MutableState<Any?>,
    private val densityField: MutableState<Any?>,
    private val diameterField: MutableState<Any?>,
    private val netWeightField: MutableState<Any?>,
    private val tareWeightField: MutableState<Any?>,
    private val batchField: MutableState<Any?>,
    private val serialField: MutableState<Any?>,
    private val sprayTempField: MutableState<Any?>,
    private val hotTempField: MutableState<Any?>,
    private val specField: MutableState<Any?>,
    private val brandField: MutableState<Any?>,
    private val titleField: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendBlock(1, completion), Function1<Any?, Any?> {
    /**
     * 0 on first entry, 1 while a create call is pending, 2 while an update call is pending.
     */
    var step = 0

    /**
     * Each invocation copies every field reference into a new job bound to the given continuation,
     * so this instance only acts as a factory.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = p1 as Continuation<Any?>
        return ProductSaveJob(
            modelField, repository, attachmentsField, noteField, parentRef, categoryField,
            priceField, densityField, diameterField, netWeightField, tareWeightField, batchField,
            serialField, sprayTempField, hotTempField, specField, brandField, titleField,
            completion,
        ).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        val ir = COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val df: DecimalFormat = FieldParsers.decimalFormat
                // The list field is comma-separated: each entry is trimmed and empty ones are
                // dropped, so "PLA, ,PETG " becomes [PLA, PETG]. An empty string yields an empty
                // list.
                val rawMaterials = (attachmentsField.value as String).split(',')
                val materials = ArrayList<String>(rawMaterials.size)
                for (item in rawMaterials) {
                    materials.add(item.trim())
                }
                val cleaned = ArrayList<String>()
                for (m in materials) {
                    if (m.length > 0) cleaned.add(m)
                }

                val note = noteField.value as String
                val vendor = parentRef.value as SpoolmanVendorRecord?
                val vendorId = vendor?.spoolId
                val materialType = categoryField.value as String
                // Each numeric field is parsed by FieldParsers with its own label as the second
                // argument. An exception from any parse stops the job before the draft is built.
                val price = FieldParsers.parseDoubleOrThrow(priceField.value as String, "\u4ef7\u683c")
                val density = FieldParsers.parseDoubleOrThrow(densityField.value as String, "\u5bc6\u5ea6")
                val diameter = FieldParsers.parseDoubleOrThrow(diameterField.value as String, "\u76f4\u5f84")
                val netWeight = FieldParsers.parseDoubleOrThrow(netWeightField.value as String, "\u51c0\u91cd")
                val tareWeight = FieldParsers.parseDoubleOrThrow(tareWeightField.value as String, "\u7a7a\u76d8\u91cd\u91cf")
                val colorHex = batchField.value as String
                val extruderValue = serialField.value as String
                val sprayTemp = FieldParsers.parseIntOrThrow(sprayTempField.value as String, "\u55b7\u5634\u6e29\u5ea6")
                val hotTemp = FieldParsers.parseIntOrThrow(hotTempField.value as String, "\u70ed\u5e8a\u6e29\u5ea6")
                val currentSpecs = specField.value as String
                val material = brandField.value as FilamentMaterial?
                // The material only applies when at least one list entry is present.
                val color2 = if (!cleaned.isEmpty()) material else null
                val alias = titleField.value as String

                val draft = SpoolmanFilamentDraft(
                    note, vendorId, materialType, price, density, diameter, netWeight, tareWeight,
                    colorHex, extruderValue, sprayTemp, hotTemp, currentSpecs, cleaned, color2, alias,
                )
                // validate runs before any repository call, so a draft it rejects by throwing is
                // never sent.
                draft.validate()

                val m = repository
                val sm = modelField
                // A null snapshot means a new record. requestItem receives only the draft, while
                // requestWindow also gets the snapshot's id and the snapshot itself.
                if (sm == null) {
                    // step is set before starting the call, so a later resume of this job lands in
                    // the matching branch.
                    step = 1
                    val created = (suspend { m.requestItem(draft) }).startCoroutineUninterceptedOrReturn(this)
                    if (created === ir) return ir
                    return ResultBox.wrap(created)
                }
                step = 2
                val updated = (suspend { m.requestWindow(sm.id, draft, sm) }).startCoroutineUninterceptedOrReturn(this)
                if (updated === ir) return ir
                return ResultBox.wrap(updated)
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                // The resumed value arrives boxed; it is unwrapped and boxed again, so the caller
                // sees the same shape as on the immediate path.
                return ResultBox.wrap((result as ResultBox).value)
            }
            2 -> {
                ResultKt.throwOnFailure(result)
                return ResultBox.wrap((result as ResultBox).value)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
