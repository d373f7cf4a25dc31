// The printer's photo on Home and the dashboard: a picked image prepared and stored as the printer's (PrinterImageStore, the session state's printerHeroImages), the default restored, the stored photo loaded and shown.
package app.core

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the image at [uri] (ImagePreparationTask checks and resizes it) and stores it as the photo of
 * [context]'s printer; dropped when another printer, or another selection of it, has been chosen meanwhile.
 * Null once stored (or dropped), else why the image was refused.
 */
suspend fun Connection.handlePickedImage(context: PrinterHeroImageOperationContext, uri: Uri): String? = try {
    withContext(Dispatchers.IO) {
        val prepared = (ImagePreparationTask(this@handlePickedImage, uri, null) as suspend CoroutineScope.() -> Any?).invoke(this) as FileDeleter
        prepared.use {
            if (isCurrent(context)) setHeroImage(context.profileId, imageStore.saveImage(context.profileId, it, System.currentTimeMillis()))
        }
        null
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    e.message ?: e.toString()
}

/** Goes back to the default for [context]'s printer: its stored photo is deleted. Null once done, else why not. */
suspend fun Connection.resetHeroImage(context: PrinterHeroImageOperationContext): String? = withContext(Dispatchers.IO) {
    if (imageStore.deleteImage(context.profileId)) {
        setHeroImage(context.profileId, null)
        null
    } else {
        "无法删除设备主图"
    }
}

/** The saved printers' stored photos (as saveImage names them) into the session state, as the store opens. */
internal fun Connection.restoreHeroImages() {
    val directory = runCatching { imageStore.getImageDirectory() }.getOrNull() ?: return
    for (profile in currentState().printerProfiles.filterIsInstance<AgentConfig>()) {
        val file = File(directory, ImageUtils.hashFileName(profile.id))
        if (file.isFile) setHeroImage(profile.id, PrinterKey(file.absolutePath, file.lastModified()))
    }
}

private fun Connection.isCurrent(context: PrinterHeroImageOperationContext): Boolean {
    val state = currentState()
    return state.activePrinterId == context.profileId && state.profileSelectionGeneration == context.profileSelectionGeneration
}

/** Sets (or, for null, removes) [profileId]'s photo in the session state's printerHeroImages (PrinterSessionState.copy's mask0 bit 4). */
private fun Connection.setHeroImage(profileId: String, image: PrinterKey?) {
    updateState {
        val images = if (image == null) it.printerHeroImages - profileId else it.printerHeroImages + (profileId to image)
        PrinterSessionState.copy(it, null, null, images, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1 and 4.inv(), -1)
    }
}

/**
 * The printer's stored photo [image], loaded by BitmapLoadContinuation and described by [description] (ApiMapper's
 * kinds 3 and 4: 设备主图); nothing while none is stored or it can't be read.
 */
@Composable
fun PrinterHeroImage(image: PrinterKey?, description: ApiMapper, modifier: Modifier) {
    val loaded by produceState<LoadedPrinterHeroImage?>(null, image) {
        value = withContext(Dispatchers.IO, BitmapLoadContinuation(image, null) as suspend CoroutineScope.() -> Any?) as LoadedPrinterHeroImage?
    }
    loaded?.let { Image(it.bitmap, null, modifier.semantics { description.invoke(this) }, contentScale = ContentScale.Crop) }
}
