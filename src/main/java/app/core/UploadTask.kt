/*
 * upload streams a content URI into the gcodes root through the Moonraker client on the IO
 * dispatcher. save turns form text into a validated VendorPatch and sends it as a create or an
 * update through the printer session.
 */
package app.core

import android.content.ContentResolver
import app.core.FieldParsers.parseDoubleOrThrow
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal object UploadTask {
    suspend fun upload(
        machine: MoonrakerClient,
        path: String,
        filamentProfile: Ref.ObjectRef<Any?>,
        filamentId: Ref.ObjectRef<Any?>,
        resolver: ContentResolver,
        uri: Uri,
    ) {
        // The file name and the optional size are read from the Ref holders by casts, which throw
        // ClassCastException if they hold other types.
        val fileName = filamentProfile.element as String
        val size = filamentId.element as Long?
        withContext(Dispatchers.IO) {
            machine.uploadFile(
                root = "gcodes",
                path = path,
                fileName = fileName,
                size = size,
                inputProvider = {
                    resolver.openInputStream(uri)
                }
            )
        }
    }

    suspend fun save(
        record: SpoolmanVendorRecord?,
        printerSession: PrinterSession,
        firstState: MutableState<String>,
        weightState: MutableState<String>,
        imageUrlState: MutableState<String>,
        typeState: MutableState<String>,
    ): Result<Any?> {
        // The weight is parsed before the patch is built, so unparsable weight text throws and
        // nothing is sent.
        val weight = parseDoubleOrThrow(weightState.value, "空盘重量")
        val patch = VendorPatch(
            name = firstState.value,
            comment = typeState.value,
            emptySpoolWeight = weight,
            externalId = imageUrlState.value,
        )
        patch.validate()
        // A null record goes to requestStream. Otherwise requestTriple is called with the record's
        // spoolId.
        return if (record == null) {
            printerSession.requestStream(patch)
        } else {
            printerSession.requestTriple(record.spoolId, patch, record)
        }
    }
}
