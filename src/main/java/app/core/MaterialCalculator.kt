package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Two modes chosen by kind. With kind 0 the device, repository and context fields are set; with
 * kind 1 the spool record and save session are. The fields the other mode does not use stay null.
 * Kind 0 is the camera panel's choice of a stream (ActionTask2 kind 0); kind 1 waits in
 * MaterialCalculator.2.kt.
 */
class MaterialCalculator private constructor(
    val kind: Int,
    private val device: MediaProfile?,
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
) : suspend () -> Any {

    /**
     * Builds kind 0. The two states that firstKind writes back to are cast unchecked to
     * MutableState<Any?> so that a config and an EditorMode can be assigned to them.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        device: MediaProfile,
        repository: Repository,
        context: CameraOperationContext,
        materialSelection: MutableState<*>,
        priceInput: MutableState<*>,
        initialWeightInput: MutableState<*>,
        emptyWeightInput: MutableState<*>,
        remainingWeightInput: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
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
     * Any kind other than 0 runs secondKind, which waits in MaterialCalculator.2.kt.
     */
    override suspend fun invoke(): Any = when (kind) {
        0 -> firstKind()
        else -> throw UnsupportedOperationException("MaterialCalculator kind $kind")
    }

    suspend fun firstKind() {
        val device = device as MediaProfile
        val repository = repository as Repository
        val context = context as CameraOperationContext
        val selection = materialSelection.value as OnvifDeviceInfo?
            ?: throw IllegalStateException("Required value was null.")
        val profile = OnvifConfig(selection.endpoint, device.namespace, device.token)
        // When priceInput (linking the camera being edited) is checked, only the ONVIF link is
        // replaced. No stream address is fetched, and the bound address and aspect ratio are kept.
        if (isEditing(priceInput as MutableState<Boolean>)) {
            val updated = ExternalCameraConfig.copy(initialWeightInput.value as ExternalCameraConfig, null, null, null, 0.0, null, profile, 62)
            CommonUtilsKt.validateConfig(updated)
            // The new config is validated first, but it is stored only if the context is still
            // current; otherwise the result is dropped. The config is written before the mode
            // switches to EDIT.
            if (repository.isCurrent(context)) {
                initialWeightInput.value = updated
                remainingWeightInput.value = CameraPanelMode.EDIT
            }
            return
        }
        val bound = initialWeightInput.value as ExternalCameraConfig
        val moonraker = emptyWeightInput.value as OnvifClient?
            ?: throw IllegalStateException("Required value was null.")
        // The stream address lookup runs on the IO dispatcher.
        val name = withContext(Dispatchers.IO) { getStreamUriCoroutine(moonraker, device) }
        // Falls back to 16:9 when the device reports no usable resolution.
        val ratio = if (device.width > 0 && device.height > 0) device.width.toDouble() / device.height.toDouble() else 16.0 / 9.0
        // For example, 1920x1080 gives about 1.78 and is kept; 100x1 gives 100 and is clamped to
        // 4.0.
        val clamped = ratio.coerceIn(0.25, 4.0)
        // The stream's address, its aspect ratio and the ONVIF link replace the bound ones.
        val updated = ExternalCameraConfig.copy(bound, null, name, null, clamped, null, profile, 42)
        CommonUtilsKt.validateConfig(updated)
        if (repository.isCurrent(context)) {
            initialWeightInput.value = updated
            remainingWeightInput.value = CameraPanelMode.EDIT
        }
    }
}
