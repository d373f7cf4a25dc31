// Document picker contract of WorkbenchComposablesKt.WorkbenchScreen (kind 0): the upload button picks one file to send to the printer.
package app.core;

import androidx.activity.result.contract.ActivityResultContracts;

public final class A3 extends ActivityResultContracts.GetContent {
    public final int kind;

    public A3(int kind) {
        this.kind = kind;
    }
}
