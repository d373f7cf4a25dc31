// The rest of class MaterialCalculator: kind 1 (a spool's save), whose names are not joined yet. It moves back into
// MaterialCalculator.kt once what it uses is in the build.
package app.core

import androidx.compose.runtime.MutableState

/**
 * A spool's save form: each MutableState holds one input, and secondKind reads them all into one
 * draft when the save runs.
 */
class MaterialCalculator {
    /**
     * The two weight states are the only arguments cast to MutableState<Any?>, hence the
     * unchecked-cast suppression; kind 1 and three nulls lead the primary constructor's arguments.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        calculatorInput: SpoolmanSpoolRecord?,
        saveRepository: PrinterSession,
        materialSelection: MutableState<*>,
        priceInput: MutableState<*>,
        initialWeightInput: MutableState<*>,
        emptyWeightInput: MutableState<*>,
        remainingWeightInput: MutableState<*>,
        locationInput: MutableState<*>,
        lotNumberInput: MutableState<*>,
        spoolCommentInput: MutableState<*>,
    ) : this(
        1,
        null,
        null,
        null,
        calculatorInput,
        saveRepository,
        materialSelection,
        priceInput,
        initialWeightInput as MutableState<Any?>,
        emptyWeightInput,
        remainingWeightInput as MutableState<Any?>,
        locationInput,
        lotNumberInput,
        spoolCommentInput
    )

    suspend fun secondKind(): Any {
        // With no filament selected the save stops here with IllegalArgumentException, before any
        // other field is read.
        val snapshot = materialSelection.value as SpoolmanFilament?
            ?: throw IllegalArgumentException("请选择耗材")
        // archived comes from the record being edited, so editing keeps its flag and a new spool
        // starts unarchived; location, lot and comment go in as their raw strings, null included.
        val draft = SpoolmanSpoolDraft(
            filamentId = snapshot.id,
            price = parseDoubleOrThrow(priceInput.value as String?, "价格"),
            initialWeight_g = parseDoubleOrThrow(initialWeightInput.value as String?, "初始重量"),
            spoolWeight_g = parseDoubleOrThrow(emptyWeightInput.value as String?, "空盘重量"),
            remainingWeight_g = parseDoubleOrThrow(remainingWeightInput.value as String?, "剩余重量"),
            location = locationInput!!.value as String?,
            lotNr = lotNumberInput!!.value as String?,
            comment = spoolCommentInput!!.value as String?,
            archived = calculatorInput?.archived ?: false
        )
        // Validation sees the finished draft before any repository call, so a rejected draft sends
        // nothing.
        draft.validate()
        // A null record means a new spool; otherwise its id picks the spool to update and the
        // record itself goes along.
        return if (calculatorInput == null) {
            saveRepository!!.createSpool(draft)
        } else {
            saveRepository!!.updateSpool(calculatorInput.id, draft, calculatorInput)
        }
    }
}
