package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Two modes chosen by kind. With kind 0 the device, repository and context fields are set; with
 * kind 1 the spool record and save session are. The fields the other mode does not use stay null.
 */
class MaterialCalculator private constructor(
    val kind: Int,
    private val device: OnvifDevice?,
    private val repository: Repository?,
    private val context: CameraOperationContext?,
    private val calculatorInput: SpoolmanSpoolRecord?,
    private val saveRepository: PrinterSession?,
    private val materialSelection: MutableState<*>,
    private val priceInput: MutableState<*>,
    private val initialWeightInput: MutableState<Any?>,
    private val emptyWeightInput: MutableState<*>,
    private val remainingWeightInput: MutableState<Any?>,
    private val locationInput: MutableState<*>?,
    private val lotNumberInput: MutableState<*>?,
    private val spoolCommentInput: MutableState<*>?,
) {

    /**
     * Builds kind 0. The two states that firstKind writes back to are cast unchecked to
     * MutableState<Any?> so that a config and an EditorMode can be assigned to them.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        device: OnvifDevice,
        repository: Repository,
        context: CameraOperationContext,
        materialSelection: MutableState<*>,
        priceInput: MutableState<*>,
        initialWeightInput: MutableState<*>,
        emptyWeightInput: MutableState<*>,
        remainingWeightInput: MutableState<*>,
    ) : this(
        0,
        device,
        repository,
        context,
        null,
        null,
        materialSelection,
        priceInput,
        initialWeightInput as MutableState<Any?>,
        emptyWeightInput,
        remainingWeightInput as MutableState<Any?>,
        null,
        null,
        null
    )

    /**
     * Builds kind 1. A null calculatorInput means a new spool is created; otherwise that record is
     * updated.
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

    /**
     * Any kind other than 0 runs secondKind.
     */
    suspend operator fun invoke(): Any = when (kind) {
        0 -> firstKind()
        else -> secondKind()
    }

    suspend fun firstKind() {
        val device = device as OnvifDevice
        val repository = repository as Repository
        val context = context as CameraOperationContext
        val selection = materialSelection.value as OnvifDeviceInfo?
            ?: throw IllegalStateException("Required value was null.")
        val profile = CameraProfile(selection.id, device.streamUrl, device.id)
        // When priceInput is checked, only the revision is replaced. No stream name is fetched,
        // and the bound name and aspect ratio are kept.
        if (isChecked(priceInput)) {
            val updated = (initialWeightInput.value as CameraConfig).copy(revision = profile)
            validateConfig(updated)
            // The new config is validated first, but it is stored only if the context is still
            // current; otherwise the result is dropped. The config is written before the mode
            // switches to EDIT.
            if (repository.isCurrent(context)) {
                initialWeightInput.value = updated
                remainingWeightInput.value = EditorMode.EDIT
            }
            return
        }
        val bound = initialWeightInput.value as CameraConfig
        val moonraker = emptyWeightInput.value as WebcamClient?
            ?: throw IllegalStateException("Required value was null.")
        // The stream name lookup runs on the IO dispatcher.
        val name = withContext(Dispatchers.IO) { moonraker.fetchStreamName(device) }
        // Falls back to 16:9 when the device reports no usable resolution.
        val ratio = if (device.width > 0 && device.height > 0) device.width.toDouble() / device.height.toDouble() else 16.0 / 9.0
        // For example, 1920x1080 gives about 1.78 and is kept; 100x1 gives 100 and is clamped to
        // 4.0.
        val clamped = ratio.coerceIn(0.25, 4.0)
        val updated = bound.copy(
            name = name,
            aspectRatio = clamped,
            revision = profile
        )
        validateConfig(updated)
        if (repository.isCurrent(context)) {
            initialWeightInput.value = updated
            remainingWeightInput.value = EditorMode.EDIT
        }
    }

    suspend fun secondKind(): Any {
        val snapshot = materialSelection.value as SpoolmanFilament?
            ?: throw IllegalArgumentException("请选择耗材")
        // Each number goes through parseDoubleOrThrow with its field label. The first value that
        // fails to parse stops the save.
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
        // The draft is validated before anything is sent to the session.
        draft.validate()
        return if (calculatorInput == null) {
            saveRepository!!.createSpool(draft)
        } else {
            saveRepository!!.updateSpool(calculatorInput.id, draft, calculatorInput)
        }
    }
}
