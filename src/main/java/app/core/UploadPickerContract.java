// Document picker contract of WorkbenchComposablesKt.WorkbenchScreen (kind 0): the upload button picks one file to send to the printer.
package app.core;

import androidx.activity.result.contract.ActivityResultContracts;

public final class UploadPickerContract extends ActivityResultContracts.GetContent {
    public final int kind;

    public UploadPickerContract(int kind) {
        this.kind = kind;
    }
}
